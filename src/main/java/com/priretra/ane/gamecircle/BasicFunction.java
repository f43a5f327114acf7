/*
 * Serves as the base for each GameCircle extension function. call stores the arguments, resets the
 * argument cursor and the result, runs processCall and returns the result it set, or null.
 * Arguments are read in order through the get methods, which share one index, and a failed read
 * yields null, false, 0 or 0.0 instead of throwing. Besides scalar values, it converts byte data
 * in both directions. getBytes copies an incoming runtime byte array into a new Java buffer, and
 * setResult(ByteBuffer) builds a new runtime byte array from a buffer.
 */
package com.priretra.ane.gamecircle;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public class BasicFunction implements FREFunction
{
	private FREObject _result;
	private FREObject[] _passedArgs;
	/**
	 * Holds the position of the next argument to read. call resets it to 0, and each get method
	 * advances it by one even when its read fails.
	 */
	private int _argIndex;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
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
	
	protected void setResult(ByteBuffer bb)
	{
		try
		{
			_result = FREByteArray.newByteArray();

   			// Length comes from remaining() before the rewind below, so it is measured from the
   			// buffer's position on entry.
   			_result.setProperty("length", FREObject.newObject(bb.remaining()));

    		bb.rewind();

    		FREObject[] params = new FREObject[1];

    		// Each byte is written with a separate writeByte call on the runtime object, so a
    		// 3-byte buffer makes three calls.
    		while(bb.remaining() > 0)
    		{
        		params[0] = FREObject.newObject(bb.get());
        		_result.callMethod("writeByte", params);
    		}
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

	protected ByteBuffer getBytes()
	{
		ByteBuffer bb = null;

		try
		{
    		FREByteArray ba = (FREByteArray)_passedArgs[_argIndex++];
    		// The array's bytes are reachable through getBytes only between acquire and release.
    		ba.acquire();
    		ByteBuffer data = ba.getBytes();
    		data.rewind();
    		// copy the bytes, since the array's own buffer is invalid once it is released
    		bb = ByteBuffer.allocate(data.remaining()).put(data);
   			bb.rewind();
   			ba.release();
		}
		catch (Exception e)
		{
			// Any failure, including a cast error when the argument is not a byte array, makes the
			// caller get null.
			bb = null;
		}
		
		return bb;
	}	
}
