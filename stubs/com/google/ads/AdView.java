/*
 * Stand-in for the ad SDK's banner view. The ad service is not rebuilt here: this View takes the
 * banner's place in the layout, shows no ad and calls nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    /**
     * Ignores the size and the ad unit id, which the SDK's view uses to size and fetch its banner.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    /** Shows no ad, so takes no room from the screen that holds it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Asks for no ad: the stand-in has no service to ask. */
    public void loadAd(AdRequest request) {
    }
}
