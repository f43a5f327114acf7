/*
 * Base for extension functions: call saves the arguments, resets a read cursor and runs
 * processCall, which subclasses override to pull arguments in order through the typed getters. Any
 * exception is dropped and call always returns null, so functions built on it send no result back.
 */
package com.priretra.ane.grow;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

public class BasicFunction implements FREFunction {
	
	protected FREObject[] _passedArgs;
	protected int _argIndex;
	
	public FREObject call(FREContext context, FREObject[] args)
    {
		_passedArgs = args;
		// Reset on each call so every invocation reads from its first argument.
		_argIndex = 0;
		
    	try
    	{
    		processCall();
    	} 
    	catch(Exception e)
    	{
    		
    	}
    	
    	return null;
    }
	
	protected void processCall()
	{
		
	}
	
	protected String getString()
	{
		String ret = null;
		
		// The cursor moves even when the read fails, so a bad or missing argument gives the
		// default and later arguments keep their positions; with two arguments, a third getString
		// returns null.
		try { ret = _passedArgs[_argIndex++].getAsString(); } catch(Exception e) {}
		
		return ret;
	}
	
	protected JSONObject getJSON()
	{
		JSONObject ret = null;
		
		// Consumes one argument and is null when that argument is missing or is not JSON object
		// text.
		try { ret = new JSONObject(getString()); } catch(Exception e) {}
		
		return ret;
	}
	
	protected boolean getBool()
	{
		boolean ret = false;
		
		try { ret = _passedArgs[_argIndex++].getAsBool(); } catch(Exception e) {}
		
		return ret;
	}
	
	protected double getDouble()
	{
		double ret = 0;
		
		try { ret = _passedArgs[_argIndex++].getAsDouble(); } catch(Exception e) {}
		
		return ret;
	}
	
	protected int getInt()
	{
		int ret = 0;
		
		try { ret = _passedArgs[_argIndex++].getAsInt(); } catch(Exception e) {}
		
		return ret;
	}
    
}
