/*
 * Acts as the extension entry point and returns a new GameCircleExtensionContext for every context
 * requested, whatever the type string.
 */
package com.priretra.ane.gamecircle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GameCircleExtension implements FREExtension
{
	@Override
	public void initialize()
	{
	}
	
	@Override
	public FREContext createContext(String type)
	{
		return new GameCircleExtensionContext();
	}
	
	@Override
	public void dispose()
	{
	}
}
