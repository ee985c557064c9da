/*
 * Stand-in for the ad service's banner view: the ad network is not rebuilt here. It keeps the unit
 * id, the size and the requests it was asked to load, and shows nothing but a plain strip.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {

    public String adUnitId;
    public AdSize adSize;
    public final List<AdRequest> loaded = new ArrayList<>();

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads a request: the stand-in only records it. */
    public void loadAd(AdRequest request) {
        loaded.add(request);
    }
}
