// Stand-in for the AIR runtime's entry activity. It renders nothing (the game's content is not part
// of this code); once created it is the activity that FREContext.getActivity() returns.
package air.com.adobe.appentry;

import android.app.Activity;
import android.os.Bundle;

public class AppEntry extends Activity {
	public static AppEntry running;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		running = this;
	}
}
