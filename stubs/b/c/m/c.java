/* Replacement for the downloader library, which no registry serves: the task that runs one request.
 * It fetches the url over HTTP into the request's folder and file, reports progress and the outcome
 * on the main thread, and leaves the queue when done. */
package b.c.m;

import android.os.Handler;
import android.os.Looper;

import b.c.g_2;
import b.c.n.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class c implements Runnable {

    private final a request;

    public c(a request) {
        this.request = request;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.a_4).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.a_4);
                }
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(request.b_4, request.c))) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        g_2 progress = new g_2(done, total);
                        main.post(() -> request.k.a(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            main.post(() -> request.l.a());
        } catch (IOException e) {
            main.post(() -> request.l.b(new b.c.a(e)));
        } finally {
            b_2.a().a.remove(request.o);
        }
    }
}
