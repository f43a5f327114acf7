// Stand-in for Amazon GameCircle (a game service with sign-in, not rebuilt): a failed request's error; the stand-in
// fails no request.
package com.amazon.ags.api;

public enum ErrorCode {
}
