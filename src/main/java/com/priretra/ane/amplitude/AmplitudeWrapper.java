/*
 * Forwards analytics calls to the static Amplitude client and keeps no state of its own beyond the
 * key and the objects passed to the constructor. initialise hands the stored activity and the key
 * to Amplitude.initialize. The event and user-property methods first parse their JSON strings into
 * JSONObject values. The other methods pass their arguments straight through.
 */
package com.priretra.ane.amplitude;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.amplitude.api.Amplitude;

import org.json.JSONException;
import org.json.JSONObject;

public class AmplitudeWrapper  {
 
    private FREContext _context;
    private String _apiKey;
	private Activity _baseActivity;
	
	public AmplitudeWrapper(Activity baseActivity, FREContext context) {
        _context = context;
		_baseActivity = baseActivity;
	}
	
	public void initialise(String apiKey) {
		_apiKey = apiKey;
		Amplitude.initialize(_baseActivity, _apiKey);
	}

	public void setUserId(String userId) {
		Amplitude.setUserId(userId);
	}
 
	public void startSession() {
		Amplitude.startSession();
	}
	
	public void endSession() {
		Amplitude.endSession();
	}
	
	/**
	 * Properties that are absent or do not parse are dropped, and the event is still logged
	 * without them; for example "{\"level\":3}" is sent as properties, while "abc" gives the plain
	 * logEvent(eventId) call.
	 */
	public void logEvent(String eventId, String propertiesJson) {
		JSONObject eventProperties = null;
		if (propertiesJson != null) {
			try {
				eventProperties = new JSONObject(propertiesJson);
			} catch (JSONException e) {
				// No JSON string as second param?
			}
		}
		if (eventProperties != null) {
			Amplitude.logEvent(eventId, eventProperties);
		} else {
			Amplitude.logEvent(eventId);
		}
	}
	
	/**
	 * Unlike logEvent, a string that does not parse as JSON means nothing is sent at all, because
	 * userProperties stays null.
	 */
	public void setUserProperties(String propertiesJson) {
		JSONObject userProperties = null;
		try {
			userProperties = new JSONObject(propertiesJson);
		} catch (JSONException e) {
			// No JSON string as first param?
		}
		if (userProperties != null) {
			Amplitude.setUserProperties(userProperties);
		}
	}

	public void logRevenueAndroid(String iapId, int amount, double usd, String purchaseData, String receiptSignature) {
		Amplitude.logRevenue(iapId, amount, usd, purchaseData, receiptSignature);
	}

	public String getDeviceId() {
		return Amplitude.getDeviceId();
	}

}
