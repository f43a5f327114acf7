// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the signed-in client.
package com.amazon.ags.api;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.whispersync.WhisperSyncClient;

public interface AmazonGames {
	AchievementsClient getAchievementsClient();

	LeaderboardsClient getLeaderboardsClient();

	WhisperSyncClient getWhisperSyncClient();
}
