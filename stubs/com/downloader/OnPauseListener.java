/* Replacement for the unserved downloader library: the pause listener. */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
