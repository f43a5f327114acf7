package com.priretra.ane.amplitude;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AneActivity extends Activity implements View.OnClickListener
{
private static AmplitudeWrapper _wrapper;
	
	/** Called when the activity starts  */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Set main layout
		setContentView(R.layout.main);

		// Allow button clicks to invoke the onClick function within this class
		Button testAButton = (Button)findViewById(R.id.testAButton);
		testAButton.setOnClickListener(this);
		Button testBButton = (Button)findViewById(R.id.testBButton);
		testBButton.setOnClickListener(this);

		// The wrapper only stores the FREContext, so null works outside an AIR runtime.
		_wrapper = new AmplitudeWrapper(this, null);
		_wrapper.initialise("YOUR_AMPLITUDE_API_KEY");

	}
	
	@Override
	public void onClick(View v)
	{
		// Only testAButton sends an event; null properties log it without properties.
		if(v.getId() == R.id.testAButton)
		{			
			_wrapper.logEvent("test_event", null);
		}
	}
    
}
