/* Replacement for the unserved downloader library: the error a failed download reports. */
package com.downloader;

public final class Error extends Exception {

    public Error(Throwable cause) {
        super(cause);
    }
}
