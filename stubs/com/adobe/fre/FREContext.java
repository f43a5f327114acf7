// Stand-in for the AIR runtime's FREContext. Status events are recorded in dispatched, where the
// host reads them, and logged.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import air.com.adobe.appentry.AppEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	public final List<String> dispatched = Collections.synchronizedList(new ArrayList<String>());

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AppEntry.running;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		Log.i("FREContext", "status event " + code + " " + level);
		dispatched.add(code + " " + level);
	}
}
