// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): Whispersync, with one blob kept in memory
// in place of the cloud.
package com.amazon.ags.api.whispersync;

import android.util.Log;

public class WhisperSyncClient {
	private byte[] _blob;

	public void synchronizeProgress(SynchronizeBlobProgressRequest request) {
		Log.i("AmazonGames", "synchronizeProgress " + request.description + " " + new String(request.data));
		_blob = request.data;
		request.callback.onGameUploadSuccess();
	}

	public void synchronize(SynchronizeBlobRequest request) {
		Log.i("AmazonGames", "synchronize " + request.conflictStrategy);
		if (_blob == null) {
			request.callback.onAlreadySynchronized();
		} else {
			request.callback.onNewGameData(_blob);
		}
	}
}
