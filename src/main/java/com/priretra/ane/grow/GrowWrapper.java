/*
 * Thin instance facade over the static GrowMobileSDK calls, where each method forwards its
 * arguments unchanged. The activity given to the constructor is read only by initialise.
 */
package com.priretra.ane.grow;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.growmobile.GrowMobileSDK;

public class GrowWrapper {
	private FREContext _context;
	private Activity _baseActivity;
	
	public GrowWrapper(Activity baseActivity, FREContext context) {
		_context = context;
		_baseActivity = baseActivity;
	}
	
	public void initialise(String appKey, String appSecret)
	{
		// Passes the activity stored at construction along with the caller's key and secret.
		GrowMobileSDK.initialize(_baseActivity, appKey, appSecret);
	}
	
	public void reportOpen()
	{
		GrowMobileSDK.reportOpen();
	}
	
	public void reportAction(String key, String value)
	{
		GrowMobileSDK.reportAction(key, value);
	}
	
	public void reportInAppPurchase(String currency, float amount)
	{
		GrowMobileSDK.reportInAppPurchase(currency, amount);
	}
	
	public void reportAdView(String adNetwork)
	{
		GrowMobileSDK.reportAdView(adNetwork);
	}
	
	public void reportOfferWall(float usdAmount, String adNetwork)
	{
		GrowMobileSDK.reportOfferWall(usdAmount, adNetwork);
	}
}
