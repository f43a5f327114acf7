// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): leaderboards; requests are logged and
// succeed.
package com.amazon.ags.api.leaderboards;

import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;

public class LeaderboardsClient {
	public void showLeaderboardOverlay(String leaderboardId) {
		Log.i("AmazonGames", "showLeaderboardOverlay " + leaderboardId);
	}

	public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboardId, long score) {
		Log.i("AmazonGames", "submitScore " + leaderboardId + " " + score);
		return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse());
	}
}
