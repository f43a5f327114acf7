/*
 * Handles the two C2DM intents. Registration results become status events on the shared extension
 * context, and incoming pushes are shown as system notifications through NotificationSpawner. Both
 * paths depend on static state in Extension: the context for events and the foreground flag for
 * notifications.
 */
package com.priretra.ane.pushnotif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;

public class C2DMBroadcastReceiver extends BroadcastReceiver {
    private static String TAG = "C2DMBroadcastReceiver";


    public C2DMBroadcastReceiver() {
        Log.d(TAG, "Broadcast receiver instantiated");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
            handleRegistration(context, intent);
        } else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            // if we have no extra params, it's a push from the service
            if(!Extension.isInForeground && intent.getStringExtra("send_log_from_time") == null){
                NotificationSpawner notifSpawner = new NotificationSpawner(context);
                notifSpawner.processIntent(intent);
            }
        }
    }

    private void handleRegistration(Context context, Intent intent) {
        final FREContext fContext = Extension.context;

        String registrationID = intent.getStringExtra("registration_id");

        // The checks run in order, error before unregistered before registration_id, so an intent
        // carrying an error reports TOKEN_FAIL even if it also has an id.
        if (intent.getStringExtra("error") != null) {
            String error = intent.getStringExtra("error");
            Log.d(TAG, "Registration failed with error: " + error);
            // While no context exists, the event is skipped rather than queued.
            if (fContext != null)
                fContext.dispatchStatusEventAsync("TOKEN_FAIL", error);
        } else if (intent.getStringExtra("unregistered") != null) {
            Log.d(TAG, "Unregistered successfully " + fContext);
            if (fContext != null)
                fContext.dispatchStatusEventAsync("UNREGISTERED", "unregistered");
        } else if (registrationID != null) {
            Log.d(TAG, "Registered successfully " + fContext);
            if (fContext != null)
                fContext.dispatchStatusEventAsync("TOKEN_SUCCESS", registrationID);
        }
    }
}
