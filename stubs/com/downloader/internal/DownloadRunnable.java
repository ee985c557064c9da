/* Replacement for the unserved downloader library: the task that runs one request.
 * It fetches the url over HTTP into the request's folder and file, reports progress and the outcome
 * on the main thread, and leaves the queue when done. */
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the whole url in one plain request and never reads the request's status, so pause and
 * cancel don't stop it, unlike the library, which honours both and can resume a partial file.
 */
public final class DownloadRunnable implements Runnable {

    private final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
                }
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(request.dirPath, request.fileName))) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        Progress progress = new Progress(done, total);
                        main.post(() -> request.onProgressListener.onProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            main.post(() -> request.onDownloadListener.onDownloadComplete());
        } catch (IOException e) {
            main.post(() -> request.onDownloadListener.onError(new Error(e)));
        } finally {
            DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId);
        }
    }
}
