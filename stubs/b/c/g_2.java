/* Replacement for the downloader library, which no registry serves: the progress, bytes so far (a_4) of the total (b_4). */
package b.c;

public final class g_2 {

    public final long a_4;
    public final long b_4;

    public g_2(long a_4, long b_4) {
        this.a_4 = a_4;
        this.b_4 = b_4;
    }
}
