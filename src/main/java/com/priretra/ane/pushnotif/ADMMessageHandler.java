package com.priretra.ane.pushnotif;

import android.content.Intent;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;

/**
 * Handler class to handle registering with ADM and handling push notifications that have been received.
 */
public class ADMMessageHandler extends ADMMessageHandlerBase {

    private static final String TAG = "ADMMessageHandler";

    public ADMMessageHandler() {
        super(ADMMessageHandler.class.getName());
    }

    /**
     * @param className name passed to the base handler
     */
    public ADMMessageHandler(String className) {
        super(className);
    }

    @Override
    protected void onMessage(final Intent intent) {
        Log.e(TAG, "onMessage");
		
		NotificationSpawner notifSpawner = new NotificationSpawner(this.getApplicationContext());
		notifSpawner.processIntent(intent);
    }

    @Override
    protected void onRegistrationError(final String error) {
		Log.e(TAG, "onRegistrationError "+ error);
    }

    @Override
    protected void onRegistered(final String newRegistrationId) {
		Extension.context.dispatchStatusEventAsync("TOKEN_SUCCESS", newRegistrationId);
		Log.i(TAG, "onRegistered");
		Log.i(TAG, newRegistrationId);
    }

    @Override
    protected void onUnregistered(final String oldRegistrationId) {
        Log.i(TAG, "onUnregistered");
    }

    /**
     * Broadcast receiver that automatically receives the intent from ADM and hands it off
     * to be processed by the ADMMessageHandler.
     */
    public static class MessageAlertReceiver extends ADMMessageReceiver {

        public MessageAlertReceiver() {
            super(ADMMessageHandler.class);
        }
    }
}
