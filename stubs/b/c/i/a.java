/* Replacement for the downloader library, which no registry serves: the core that holds the executors. */
package b.c.i;

public final class a {

    private static final a INSTANCE = new a();

    public final b_2 a = new b_2();

    public static a a() {
        return INSTANCE;
    }
}
