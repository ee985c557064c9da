/* Replacement for the downloader library, which no registry serves: the progress listener. */
package b.c;

public interface e_2 {
    void a(g_2 progress);
}
