/* Replacement for the unserved downloader library: the executors; downloads run on a background pool. */
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultExecutorSupplier {

    public final ExecutorService downloadTasks = Executors.newCachedThreadPool();
}
