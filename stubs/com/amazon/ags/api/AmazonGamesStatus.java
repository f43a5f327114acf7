// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): why the service is not ready.
package com.amazon.ags.api;

public enum AmazonGamesStatus {
	INITIALIZING, SERVICE_CONNECTED, SERVICE_DISCONNECTED, CANNOT_BIND, INVALID_SESSION,
	CANNOT_AUTHORIZE, NOT_AUTHORIZED, SERVICE_NOT_OPTED_IN, NOT_AUTHENTICATED
}
