/*
 * Exposes the Amplitude calls to the extension runtime as a map from function name to a
 * BasicFunction subclass. Each subclass reads its arguments in order and forwards them to one
 * wrapper. getFunctions builds that wrapper from the context's activity and stores it in a static
 * field. A later call to getFunctions therefore replaces the wrapper used by every function,
 * including those returned earlier.
 */
package com.priretra.ane.amplitude;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {

	private static AmplitudeWrapper _wrapper;
		
	@Override
	public void dispose() {
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() {

		_wrapper = new AmplitudeWrapper(getActivity(), this);
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("initialise", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String apiKey = getString();
				_wrapper.initialise(apiKey);
			}
		});

		functionMap.put("setUserId", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String userId = getString();
				_wrapper.setUserId(userId);
			}
		});

		functionMap.put("startSession", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				_wrapper.startSession();
			}
		});

		functionMap.put("endSession", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				_wrapper.endSession();
			}
		});

		// Arguments are read by position, the event name and then the properties JSON. If the
		// second argument is missing it reads as null, so the event is logged without properties.
		functionMap.put("logEvent", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String eventId = getString();
				String propertiesJson = getString();
				_wrapper.logEvent(eventId, propertiesJson);
			}
		});

		functionMap.put("setUserProperties", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String propertiesJson = getString();
				_wrapper.setUserProperties(propertiesJson);
			}
		});

		// The get calls must match the caller's argument order: product id, quantity as int, price
		// as double, purchase data, then signature. A missing number reads as 0.
		functionMap.put("logRevenueAndroid", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String iapId = getString();
				int amount = getInt();
				double usd = getDouble();
				String purchaseData = getString();
				String receiptSignature = getString();
				_wrapper.logRevenueAndroid(iapId, amount, usd, purchaseData, receiptSignature);
			}
		});
		
		functionMap.put("getDeviceId", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				// This is the only function in the map that sets a result, so every other function
				// returns null to the caller.
				setResult(_wrapper.getDeviceId());
			}
		});
		
		return functionMap;
	}
}
