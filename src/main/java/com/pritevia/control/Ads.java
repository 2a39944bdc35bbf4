/*
 * Puts an ad banner into a full-screen LinearLayout laid over the activity's content, and loads
 * interstitials on request. The banner's edge or corner comes from the code stored by setPadding.
 * setPadding must run before initBanner, because initBanner reads that code once when it adds the
 * layout. showBanner and hideBanner only toggle the layout's visibility, posting to the UI thread
 * through GameActivity's instance. initInnner posts the same way and hands the work to
 * Innerstitial.
 */
package com.pritevia.control;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pritevia.goldminersaga.GameActivity;
import com.pritevia.model.Innerstitial;

public class Ads {

    private Activity mActivity;
    private AdView adView;
    private Innerstitial inner;
    private String idadsmod,idInnerAds;
    /**
     * Position code that initBanner reads once; setPadding's javadoc gives the mapping.
     */
    private int padding;
    /**
     * Fills the whole content area, so its gravity decides where the banner sits; showBanner and
     * hideBanner act on this layout, not on the AdView.
     */
    private LinearLayout ll;

    public Ads(Activity ac,String id,String idinner) {
        this.mActivity = ac;
        this.idadsmod = id;
        this.idInnerAds = idinner;
        // Created here so showBanner and hideBanner can reach it even before initBanner, though it
        // is not on screen until then.
        ll = new LinearLayout(mActivity);
    }

    /**
     *
     * @param pad: 0 = center bottom, 1 = left bottom, 2 = right bottom , 3 = center top, 4 = right top
     * 5 left top
     */
    public void setPadding(int pad)
    {
        this.padding = pad;
    }

    public void initBanner()
    {
        // Runs on the caller's thread, unlike the other public methods, which post to the UI
        // thread.
        adView = new AdView(mActivity, AdSize.BANNER, idadsmod);
        ll.addView(adView);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        // The layout is attached last, so the AdView is already inside it when it reaches the
        // screen; calling initBanner again would add the same layout a second time, which Android
        // refuses because it already has a parent.
        paddingAds(padding, mActivity);
    }

    public void initInnner()
    {
        GameActivity.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inner = new Innerstitial(mActivity, idInnerAds);
                inner.AddInnerAds();
            }
        });
    }

    public void showBanner()
    {
        GameActivity.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    ll.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });
    }

    public void hideBanner()
    {
        GameActivity.getInstance().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    ll.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    private void paddingAds(int padding, Activity ac) {

        // A code outside 0 to 5 matches no case, so the layout is never added and the banner loads
        // but never appears.
        switch (padding) {

            case 0:// center bottom
                ll.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                ac.addContentView(ll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                break;

            case 1:// left bottom
                ll.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                ac.addContentView(ll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                break;

            case 2:// right bottom
                ll.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                ac.addContentView(ll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                break;

            case 3:// center top
                ll.setGravity(Gravity.CENTER | Gravity.TOP);
                ac.addContentView(ll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                break;

            case 4:// view top right
                ll.setGravity(Gravity.RIGHT | Gravity.TOP);
                ac.addContentView(ll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                break;

            case 5:// view top left
                ll.setGravity(Gravity.LEFT | Gravity.TOP);
                ac.addContentView(ll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                break;
        }
    }
}
