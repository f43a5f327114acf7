/*
 * Exercises the Info extension against Robolectric's shadows of telephony, accounts, settings,
 * preferences, window, notifications, audio and logging. Each test starts the app, prepares any
 * shadow state the call reads, then loads the extension so its context sees that state. Results
 * are compared with Build constants or with the values planted just before the host is created.
 */
package com.priretra.ane.info.extensions;

import static air.com.slotgalaxy.AirHostExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import air.com.slotgalaxy.AIRAppEntry;
import air.com.slotgalaxy.AirHostExample.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
	private static final String INFO = "com.priretra.ane.info.extensions.Extension";

	@Test
	public void appStartsAndEveryContextGetsIt() throws Exception {
		AIRAppEntry app = start();
		// Contexts of different extensions return the same started activity, so all of them act on
		// one window and one set of preferences.
		assertSame(app, new Host(INFO).context.getActivity());
		assertSame(app, new Host("com.priretra.ane.grow.Extension").context.getActivity());
	}

	@Test
	public void deviceFactsAndAccounts() throws Exception {
		AIRAppEntry app = start();
		// The permission and telephony values are set before the host is created, so calls made
		// through its context see them.
		shadowOf(app.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
		Host info = new Host(INFO);

		assertEquals(Build.VERSION.SDK_INT, info.call("getSdk").getAsInt());
		assertEquals(Build.MODEL, info.call("getModel").getAsString());
		assertEquals(Build.PRODUCT, info.call("getProductName").getAsString());
		assertEquals("Android", info.call("getOSName").getAsString());
		assertEquals(Build.VERSION.RELEASE, info.call("getOSVersion").getAsString());
		assertEquals(Build.MANUFACTURER, info.call("getManufacturer").getAsString());
		assertNotNull(info.call("getSerial"));
		assertEquals("a1b2c3d4e5f60718", info.call("getAndroidId").getAsString());
		assertEquals("356938035643809", info.call("getDeviceId").getAsString());
		// A CDMA phone type is reported as the lowercase string cdma.
		assertEquals("cdma", info.call("getPhoneType").getAsString());
		// Accounts come back as a JSON array of objects with name and type.
		assertEquals("[{\"name\":\"player@example.com\",\"type\":\"com.google\"}]", info.call("getAccounts").getAsString());
	}

	@Test
	public void openUDIDIsKeptAcrossRestarts() throws Exception {
		start();
		Host info = new Host(INFO);
		// Before initialise there is no id, so the call returns null.
		assertNull(info.call("getOpenUDID"));
		info.call("initialise");
		String id = info.call("getOpenUDID").getAsString();
		assertNotNull(id);

		// A second start and a new host act as a restart; the same id returned afterwards shows it
		// is stored outside the activity and the context.
		start();
		info = new Host(INFO);
		info.call("initialise");
		assertEquals(id, info.call("getOpenUDID").getAsString());
	}

	@Test
	public void preferencesScreenNotificationsAndVolume() throws Exception {
		AIRAppEntry app = start();
		// The value is written through the activity's own preferences, which getSharedPref reads.
		app.getPreferences(Activity.MODE_PRIVATE).edit().putString("best", "900").commit();
		Host info = new Host(INFO);

		assertEquals("900", info.call("getSharedPref", "best").getAsString());
		info.call("clearSharedPref", "best");
		assertNull(info.call("getSharedPref", "best"));

		int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		info.call("setKeepScreenOn", true);
		// Only the keep-screen-on bit is compared, so other window flags do not matter.
		assertEquals(keepOn, app.getWindow().getAttributes().flags & keepOn);
		info.call("setKeepScreenOn", false);
		assertEquals(0, app.getWindow().getAttributes().flags & keepOn);

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is posted directly through the manager, so clearNotifications removes
		// notifications the extension did not post.
		nm.notify(7, new Notification.Builder(app).setSmallIcon(android.R.drawable.star_on).build());
		info.call("clearNotifications");
		assertEquals(0, shadowOf(nm).size());

		String[] names = { "media", "ring", "system", "notify" };
		int[] streams = { AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM,
				AudioManager.STREAM_NOTIFICATION };
		// Each name selects one stream in array order, for example ring sets STREAM_RING as the
		// activity's volume control stream.
		for (int i = 0; i < names.length; i++) {
			info.call("test", names[i]);
			assertEquals(streams[i], app.getVolumeControlStream());
		}
	}

	@Test
	public void logLines() throws Exception {
		start();
		Host info = new Host(INFO);
		info.call("logToLogCat", "spin 12");
		// The message is logged under the Info tag with a fixed prefix, exactly as the expected
		// string shows.
		assertTrue(ShadowLog.getLogsForTag("Info").stream().anyMatch(l -> l.msg.equals("logcatline from app  spin 12")));
		// Here getLogcat returns an empty string rather than null.
		assertEquals("", info.call("getLogcat").getAsString());
	}
}
