/*
 * Turns a received push intent into a status-bar notification and, when a context exists, a
 * COMING_FROM_NOTIFICATION event carrying the same JSON. processIntent extracts the payload and
 * texts from the intent extras and merges the texts into the payload. It then calls spawn, which
 * builds a notification that reopens the AIRAppEntry activity with the JSON string as its data
 * URI. Every failure inside processIntent, including a missing extras bundle, is caught and
 * logged, so nothing propagates to the receiver that called it.
 */
package com.priretra.ane.pushnotif;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.priretra.ane.pushnotif.v4.NotificationCompat;

import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NotificationSpawner {
    private static String TAG = "NotificationManager";
    private final Context _context;

    public NotificationSpawner(Context context) {
        _context = context;
    }

    public void processIntent(Intent intent) {
        try {
			// Read once up front; it is null before the extension creates a context or after
			// dispose, and then no event is sent.
			FREContext context = Extension.context;
			
			Bundle b = intent.getExtras();
			for (String key : b.keySet()) {
				Object value = b.get(key);
				Log.d(TAG, String.format("%s %s (%s)", key, 
						value, value == null ? null : value.getClass().getName()));
			}
			
            JSONObject params = null;
            String tickerText = "";
            String contentText = "";
            String contentTitle = "";
            // the payload arrives either as a "custom" JSON object or as a "parameters" JSON object
			
			if(intent.hasExtra("custom")){				
                try {
                    String data = intent.getStringExtra("custom");
                    JSONTokener tokener = new JSONTokener(data);
                    // A payload that is not a JSON object fails the cast and lands in the catch.
                    params = (JSONObject) tokener.nextValue();

                } catch (Exception ex) {
                    Log.d(TAG, "Cannot parse custom parameters!");
                    // An unreadable custom payload drops the push entirely, unlike the parameters
                    // branch below.
                    return;
                }
				
				contentTitle = intent.getStringExtra("title");
				contentText = intent.getStringExtra("alert");
				// The ticker defaults to the title and is replaced only when the payload has an a
				// object with a tickerText field.
				tickerText = contentTitle;
				
				if(params.has("a")){
					JSONObject a = params.getJSONObject("a");
					if(a.has("tickerText")){
						tickerText = a.getString("tickerText");
					}
				}
			}else if(intent.hasExtra("parameters")){
                try {
                    String data = intent.getStringExtra("parameters");
                    JSONTokener tokener = new JSONTokener(data);
                    params = (JSONObject) tokener.nextValue();

                } catch (Exception ex) {
                    Log.d(TAG, "Cannot parse parameters!");
                    // Here a bad payload degrades to an empty object, so the notification is still
                    // shown with the intent's own texts.
                    params = new JSONObject();
                }
				
                tickerText = intent.getStringExtra("tickerText");
                contentTitle = intent.getStringExtra("contentTitle");
                contentText = intent.getStringExtra("contentText");
			} else {
				Log.d(TAG, "Missing custom or parameters extra");
				return;
			}
			
            try {
                // The texts are copied into the payload, so the app receives them both in the
                // launch URI and in the status event.
                params.put("type", "notification");
                params.put("contentTitle", contentTitle);
                params.put("contentText", contentText);
                params.put("tickerText", tickerText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spawn(params, tickerText, contentTitle, contentText);

            if (context != null) {
                context.dispatchStatusEventAsync("COMING_FROM_NOTIFICATION", params.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error spawning notification", e);
        }
    }

    public void spawn(JSONObject extras, String tickerText, String contentTitle, String contentText) throws ClassNotFoundException {
		int statusBarIcon = Resources.getResourseIdByName(_context.getPackageName(), "drawable", "icon_status");
		int largeIcon = Resources.getResourseIdByName(_context.getPackageName(), "drawable", "app_icon");
		NotificationManager notificationManager = (NotificationManager)_context.getSystemService(_context.NOTIFICATION_SERVICE);

		// launch the application's AIRAppEntry activity
		Intent notificationIntent = new Intent(_context, Class.forName(_context.getPackageName() + ".AIRAppEntry"));
		notificationIntent.setAction(Intent.ACTION_VIEW);
		notificationIntent.setData(Uri.parse(extras.toString()));

		PendingIntent pendingIntent = PendingIntent.getActivity(_context, 0, notificationIntent, 0);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(_context);
		notificationBuilder.setContentTitle(contentTitle);
		notificationBuilder.setContentText(contentText);
		notificationBuilder.setTicker(tickerText);
		notificationBuilder.setSmallIcon(statusBarIcon);
		notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(_context.getResources(), largeIcon));
		notificationBuilder.setContentIntent(pendingIntent);
		// Auto-cancel removes the notification once the user taps it.
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

		Notification notification = notificationBuilder.build();

		// use the crc of the title as the notification id (0 when there is no title)
		CRC32 crc32 = new CRC32();
		if (contentTitle != null) {
			crc32.update(contentTitle.getBytes());
		}
		
		// The unsigned 32-bit checksum is cast to int, so values above 2147483647 become negative;
		// for example, 4294967295 becomes -1. Equal titles give equal ids, so a new push with the
		// same title replaces the earlier notification, and a null title always uses id 0.
		int id = (int) crc32.getValue();

		notificationManager.notify(id, notification);
    }

}
