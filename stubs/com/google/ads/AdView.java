// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): written from the game's calls; shows no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A plain view of the banner's size; loading shows nothing. */
public class AdView extends View implements Ad {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
	}
}
