/* Replacement for the downloader library, which no registry serves: the request builder. */
package b.c.n;

public final class e_2 {

    final String url;
    final String dirPath;
    final String fileName;

    public e_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
