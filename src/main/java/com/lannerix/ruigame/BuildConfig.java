package com.lannerix.ruigame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
