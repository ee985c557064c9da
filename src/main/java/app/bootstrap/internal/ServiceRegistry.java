/*
 * Process-wide singleton whose dispatcher is set from outside; StartTest expects a second init to
 * keep the same dispatcher.
 */
package app.bootstrap.internal;

import app.bootstrap.dispatch.MessageDispatcher;

public final class ServiceRegistry {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public MessageDispatcher dispatcher;

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }
}
