// Stand-in for Google Mobile Ads (an ad service, not rebuilt): no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view that takes its ad size (in dp) when measured; loadAd() loads nothing. */
public class AdView extends View {
	private AdSize mAdSize;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	/**
	 * Unlike the SDK, this never throws when the size or unit id is unset.
	 */
	public void loadAd(final AdRequest pAdRequest) {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(View.resolveSize(Math.round(this.mAdSize.getWidth() * density), pWidthMeasureSpec), View.resolveSize(Math.round(this.mAdSize.getHeight() * density), pHeightMeasureSpec));
	}
}
