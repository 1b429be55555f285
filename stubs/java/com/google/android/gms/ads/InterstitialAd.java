/*
 * Stand-in for Google Mobile Ads' interstitial. Ads are a service that is not rebuilt here: with no
 * ad server, no ad ever loads, so b() answers false and c() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Whether an ad is loaded and ready to show.
     */
    public boolean b() {
        return false;
    }

    /**
     * Shows the loaded ad.
     */
    public void c() {
    }
}
