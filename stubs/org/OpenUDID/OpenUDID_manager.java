// Small replacement for the OpenUDID library: a random id made once and kept in the app's own
// preferences, so it stays the same across starts.
package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class OpenUDID_manager {
	private static final String PREFS = "openudid_prefs";
	private static final String KEY = "openudid";
	private static String _openUDID;

	public static void sync(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY, id).commit();
		}
		_openUDID = id;
		Log.i("OpenUDID", "sync " + id);
	}

	public static boolean isInitialized() {
		return _openUDID != null;
	}

	public static String getOpenUDID() {
		return _openUDID;
	}
}
