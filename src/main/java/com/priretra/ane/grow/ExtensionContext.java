/*
 * Exposes six GrowMobile calls to ActionScript by name. getFunctions builds a GrowWrapper for this
 * context's activity and stores it in a static field that every function in the map reads. Each
 * entry reads its arguments by position through the BasicFunction getters and forwards them. A
 * missing or wrong argument arrives as null or 0 rather than raising an error.
 */
package com.priretra.ane.grow;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {
	
	private static GrowWrapper _wrapper;
	
	@Override
	public void dispose() {
		
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each getFunctions call replaces the static wrapper, so maps built earlier also switch to
		// the newest one.
		_wrapper = new GrowWrapper(this.getActivity(), this);
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put("initialise", new BasicFunction(){
			@Override
			protected void processCall() {
				String appKey = getString();
				String appSecret = getString();
				
				_wrapper.initialise(appKey, appSecret);
			}
		});
		
		functionMap.put("reportOpen", new BasicFunction(){
			@Override
			protected void processCall() {
				_wrapper.reportOpen();
			}
		});
		
		functionMap.put("reportAction", new BasicFunction(){
			@Override
			protected void processCall() {
				String key = getString();
				String value = getString();
				
				_wrapper.reportAction(key, value);
			}
		});
		
		functionMap.put("reportInAppPurchase", new BasicFunction(){
			@Override
			protected void processCall() {
				String currency = getString();
				// ActionScript numbers arrive as double and are narrowed to float here.
				float amount = (float)getDouble();
				
				_wrapper.reportInAppPurchase(currency, amount);
			}
		});
		
		functionMap.put("reportAdView", new BasicFunction(){
			@Override
			protected void processCall() {
				String adNetwork = getString();
				_wrapper.reportAdView(adNetwork);
			}
		});
		
		functionMap.put("reportOfferWall", new BasicFunction(){
			@Override
			protected void processCall() {
				// Unlike the other entries, the amount comes first and the network name second.
				float usdAmount = (float)getDouble();
				String adNetwork = getString();
				
				_wrapper.reportOfferWall(usdAmount, adNetwork);
			}
		});
		
		return functionMap;
	}
}
