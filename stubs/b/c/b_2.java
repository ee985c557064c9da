/* Replacement for the downloader library, which no registry serves: the cancel callback. */
package b.c;

public interface b_2 {
    void a();
}
