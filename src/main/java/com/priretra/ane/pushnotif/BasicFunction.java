/*
 * Same call template as the info extension's helper: call resets the argument cursor and the
 * result, runs the overridden processCall, and returns whatever setResult stored, or null. Unlike
 * that helper, it logs the message of an exception escaping processCall instead of dropping it
 * silently. Getter and setter failures are still swallowed and replaced by null, false or 0.
 */
package com.priretra.ane.pushnotif;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

public class BasicFunction implements FREFunction {

    private FREObject _result;
    private FREObject[] _passedArgs;
    private int _argIndex;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _passedArgs = args;
        // Reset on every call because one instance serves every invocation of its function name;
        // without it, a second call would start reading past the first call's arguments.
        _argIndex = 0;//Resetting argument index
        _result = null;
        try {
            processCall();
        } catch (Exception e) {
            Log.d("BasicFunction", String.valueOf(e.getMessage()));
            Log.d("BasicFunction", String.valueOf(e.getLocalizedMessage()));
        }

        return _result;
    }

    protected void setResult(String res) {
        try {
            _result = FREObject.newObject(res);
        } catch (Exception e) {
        }
    }

    protected void setResult(int res) {
        try {
            _result = FREObject.newObject(res);
        } catch (Exception e) {
        }
    }

    protected void setResult(double res) {
        try {
            _result = FREObject.newObject(res);
        } catch (Exception e) {
        }
    }

    protected void setResult(boolean res) {
        try {
            _result = FREObject.newObject(res);
        } catch (Exception e) {
        }
    }

    protected String getString() {
        try {
            // Reads are positional, so subclasses must call the getters in argument order; for
            // example, four getString calls read arguments 0 to 3, and a missing one comes back
            // null.
            return _passedArgs[_argIndex++].getAsString();
        } catch (Exception e) {
        }

        return null;
    }

    protected JSONObject getJSON() {
        try {
            return new JSONObject(getString());
        } catch (Exception e) {
        }

        return null;
    }

    protected boolean getBool() {
        try {
            return _passedArgs[_argIndex++].getAsBool();
        } catch (Exception e) {
        }

        return false;
    }

    protected double getDouble() {
        try {
            return _passedArgs[_argIndex++].getAsDouble();
        } catch (Exception e) {
        }

        return 0;
    }

    protected int getInt() {
        try {
            return _passedArgs[_argIndex++].getAsInt();
        } catch (Exception e) {
        }

        return 0;
    }

    protected void processCall() {
    }

}
