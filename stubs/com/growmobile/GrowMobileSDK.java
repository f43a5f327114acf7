// Stand-in for the Grow Mobile SDK (an ad and marketing service, not rebuilt): it keeps the key
// and secret it is initialised with and logs each report with its values.
package com.growmobile;

import android.content.Context;
import android.util.Log;

public class GrowMobileSDK {
	private static final String TAG = "GrowMobileSDK";
	private static String _appKey;
	private static String _appSecret;

	public static void initialize(Context context, String appKey, String appSecret) {
		_appKey = appKey;
		_appSecret = appSecret;
		Log.i(TAG, "initialize " + _appKey + " " + _appSecret);
	}

	public static void reportOpen() {
		Log.i(TAG, "reportOpen " + _appKey);
	}

	public static void reportAction(String key, String value) {
		Log.i(TAG, "reportAction " + key + " " + value);
	}

	public static void reportInAppPurchase(String currency, float amount) {
		Log.i(TAG, "reportInAppPurchase " + currency + " " + amount);
	}

	public static void reportAdView(String adNetwork) {
		Log.i(TAG, "reportAdView " + adNetwork);
	}

	public static void reportOfferWall(float usdAmount, String adNetwork) {
		Log.i(TAG, "reportOfferWall " + usdAmount + " " + adNetwork);
	}
}
