/*
 * Builds the table of named functions the extension exposes, each an anonymous BasicFunction whose
 * processCall forwards to a static InfoWrapper method. Getters return their value through
 * setResult. Actions such as logToLogCat, clearSharedPref and setKeepScreenOn read their single
 * argument with getString or getBool and return nothing, so the caller sees null. BasicFunction
 * swallows exceptions from processCall, so a failing InfoWrapper call also shows up as a null
 * result.
 */
package com.priretra.ane.info.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {

		// InfoWrapper keeps the activity in static fields, so it is bound here before any function
		// in the map can run.
		InfoWrapper.init(this.getActivity(), this);
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("initialise", new BasicFunction() {
			@Override
			protected void processCall() {
				InfoWrapper.initialise();
			}
        });	
		functionMap.put("getAccounts", new BasicFunction() {
			@Override
			protected void processCall() {
				// The account list crosses the boundary as text: a JSON array of objects with name
				// and type, for example [] when the device has no accounts.
				setResult(InfoWrapper.getAccounts().toString());
			}
        });	
		functionMap.put("getAndroidId", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getAndroidId());
			}
        });	
		functionMap.put("getDeviceId", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getDeviceId());
			}
        });	
		functionMap.put("getPhoneType", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getPhoneType());
			}
        });	

		functionMap.put("getSerial", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getSerial());
			}
        });
		
		functionMap.put("getSdk", new BasicFunction() {
			@Override
			protected void processCall() {
				// getSdk returns an int, so this picks the int overload of setResult.
				setResult(InfoWrapper.getSdk());
			}
        });
		
		functionMap.put("getModel", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getModel());
			}
        });
		
		functionMap.put("getProductName", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getProductName());
			}
        });
		
		functionMap.put("getOSName", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getOSName());
			}
        });
		
		functionMap.put("getOSVersion", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getOSVersion());
			}
        });
		
		functionMap.put("getManufacturer", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getManufacturer());
			}
        });

		functionMap.put("test", new BasicFunction() {
			@Override
			protected void processCall() {
				// getString yields null when no argument was passed, which makes test throw inside
				// processCall and return null to the caller.
				InfoWrapper.test(getString());
			}
        });
		
		functionMap.put("logToLogCat", new BasicFunction() {
			@Override
			protected void processCall() {
				InfoWrapper.logToLogCat(getString());
			}
        });
		
		functionMap.put("getLogcat", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getLogcat());
			}
        });
		
		functionMap.put("getOpenUDID", new BasicFunction() {
			@Override
			protected void processCall() {
				setResult(InfoWrapper.getOpenUDID());
			}
        });
		
		functionMap.put("clearSharedPref", new BasicFunction() {
			@Override
			protected void processCall() {
				InfoWrapper.clearSharedPref(getString());
			}
        });

		functionMap.put("getSharedPref", new BasicFunction() {
			@Override
			protected void processCall() {
				// The result is null when the key is absent, since getSharedPref defaults to null.
				setResult(InfoWrapper.getSharedPref(getString()));
			}
        });
		
		functionMap.put("setKeepScreenOn", new BasicFunction() {
			@Override
			protected void processCall() {
				InfoWrapper.setKeepScreenOn(getBool());
			}
        });
		
		functionMap.put("clearNotifications", new BasicFunction() {
			@Override
			protected void processCall() {
				InfoWrapper.clearNotifications();
			}
        });
		
		return functionMap;
	}
	
	/**
	 * Repeats the binding done in getFunctions, rebinding InfoWrapper to this context's activity.
	 */
	public void initialise(){
		InfoWrapper.init(this.getActivity(), this);
	}

	@Override
	public void dispose() {
	}

}
