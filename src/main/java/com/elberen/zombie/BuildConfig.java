package com.elberen.zombie;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
