/*
 * Stand-in for the ad service's banner size: an adaptive banner as wide as the given width in dp.
 */
package b.d.b.c.a;

import android.content.Context;

public final class g_2 {

    public final int width;
    public final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
