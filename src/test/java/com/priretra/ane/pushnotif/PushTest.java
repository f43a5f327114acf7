/*
 * Simulates Google C2DM and Amazon ADM broadcasts to the push extension and checks the
 * notifications posted and the status events dispatched. deliver sends a broadcast, runs the main
 * looper so receivers handle it, and for ADM also runs the started message-handler service.
 * Notifications are found by an id derived from their title, so each test also shows how titles,
 * tickers and payloads map onto what is posted. Registration, foreground suppression and local
 * notifications go through the extension's own calls.
 */
package com.priretra.ane.pushnotif;

import static air.com.slotgalaxy.AirHostExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import air.com.slotgalaxy.AIRAppEntry;
import air.com.slotgalaxy.AirHostExample.Host;

import java.util.zip.CRC32;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Action prefixes; deliver appends "intent." and the action name.
	 */
	private static final String C2DM = "com.google.android.c2dm.";
	private static final String ADM = "com.amazon.device.messaging.";
	private Application app;
	private Host push;
	private NotificationManager notifications;

	@Before
	public void load() throws Exception {
		start();
		app = RuntimeEnvironment.getApplication();
		// The context's dispatched list records each status event in order; lastEvent reads from
		// it.
		push = new Host("com.priretra.ane.pushnotif.Extension");
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Delivers a broadcast as Google's or Amazon's service sends it. */
	private void deliver(String service, String action, String... extras) {
		// The category is the app's package, matching how the services address one app.
		Intent intent = new Intent(service + "intent." + action).addCategory(app.getPackageName());
		// Extras come as name and value pairs, so an odd count would throw.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(intent);
		// Running the main looper makes registered receivers handle the broadcast before deliver
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
		if (service.equals(ADM)) {
			Intent handed = shadowOf(app).getNextStartedService();
			// For ADM the receiver only starts a service, so the test builds that service from the
			// started intent and runs it.
			Robolectric.buildService(ADMMessageHandler.class, handed).create().startCommand(0, 1);
		}
	}

	private String lastEvent() {
		// Throws when nothing has been dispatched yet.
		return push.context.dispatched.get(push.context.dispatched.size() - 1);
	}

	private Notification shown(String title) {
		CRC32 crc = new CRC32();
		crc.update(title.getBytes());
		// The notification id is the title's CRC32 cast to int; a push without a title is found at
		// id 0, as pushWithoutTitleIsShown shows.
		Notification n = shadowOf(notifications).getNotification((int) crc.getValue());
		assertNotNull("no notification " + title, n);
		return n;
	}

	@Test
	public void registration() throws Exception {
		push.call("registerPush", "sender-42");
		Intent request = shadowOf(app).getNextStartedService();
		assertEquals(C2DM + "intent.REGISTER", request.getAction());
		assertEquals("com.google.android.gsf", request.getPackage());
		assertEquals("sender-42", request.getStringExtra("sender"));
		// The creator package proves the PendingIntent was made from this app.
		assertEquals(app.getPackageName(), ((PendingIntent) request.getParcelableExtra("app")).getCreatorPackage());

		deliver(C2DM, "REGISTRATION", "registration_id", "c2dm-token");
		assertEquals("TOKEN_SUCCESS c2dm-token", lastEvent());
		deliver(C2DM, "REGISTRATION", "error", "SERVICE_NOT_AVAILABLE");
		assertEquals("TOKEN_FAIL SERVICE_NOT_AVAILABLE", lastEvent());
		deliver(C2DM, "REGISTRATION", "unregistered", "air.com.slotgalaxy");
		// An unregistered reply dispatches UNREGISTERED with the fixed word unregistered, not the
		// extra's value.
		assertEquals("UNREGISTERED unregistered", lastEvent());
		deliver(ADM, "REGISTRATION", "registration_id", "adm-token");
		// ADM registration reports the same TOKEN_SUCCESS event as C2DM.
		assertEquals("TOKEN_SUCCESS adm-token", lastEvent());
	}

	@Test
	public void parametersPushIsShownAndOpensTheApp() throws Exception {
		deliver(C2DM, "RECEIVE", "parameters", "{\"bonus\":50}", "tickerText", "Bonus!", "contentTitle", "Free coins",
				"contentText", "50 coins wait for you");

		Notification n = shown("Free coins");
		assertEquals("Free coins", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("50 coins wait for you", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Bonus!", n.tickerText);
		assertEquals(air.com.slotgalaxy.R.drawable.icon_status, n.getSmallIcon().getResId());
		assertNotNull(n.getLargeIcon());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		// Tapping opens the app's entry activity.
		assertEquals(AIRAppEntry.class.getName(), tap.getComponent().getClassName());

		// The event is dispatched on arrival, not on tap: the parameters JSON with type and
		// contentTitle added.
		JSONObject payload = new JSONObject(lastEvent().substring("COMING_FROM_NOTIFICATION ".length()));
		assertEquals(50, payload.getInt("bonus"));
		assertEquals("notification", payload.getString("type"));
		assertEquals("Free coins", payload.getString("contentTitle"));
	}

	@Test
	public void customPushTakesItsTickerFromA() {
		// In a custom push the ticker comes from a.tickerText, title from title and text from
		// alert.
		deliver(C2DM, "RECEIVE", "custom", "{\"a\":{\"tickerText\":\"Spin now\"}}", "title", "Daily spin", "alert",
				"Your free spin is ready");
		Notification n = shown("Daily spin");
		assertEquals("Your free spin is ready", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Spin now", n.tickerText);

		deliver(C2DM, "RECEIVE", "custom", "{}", "title", "Weekly spin", "alert", "Ready");
		// Without a.tickerText the title becomes the ticker.
		assertEquals("Weekly spin", shown("Weekly spin").tickerText);
	}

	@Test
	public void pushWithoutTitleIsShown() {
		deliver(C2DM, "RECEIVE", "custom", "{}", "alert", "Untitled custom");
		// With no title the notification is posted at id 0, and later untitled ones replace it.
		assertEquals("Untitled custom", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
		deliver(C2DM, "RECEIVE", "parameters", "{}", "contentText", "Untitled parameters");
		push.call("localNotification", "{}", "Hi", null, "Untitled local");
		assertEquals("Untitled local", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
		// Each of the three notifications dispatched one event, including the local one.
		assertEquals(3, push.context.dispatched.size());
	}

	@Test
	public void noNotificationInFrontWithoutPayloadOrForLogs() {
		push.call("setIsAppInForeground", true);
		// While the app is in front a push is not shown, and nothing is dispatched.
		deliver(C2DM, "RECEIVE", "parameters", "{}", "contentTitle", "In front");
		push.call("setIsAppInForeground", false);
		// A message without parameters or custom is ignored.
		deliver(C2DM, "RECEIVE", "message", "no payload form");
		// A push carrying send_log_from_time is not shown either.
		deliver(C2DM, "RECEIVE", "parameters", "{}", "contentTitle", "Log", "send_log_from_time", "0");
		assertEquals(0, shadowOf(notifications).size());
		assertTrue(push.context.dispatched.isEmpty());
	}

	@Test
	public void admPushIsShown() {
		deliver(ADM, "RECEIVE", "parameters", "{}", "tickerText", "Hi", "contentTitle", "From Amazon", "contentText",
				"Come back");
		// After the ADM service runs, the push is shown just like a C2DM one.
		assertEquals("Come back", shown("From Amazon").extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void localNotificationIsPostedAndCleared() throws Exception {
		push.call("localNotification", "{\"reminder\":1}", "Reminder", "Come back", "Your chips are waiting");
		// The local notification is keyed by its content title, Come back, not by its ticker.
		assertEquals("Reminder", shown("Come back").tickerText);
		// The Info extension's clearNotifications also removes notifications posted by this
		// extension.
		new Host("com.priretra.ane.info.extensions.Extension").call("clearNotifications");
		assertEquals(0, shadowOf(notifications).size());
	}
}
