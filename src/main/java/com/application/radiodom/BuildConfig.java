package com.application.radiodom;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
