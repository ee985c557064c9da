/* Replacement for the unserved downloader library: the bytes downloaded so far of the total. */
package com.downloader;

public final class Progress {

    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
