/*
 * Stand-in for Facebook Audience Network's interstitial. Ads are a service that is not rebuilt
 * here: with no ad server, every load ends in the listener's onError, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Errors synchronously here; Audience Network loads asynchronously, calling back later.
        listener.onError(this, new AdError("No ad server"));
    }

    public boolean show() {
        return false;
    }
}
