/*
 * Stand-in for Google Mobile Ads' interstitial. Ads are a service that is not rebuilt here: with no
 * ad server, no ad ever loads, so isLoaded() answers false and show() has nothing to show.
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
    public boolean isLoaded() {
        // Fixed false here; Google's returns true once loadAd succeeds.
        return false;
    }

    /**
     * Shows the loaded ad.
     */
    public void show() {
    }
}
