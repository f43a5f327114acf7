// Stand-in for Amazon Device Messaging (a device push service, not rebuilt): the handler service
// passes registration answers and messages to the subclass.
package com.amazon.device.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class ADMMessageHandlerBase extends Service {
	private final String _name;

	public ADMMessageHandlerBase(String name) {
		_name = name;
	}

	protected abstract void onMessage(Intent intent);

	protected abstract void onRegistrationError(String error);

	protected abstract void onRegistered(String registrationId);

	protected abstract void onUnregistered(String registrationId);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Callbacks run here on the main thread, unlike the library, whose handler is an
		// IntentService that runs them on a worker thread.
		Log.i("ADMMessageHandlerBase", _name + " " + intent.getAction());
		if ("com.amazon.device.messaging.intent.RECEIVE".equals(intent.getAction())) {
			onMessage(intent);
		} else if ("com.amazon.device.messaging.intent.REGISTRATION".equals(intent.getAction())) {
			if (intent.hasExtra("error")) {
				onRegistrationError(intent.getStringExtra("error"));
			} else if (intent.hasExtra("unregistered")) {
				onUnregistered(intent.getStringExtra("unregistered"));
			} else {
				onRegistered(intent.getStringExtra("registration_id"));
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
