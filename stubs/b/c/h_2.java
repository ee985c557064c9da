/* Replacement for the downloader library, which no registry serves: a request's status. */
package b.c;

public enum h_2 {
    QUEUED
}
