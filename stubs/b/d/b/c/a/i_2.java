/*
 * Stand-in for the ad service's banner view: the ad network is not rebuilt here. It keeps the unit
 * id, the size and the requests it was asked to load, and shows nothing but a plain strip.
 */
package b.d.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends View {

    public String adUnitId;
    public g_2 adSize;
    public final List<e> loaded = new ArrayList<>();

    public i_2(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads a request: the stand-in only records it. */
    public void a(e request) {
        loaded.add(request);
    }
}
