/*
 * Stand-in for Google Mobile Ads' banner view. Ads are a service that is not rebuilt here: this is
 * a plain, empty view, and with no ad server no ad ever loads into it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; Google's AdView fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
