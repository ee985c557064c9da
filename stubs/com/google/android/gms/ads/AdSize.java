/*
 * Stand-in for the ad service's banner size: an adaptive banner as wide as the given width in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
