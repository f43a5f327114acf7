/*
 * Static entry points for the push extension, all sharing one activity that init stores. init must
 * run before register or localNotification, because both use that activity to start a service,
 * build a PendingIntent or post a notification. A registration request is handed to Google's C2DM
 * service, while a local notification goes down the same NotificationSpawner path a received push
 * takes.
 */
package com.priretra.ane.pushnotif;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;

public class PushNotifWrapper {
    private static String TAG = "PushNotifWrapper";
    /**
     * Stays null until init runs, and register and localNotification dereference it.
     */
    private static Activity _baseActivity;

    public static void init(Activity a, FREContext context) {
        _baseActivity = a;
    }

    /**
     * Asks Google's C2DM service for a registration id; the answer arrives as the REGISTRATION
     * broadcast that C2DMBroadcastReceiver handles.
     */
    public static void register(String senderId) {
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
        intent.setPackage("com.google.android.gsf");
        // The empty broadcast PendingIntent carries this app's package, which the service reads as
        // the requesting app; PushTest checks its creator package.
        intent.putExtra("app", PendingIntent.getBroadcast(_baseActivity, 0, new Intent(), 0));
        intent.putExtra("sender", senderId);
        Log.d(TAG, "register " + senderId);
        // Nothing is returned here; the registration id or error comes back later as a broadcast.
        _baseActivity.startService(intent);
    }

    /**
     * Posts a notification now, as a push carrying "parameters" would.
     */
    public static void localNotification(String parameters, String tickerText, String contentTitle, String contentText) {
        Intent intent = new Intent();
        intent.putExtra("parameters", parameters);
        intent.putExtra("tickerText", tickerText);
        intent.putExtra("contentTitle", contentTitle);
        intent.putExtra("contentText", contentText);
        // A missing title is accepted; PushTest shows a null contentTitle still posts the
        // notification.
        new NotificationSpawner(_baseActivity).processIntent(intent);
    }

    public static void setIsAppInForeground(boolean value) {
        // Only sets the shared flag; PushTest shows pushes are not turned into notifications while
        // it is true.
        Extension.isInForeground = value;
    }
}
