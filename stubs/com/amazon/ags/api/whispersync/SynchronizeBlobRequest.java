// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): a Whispersync download request.
package com.amazon.ags.api.whispersync;

import com.amazon.ags.constants.whispersync.ConflictStrategy;

public class SynchronizeBlobRequest {
	final SynchronizeBlobCallback callback;
	ConflictStrategy conflictStrategy;

	public SynchronizeBlobRequest(SynchronizeBlobCallback callback) {
		this.callback = callback;
	}

	public void setConflictStrategy(ConflictStrategy strategy) {
		conflictStrategy = strategy;
	}
}
