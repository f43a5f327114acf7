package com.priretra.ane.gamecircle;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
