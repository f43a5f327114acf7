/*
 * Drives the Amplitude extension through the host harness and checks what the SDK stored in its
 * local events database. Each test resets the SDK's static client and database helper, starts the
 * app, and loads the extension. Calls to the extension may be processed on the SDK's worker
 * thread, so events() settles the loopers before reading rows. The checks cover properties,
 * sessions, revenue, device ids and the test screen's buttons.
 */
package com.priretra.ane.amplitude;

import static air.com.slotgalaxy.AirHostExample.rows;
import static air.com.slotgalaxy.AirHostExample.settle;
import static air.com.slotgalaxy.AirHostExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.Button;

import air.com.slotgalaxy.AirHostExample.Host;

import com.amplitude.api.AmplitudeClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmplitudeTest {
	/**
	 * Starts as the app activity; testScreenLogsTestEventOnTestA replaces it with the test screen,
	 * and events() reads databases through whichever activity is current.
	 */
	private Activity app;
	private Host amplitude;

	/** The SDK keeps one client per process: each test starts the app as a new process would. */
	@Before
	public void newProcess() throws Exception {
		// The static client is swapped for a fresh one through reflection, so no user id,
		// properties or session from an earlier test carry over.
		Field client = AmplitudeClient.class.getDeclaredField("instance");
		client.setAccessible(true);
		client.set(null, new AmplitudeClient());
		// Clearing the cached database helper keeps a later test from reusing a helper bound to a
		// previous test's context.
		Field database = Class.forName("com.amplitude.api.DatabaseHelper").getDeclaredField("instance");
		database.setAccessible(true);
		database.set(null, null);
		// The reset comes first so the app and extension started next see only the fresh client
		// and helper.
		app = start();
		amplitude = new Host("com.priretra.ane.amplitude.Extension");
	}

	/** The events the SDK stored, oldest first, once its thread has caught up. */
	private List<JSONObject> events() throws Exception {
		// Settling first lets queued work on the SDK's threads reach the database; otherwise
		// recent calls could be missing.
		settle();
		List<JSONObject> events = new ArrayList<JSONObject>();
		// Ordering by id yields insertion order, so index 0 is the oldest event.
		for (String row : rows(app, "com.amplitude.api", "SELECT event FROM events ORDER BY id")) {
			events.add(new JSONObject(row));
		}
		return events;
	}

	/**
	 * Returns the first stored event of this type, so with duplicates the oldest wins.
	 */
	private JSONObject event(String type) throws Exception {
		for (JSONObject e : events()) {
			if (e.getString("event_type").equals(type)) {
				return e;
			}
		}
		// The message calls events() again, which settles again, so it shows every event stored by
		// then.
		throw new AssertionError("no event " + type + " in " + events());
	}

	@Test
	public void eventsWithAndWithoutProperties() throws Exception {
		amplitude.call("initialise", "api-key");
		amplitude.call("setUserId", "player-7");
		amplitude.call("logEvent", "spin", "{\"bet\":5}");
		amplitude.call("logEvent", "bonus");
		amplitude.call("logEvent", "jackpot", "not json");

		JSONObject spin = event("spin");
		assertEquals("player-7", spin.getString("user_id"));
		assertEquals("{\"bet\":5}", spin.getJSONObject("event_properties").toString());
		// Even with no properties argument, event_properties is present as an empty object rather
		// than missing.
		assertEquals(0, event("bonus").getJSONObject("event_properties").length());
		assertEquals(0, event("jackpot").getJSONObject("event_properties").length());
	}

	@Test
	public void userPropertiesReachLaterEvents() throws Exception {
		amplitude.call("initialise", "api-key");
		amplitude.call("setUserProperties", "{\"vip\":true}");
		amplitude.call("logEvent", "spin");
		amplitude.call("setUserProperties", "{broken");
		amplitude.call("logEvent", "win");

		assertEquals("{\"vip\":true}", event("spin").getJSONObject("user_properties").toString());
		assertEquals("{\"vip\":true}", event("win").getJSONObject("user_properties").toString());
	}

	@Test
	public void sessions() throws Exception {
		amplitude.call("initialise", "api-key");
		amplitude.call("startSession");
		// Session starts and ends are stored as events whose api_properties special field names
		// them.
		assertEquals("session_start", event("session_start").getJSONObject("api_properties").getString("special"));
		amplitude.call("endSession");
		assertEquals("session_end", event("session_end").getJSONObject("api_properties").getString("special"));
	}

	@Test
	public void revenue() throws Exception {
		amplitude.call("initialise", "api-key");
		// Arguments are product id, quantity, price, receipt data and receipt signature, in that
		// order.
		amplitude.call("logRevenueAndroid", "coins_100", 2, 0.99, "purchase-data", "signature");
		amplitude.call("logRevenueAndroid", "coins_500");

		List<JSONObject> revenue = new ArrayList<JSONObject>();
		for (JSONObject e : events()) {
			if (e.getString("event_type").equals("revenue_amount")) {
				revenue.add(e.getJSONObject("api_properties"));
			}
		}
		JSONObject paid = revenue.get(0);
		assertEquals("coins_100", paid.getString("productId"));
		assertEquals(2, paid.getInt("quantity"));
		assertEquals(0.99, paid.getDouble("price"), 0);
		assertEquals("purchase-data", paid.getString("receipt"));
		assertEquals("signature", paid.getString("receiptSig"));
		assertEquals(0, revenue.get(1).getInt("quantity"));
		assertEquals(0, revenue.get(1).getDouble("price"), 0);
	}

	@Test
	public void deviceIdIsTheStoredEventsOne() throws Exception {
		amplitude.call("initialise", "api-key");
		amplitude.call("logEvent", "spin");
		String deviceId = event("spin").getString("device_id");
		assertNotNull(deviceId);
		// Calling twice shows the id is stable and matches the one written into stored events.
		assertEquals(deviceId, amplitude.call("getDeviceId").getAsString());
		assertEquals(deviceId, amplitude.call("getDeviceId").getAsString());
	}

	@Test
	public void testScreenLogsTestEventOnTestA() throws Exception {
		// The test screen is built in place of the app activity, so events() reads the database
		// through it.
		app = Robolectric.buildActivity(AneActivity.class).setup().get();
		Button a = app.findViewById(R.id.testAButton);
		Button b = app.findViewById(R.id.testBButton);
		assertEquals("Test A", a.getText().toString());
		assertEquals("Test B", b.getText().toString());

		a.performClick();
		assertNotNull(event("test_event"));
		int stored = events().size();
		b.performClick();
		// Only Test A logs an event; Test B leaves the stored count unchanged.
		assertEquals(stored, events().size());
	}
}
