// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): what a Whispersync request reports.
package com.amazon.ags.api.whispersync;

import com.amazon.ags.api.ErrorCode;

public interface SynchronizeBlobCallback {
	void onAlreadySynchronized();

	void onConflictDeferral();

	void onGameUploadSuccess();

	void onSynchronizeFailure(ErrorCode errorCode);

	boolean onNewGameData(byte[] data);
}
