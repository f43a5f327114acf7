// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): how a sync conflict is settled.
package com.amazon.ags.constants.whispersync;

public enum ConflictStrategy {
	AUTO_RESOLVE_TO_CLOUD
}
