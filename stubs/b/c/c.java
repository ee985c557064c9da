/* Replacement for the downloader library, which no registry serves: the completion callback, a() on success and b(error) on failure. */
package b.c;

public interface c {
    void a();

    void b(a error);
}
