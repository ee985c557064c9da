/*
 * One shared slot for a Context; StartTest expects it to hold the application after start.
 */
package app.bootstrap.internal;

import android.content.Context;

public final class ContextHolder {

    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
