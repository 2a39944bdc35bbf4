// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): written from the game's calls; shows no ads.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** loadAd reports a received ad to the listener on the main looper; show() only marks it shown. */
public class InterstitialAd implements Ad {
	private AdListener listener;
	private boolean ready;
	private boolean shown;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				if (listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void show() {
		shown = ready;
	}

	public boolean isShown() {
		return shown;
	}
}
