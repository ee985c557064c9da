/* Replacement for the unserved downloader library: the cancel callback. */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
