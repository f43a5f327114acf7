// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): a Whispersync upload request.
package com.amazon.ags.api.whispersync;

public class SynchronizeBlobProgressRequest extends SynchronizeBlobRequest {
	byte[] data;
	String description;

	public SynchronizeBlobProgressRequest(SynchronizeBlobCallback callback) {
		super(callback);
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
