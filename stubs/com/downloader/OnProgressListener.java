/* Replacement for the unserved downloader library: the progress listener. */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
