// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): achievements; requests are logged and
// succeed.
package com.amazon.ags.api.achievements;

import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;

public class AchievementsClient {
	public void showAchievementsOverlay() {
		Log.i("AmazonGames", "showAchievementsOverlay");
	}

	public AGResponseHandle<UpdateProgressResponse> updateProgress(String achievementId, float percentComplete) {
		Log.i("AmazonGames", "updateProgress " + achievementId + " " + percentComplete);
		return new AGResponseHandle<UpdateProgressResponse>(new UpdateProgressResponse());
	}
}
