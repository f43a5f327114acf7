// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the answer to updateProgress.
package com.amazon.ags.api.achievements;

public class UpdateProgressResponse {
	public boolean isError() {
		return false;
	}
}
