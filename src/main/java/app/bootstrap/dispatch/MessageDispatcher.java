package app.bootstrap.dispatch;

import android.content.Context;
import android.os.Handler;

import app.bootstrap.Checks;
import app.bootstrap.internal.ServiceRegistry;

/**
 * Holds what AppInitializer sets up: the main-thread handler, the application context, the checks
 * and the registry.
 */
public final class MessageDispatcher {

    public final Handler handler;
    public final Context context;
    public final Checks checks;
    public final ServiceRegistry registry;

    public MessageDispatcher(Handler handler, Context context, Checks checks, ServiceRegistry registry) {
        this.handler = handler;
        this.context = context;
        this.checks = checks;
        this.registry = registry;
    }
}
