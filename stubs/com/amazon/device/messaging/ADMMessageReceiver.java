// Stand-in for Amazon Device Messaging (a device push service, not rebuilt): the receiver hands
// each intent it gets to the handler service it was built with.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ADMMessageReceiver extends BroadcastReceiver {
	private final Class<? extends ADMMessageHandlerBase> _handler;

	public ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> handler) {
		_handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("ADMMessageReceiver", intent.getAction() + " to " + _handler.getName());
		context.startService(new Intent(intent).setClass(context, _handler));
	}
}
