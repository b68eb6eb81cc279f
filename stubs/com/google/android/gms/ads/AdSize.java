// Stand-in for Google Mobile Ads (an ad service, not rebuilt): no network, no real ad.
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {
	public static final AdSize FULL_BANNER = new AdSize(468, 60);

	private final int mWidth;
	private final int mHeight;

	/**
	 * Private here; the SDK's constructor is public.
	 */
	private AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
