// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the handle of a request; the answer is
// handed to the callback as soon as one is set.
package com.amazon.ags.api;

public class AGResponseHandle<T> {
	private final T _response;

	public AGResponseHandle(T response) {
		_response = response;
	}

	public void setCallback(AGResponseCallback<T> callback) {
		callback.onComplete(_response);
	}
}
