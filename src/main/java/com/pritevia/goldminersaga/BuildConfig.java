package com.pritevia.goldminersaga;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
