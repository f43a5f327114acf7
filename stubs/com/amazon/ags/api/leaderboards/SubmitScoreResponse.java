// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the answer to submitScore.
package com.amazon.ags.api.leaderboards;

public class SubmitScoreResponse {
	public boolean isError() {
		return false;
	}
}
