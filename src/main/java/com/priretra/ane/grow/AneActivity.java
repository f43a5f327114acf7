/*
 * Standalone activity that shows the main layout and routes clicks from its two test buttons to
 * onClick. On creation it builds and initialises a GrowWrapper with no FREContext.
 */
package com.priretra.ane.grow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AneActivity extends Activity implements View.OnClickListener {
	private static GrowWrapper _wrapper;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        Button button = (Button) findViewById(R.id.testAButton);
        button.setOnClickListener(this);
        
        button = (Button) findViewById(R.id.testBButton);
        button.setOnClickListener(this);
        
        // The null context is passed on purpose, since initialise only needs the activity.
        _wrapper = new GrowWrapper(this, null);
        _wrapper.initialise("YOUR_APP_KEY", "YOUR_APP_SECRET");
    }
 
    @Override
	public void onClick(View v) {
    	switch (v.getId()) {
		case R.id.testAButton:
			
		    break;

		case R.id.testBButton:
			
		    break;
		}
	}
    
}
