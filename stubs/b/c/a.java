/* Replacement for the downloader library, which no registry serves: the error a failed download reports. */
package b.c;

public final class a extends Exception {

    public a(Throwable cause) {
        super(cause);
    }
}
