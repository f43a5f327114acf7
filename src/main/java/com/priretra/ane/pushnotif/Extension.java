/*
 * Holds the single extension context and a foreground flag in static fields, so receivers and
 * notification code outside the runtime can reach them.
 */
package com.priretra.ane.pushnotif;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {
    public static boolean isInForeground;
    public static FREContext context;

	@Override
	public FREContext createContext(String contextType) {
        context = new ExtensionContext();
        return context;
	}

	@Override
	public void dispose() {
        context = null;
	}

	@Override
	public void initialize() {
	}

}
