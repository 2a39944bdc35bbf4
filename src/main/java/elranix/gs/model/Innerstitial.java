/*
 * Wraps an interstitial ad for one activity and ad unit: AddInnerAds creates the ad and requests
 * it, and the listener shows the ad as soon as it arrives.
 */
package elranix.gs.model;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class Innerstitial implements AdListener{

	private Activity ac;
	private String idadInner;
	private InterstitialAd interstitial;
	public Innerstitial(Activity ac,String idinner) {
		this.ac = ac;
		this.idadInner = idinner;
	}
	
	public void AddInnerAds(){
		interstitial = new InterstitialAd(ac, idadInner);
	    AdRequest adRequest = new AdRequest();
	    interstitial.loadAd(adRequest);
	    interstitial.setAdListener(this);
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Shows only the ad this object created; callbacks for any other ad are ignored, as are
		// all the other listener events.
		if (ad == interstitial) {
	          interstitial.show();
	        }
	}
	
	
	
	
}
