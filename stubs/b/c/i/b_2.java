/* Replacement for the downloader library, which no registry serves: the executors; downloads run on a background pool. */
package b.c.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {

    public final ExecutorService a = Executors.newCachedThreadPool();
}
