/*
 * Base for native-extension functions: call stores the argument array, resets a read cursor and
 * runs processCall, which subclasses override to read arguments in order through the typed
 * getters. Getters and processCall swallow exceptions, yielding null, false or zero, and call
 * always returns null.
 */
package com.priretra.ane.flurry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

public class BasicFunction implements FREFunction {
    protected FREObject[] _passedArgs;
    protected int _argIndex;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Resetting the cursor on every call lets one instance serve repeated calls, with getters
        // reading from index 0.
        _passedArgs = args;
        _argIndex = 0;

        try {
            processCall();
        } catch (Exception e) {

        }

        return null;
    }

    // Overridden by subclasses; reads arguments through the getters below.
    protected void processCall() {

    }

    protected String getString() {
        String retValue = null;
        try{
            // The post-increment runs even when the read throws, so a bad argument still uses up
            // its slot and later getters stay aligned.
            retValue = _passedArgs[_argIndex++].getAsString();
        }catch(Exception e){

        }
        return retValue;
    }

    protected JSONObject getJSON(){
        JSONObject retValue = null;
        try{
            // An argument that is not a JSON object string leaves the result null.
            retValue = new JSONObject(getString());
        }catch(Exception e){

        }
        return retValue;
    }

    protected boolean getBool() {
        boolean retValue = false;
        try {
            retValue = _passedArgs[_argIndex++].getAsBool();
        } catch (Exception e) {

        }
        return retValue;
    }

    protected double getDouble() {
        double retValue = 0;
        try {
            retValue = _passedArgs[_argIndex++].getAsDouble();
        } catch (Exception e) {

        }
        return retValue;
    }

    protected int getInt() {
        int retValue = 0;
        try {
            retValue = _passedArgs[_argIndex++].getAsInt();
        } catch (Exception e) {

        }
        return retValue;
    }
}
