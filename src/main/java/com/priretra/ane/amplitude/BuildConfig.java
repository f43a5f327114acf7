package com.priretra.ane.amplitude;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
