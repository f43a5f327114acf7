/*
 * Serves as the base for each extension function. call stores the arguments, resets the argument
 * cursor and the result, runs the subclass's processCall and returns whatever result was set, or
 * null. Subclasses read arguments in order through the get methods, which share one index, and
 * publish a value through a setResult overload. Exceptions from processCall, from reading or from
 * conversion are caught here, so a failed read yields null, false, 0 or 0.0 instead of throwing.
 */
package com.priretra.ane.amplitude;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

public class BasicFunction implements FREFunction
{
	private FREObject _result;
	private FREObject[] _passedArgs;
	private int _argIndex;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// The fields live on the instance, so each call resets them before processCall reads or
		// writes them.
		_passedArgs = args;

		_argIndex = 0;

		_result = null;

		try
		{
			processCall();
		}
		catch (Exception e)
		{
		}
		
		return _result;
	}

	protected void processCall()
	{
		// This should be overridden
	}
	
	protected void setResult(String data)
	{
		try
		{
			_result = FREObject.newObject(data);
		}
		catch (Exception e)
		{
		}
	}

	protected void setResult(int data)
	{
		try
		{
			_result = FREObject.newObject(data);
		}
		catch (Exception e)
		{
		}
	}

	protected void setResult(double data)
	{
		try
		{
			_result = FREObject.newObject(data);
		}
		catch (Exception e)
		{
		}
	}
	
	protected void setResult(boolean data)
	{
		try
		{
			_result = FREObject.newObject(data);
		}
		catch (Exception e)
		{
		}
	}

	protected String getString()
	{
		String ret = null;

		try
		{
			// The index is incremented before the array access, so it advances even when the read
			// fails and later reads keep their positions.
			ret = _passedArgs[_argIndex++].getAsString();
		}
		catch (Exception e)
		{
		}
		
		return ret;
	}

	protected JSONObject getJSON()
	{
		JSONObject ret = null;

		try
		{
			// Consumes exactly one argument through getString, and a missing or non-JSON string
			// gives null.
			ret = new JSONObject(getString());
		}
		catch (Exception e)
		{
		}
		
		return ret;
	}	

	protected boolean getBool()
	{
		boolean ret = false;
		
		try
		{
			ret = _passedArgs[_argIndex++].getAsBool();
		}
		catch (Exception e)
		{
		}
		
		return ret;
	}		

	protected double getDouble()
	{
		double ret = 0.0;
		
		try
		{
			ret = _passedArgs[_argIndex++].getAsDouble();
		}
		catch (Exception e)
		{			
		}
		
		return ret;
	}
	
	protected int getInt()
	{
		int ret = 0;
		
		try
		{
			ret = _passedArgs[_argIndex++].getAsInt();
		}
		catch (Exception e)
		{			
		}
		
		return ret;
	}
}
