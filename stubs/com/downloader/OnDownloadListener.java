/* Replacement for the unserved downloader library: the completion callback. */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
