package com.priretra.ane.pushnotif;

import com.amazon.device.messaging.ADMMessageReceiver;

/**
 * Broadcast receiver that automatically receives the intent from ADM and hands it off
 * to be processed by the ADMMessageHandler.
 */
public class MessageAlertReceiver extends ADMMessageReceiver {

    public MessageAlertReceiver() {
        super(ADMMessageHandler.class);
    }
}
