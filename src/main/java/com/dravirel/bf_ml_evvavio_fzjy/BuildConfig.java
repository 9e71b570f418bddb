package com.dravirel.bf_ml_evvavio_fzjy;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
