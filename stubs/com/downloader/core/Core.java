/* Replacement for the unserved downloader library: the core that holds the executors. */
package com.downloader.core;

public final class Core {

    private static final Core INSTANCE = new Core();

    public final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    public static Core getInstance() {
        return INSTANCE;
    }
}
