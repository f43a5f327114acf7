/*
 * Exposes four named functions that read their arguments in order through BasicFunction and
 * forward them to static PushNotifWrapper methods. None of them sets a result, so callers always
 * receive null.
 */
package com.priretra.ane.pushnotif;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {

        // PushNotifWrapper is bound to this context's activity before any mapped function can be
        // invoked.
        PushNotifWrapper.init(this.getActivity(), this);

        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put("registerPush", new BasicFunction() {
            @Override
            protected void processCall() {
                PushNotifWrapper.register(getString());
            }
        });
        functionMap.put("setBadgeNb", new BasicFunction() {
            @Override
            protected void processCall() {

            }
        });
        functionMap.put("localNotification", new BasicFunction() {
            @Override
            protected void processCall() {
                // Java evaluates the arguments left to right, so the four strings are passed in
                // the order the caller supplied them.
                PushNotifWrapper.localNotification(getString(), getString(), getString(), getString());
            }
        });
        functionMap.put("setIsAppInForeground", new BasicFunction() {
            @Override
            protected void processCall() {
                PushNotifWrapper.setIsAppInForeground(getBool());
            }
        });

        return functionMap;
    }

    @Override
    public void dispose() {
    }

}
