package com.elnoro.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
