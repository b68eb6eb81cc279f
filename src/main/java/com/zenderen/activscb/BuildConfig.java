package com.zenderen.activscb;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
