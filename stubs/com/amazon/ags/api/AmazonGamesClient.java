// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the service is ready as soon as it is
// initialised, and each request is logged with its values.
package com.amazon.ags.api;

import android.app.Application;
import android.util.Log;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.whispersync.WhisperSyncClient;

import java.util.EnumSet;

public class AmazonGamesClient implements AmazonGames {
	private final AchievementsClient _achievements = new AchievementsClient();
	private final LeaderboardsClient _leaderboards = new LeaderboardsClient();
	private final WhisperSyncClient _whisperSync = new WhisperSyncClient();

	public static AmazonGamesClient initialize(Application application, AmazonGamesCallback callback,
			EnumSet<AmazonGamesFeature> features) {
		Log.i("AmazonGames", "initialize " + application.getPackageName() + " " + features);
		AmazonGamesClient client = new AmazonGamesClient();
		callback.onServiceReady();
		return client;
	}

	@Override
	public AchievementsClient getAchievementsClient() {
		return _achievements;
	}

	@Override
	public LeaderboardsClient getLeaderboardsClient() {
		return _leaderboards;
	}

	@Override
	public WhisperSyncClient getWhisperSyncClient() {
		return _whisperSync;
	}
}
