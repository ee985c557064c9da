/* Replacement for the downloader library, which no registry serves: the queue of running requests by id, and the sequence counter. */
package b.c.m;

import b.c.n.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    public final Map<Integer, a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return INSTANCE;
    }
}
