/*
 * Loads the Grow extension through the host harness and checks every call by the lines logged
 * under the GrowMobileSDK tag. The first test shows each call forwarded with its arguments. The
 * second starts the test screen, which initialises with placeholder keys and has two buttons that
 * log nothing.
 */
package com.priretra.ane.grow;

import static air.com.slotgalaxy.AirHostExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import air.com.slotgalaxy.AirHostExample.Host;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GrowTest {

	private static List<String> sdkLog() {
		// Returns message texts only, oldest first.
		return ShadowLog.getLogsForTag("GrowMobileSDK").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void initialiseAndEveryReportReachTheSdk() throws Exception {
		start();
		Host grow = new Host("com.priretra.ane.grow.Extension");
		grow.call("initialise", "app-key", "app-secret");
		// reportOpen logs the app key from initialise, so initialise must come first.
		grow.call("reportOpen");
		grow.call("reportAction", "level", "5");
		grow.call("reportInAppPurchase", "USD", 4.99);
		grow.call("reportAdView", "admob");
		grow.call("reportOfferWall", 2.5, "tapjoy");
		// Without an amount, the purchase logs 0.0, as the last expected line shows.
		grow.call("reportInAppPurchase", "EUR");

		assertEquals(List.of("initialize app-key app-secret", "reportOpen app-key", "reportAction level 5",
				"reportInAppPurchase USD 4.99", "reportAdView admob", "reportOfferWall 2.5 tapjoy",
				"reportInAppPurchase EUR 0.0"), sdkLog());
	}

	@Test
	public void testScreenInitialisesAndItsButtonsDoNothing() {
		Activity screen = Robolectric.buildActivity(AneActivity.class).setup().get();
		// Creating the screen alone initialises the SDK, once, with its placeholder key and
		// secret.
		assertEquals(List.of("initialize YOUR_APP_KEY YOUR_APP_SECRET"), sdkLog());
		Button a = screen.findViewById(R.id.testAButton);
		Button b = screen.findViewById(R.id.testBButton);
		assertEquals("Test A", a.getText().toString());
		assertTrue(a.performClick() && b.performClick());
		assertEquals(1, sdkLog().size());
	}
}
