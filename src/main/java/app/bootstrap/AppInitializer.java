/*
 * Performs one-time app startup from any Context: wires a message dispatcher into the shared
 * service registry, hooks activity lifecycle tracking, and caches density, window manager and
 * application context in static holders.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import app.bootstrap.dispatch.MessageDispatcher;
import app.bootstrap.internal.ActivityTracker;
import app.bootstrap.internal.ContextHolder;
import app.bootstrap.internal.ServiceRegistry;
import app.bootstrap.util.WindowInfo;

public final class AppInitializer {

    public static InitState state = new InitState();

    public static void init(Context context) {
        context = context.getApplicationContext();

        Checks.requireNonNull(context,
            "Application Context cannot be null");

        // all following invocations return early
        if (state.initialized) return;

        // The flag is set before setup runs, so if a later step throws, later calls still return
        // early and setup is not retried.
        state.initialized = true;


        // services init
        ServiceRegistry registry = ServiceRegistry.getInstance();
        Checks checks = new Checks();
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one.
        Handler handler = new Handler();
        registry.dispatcher = new MessageDispatcher(handler, context, checks, registry);


        ActivityTracker tracker = ActivityTracker.instance;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(tracker);
        }


        WindowInfo.density = context.getResources().getDisplayMetrics().density;
        WindowInfo.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);


        ContextHolder.instance.context = context.getApplicationContext();
    }
}
