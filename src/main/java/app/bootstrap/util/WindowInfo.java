/*
 * Static slots for display density and the window manager, filled during start-up.
 */
package app.bootstrap.util;

import android.view.WindowManager;

public final class WindowInfo {

    public static float density;
    public static WindowManager windowManager;
}
