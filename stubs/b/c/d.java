/* Replacement for the downloader library, which no registry serves: the pause listener. */
package b.c;

public interface d {
    void onPause();
}
