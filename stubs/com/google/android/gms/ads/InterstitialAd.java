// Stand-in for Google Mobile Ads (an ad service, not rebuilt): no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that counts as loaded right after loadAd() and is used up by show(). */
public class InterstitialAd {
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mLoaded = true;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		this.mLoaded = false;
	}
}
