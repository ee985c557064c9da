/* Replacement for the unserved downloader library: a request's status. */
package com.downloader;

public enum Status {
    QUEUED
}
