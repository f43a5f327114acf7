/*
 * Loads the GameCircle extension into the host harness and checks both the status events its
 * context dispatches and the lines it logs under the AmazonGames tag. The overlay, achievement and
 * score calls are checked by their log lines. Cloud data is checked through setCloudData and
 * syncCloud, with the Info extension reading and clearing the shared preference the data is kept
 * in.
 */
package com.priretra.ane.gamecircle;

import static air.com.slotgalaxy.AirHostExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import air.com.slotgalaxy.AirHostExample.Host;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameCircleTest {
	private Host gameCircle;

	@Before
	public void load() throws Exception {
		// The app must be running before the extension loads, since a context's activity is the
		// started app.
		start();
		gameCircle = new Host("com.priretra.ane.gamecircle.GameCircleExtension");
	}

	private static List<String> serviceLog() {
		// Returns only message texts, in logging order.
		return ShadowLog.getLogsForTag("AmazonGames").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void serviceIsReady() throws Exception {
		// Loading alone dispatches exactly one event, ready with an empty level.
		assertEquals(List.of("ready "), gameCircle.context.dispatched);
		assertTrue(gameCircle.call("isReady").getAsBool());
	}

	@Test
	public void achievementsAndLeaderboards() {
		gameCircle.call("showAchievements");
		gameCircle.call("updateAchievement", "first_win", 0.25);
		gameCircle.call("showLeaderboard", "top");
		gameCircle.call("submitScore", "top", 12.9);
		gameCircle.call("submitScore", "top", -3.7);

		List<String> log = serviceLog();
		// subList(1, …) skips the first service log line, which comes from loading. Scores are
		// truncated toward zero: 12.9 logs as 12 and -3.7 as -3.
		assertEquals(List.of("showAchievementsOverlay", "updateProgress first_win 0.25", "showLeaderboardOverlay top",
				"submitScore top 12", "submitScore top -3"), log.subList(1, log.size()));
	}

	@Test
	public void cloudData() throws Exception {
		Host info = new Host("com.priretra.ane.info.extensions.Extension");
		// Before any data is set there is nothing to return, so the call yields null rather than
		// an empty string.
		assertNull(gameCircle.call("getCloudData"));
		gameCircle.call("syncCloud");
		// Index 1 is the sync result, because index 0 is the ready event from loading.
		assertEquals("oldSyncData ", gameCircle.context.dispatched.get(1));

		gameCircle.call("setCloudData", "level 3", "{\"coins\":120}");
		assertTrue(serviceLog().contains("synchronizeProgress level 3 {\"coins\":120}"));
		assertEquals("{\"coins\":120}", gameCircle.call("getCloudData").getAsString());

		info.call("clearSharedPref", "whisperSyncData");
		gameCircle.call("syncCloud");
		assertEquals("newSyncData ", gameCircle.context.dispatched.get(2));
		assertEquals("{\"coins\":120}", info.call("getSharedPref", "whisperSyncData").getAsString());
	}
}
