package com.priretra.ane.grow;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
