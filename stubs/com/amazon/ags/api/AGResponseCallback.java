// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): the callback of a request.
package com.amazon.ags.api;

public interface AGResponseCallback<T> {
	void onComplete(T result);
}
