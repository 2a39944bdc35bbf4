/*
 * Loads an interstitial for the given ad unit id and shows it the moment it arrives, acting as its
 * own listener; every other callback does nothing.
 */
package com.pritevia.model;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class Innerstitial implements AdListener {

    private Activity ac;
    private InterstitialAd interstitial;
    private String idadInner;

    public Innerstitial(Activity ac, String idinner) {
        this.ac = ac;
        this.idadInner = idinner;
    }

    public void AddInnerAds() {
        interstitial = new InterstitialAd(ac, idadInner);
        AdRequest adRequest = new AdRequest();
        interstitial.loadAd(adRequest);
        // Registers this object so onReceiveAd can show the ad; a failed load reaches
        // onFailedToReceiveAd, which ignores it.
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

    // Shows the interstitial as soon as it has been loaded
    @Override
    public void onReceiveAd(Ad ad) {
        // Reference comparison, so a callback for any other Ad is ignored.
        if (ad == interstitial) {

            interstitial.show();

        }
    }

}
