// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the features a game asks for.
package com.amazon.ags.api;

public enum AmazonGamesFeature {
	Achievements, Whispersync, Leaderboards
}
