/*
 * Stand-in for part of the HTTP client library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.b.a;

import android.os.Handler;
import android.os.Looper;

import com.b.a.c.f;
import com.b.a.c.h;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends each request on a worker thread and calls its callback back on the main thread. */
public class a_2 {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int timeout;

    public a_2(int timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    /** Sets how long a cached GET stays fresh; this client keeps no cache, so every GET is sent. */
    public void a(long cacheExpiryMillis) {
    }

    public void a(com.b.a.c.b.d method, String url, com.b.a.c.a.d<String> callback) {
        a(method, url, new f(), callback);
    }

    public void a(com.b.a.c.b.d method, String url, f params, com.b.a.c.a.d<String> callback) {
        mainHandler.post(callback::a);
        WORKERS.execute(() -> send(method, url, params, callback));
    }

    private void send(com.b.a.c.b.d method, String url, f params, com.b.a.c.a.d<String> callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method.name());
            for (String[] header : params.headers) {
                connection.addRequestProperty(header[0], header[1]);
            }
            byte[] body = params.body();
            if (body != null) {
                String contentType = params.contentType();
                if (contentType != null && connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    for (int sent = 0; sent < body.length; ) {
                        int chunk = Math.min(8192, body.length - sent);
                        out.write(body, sent, chunk);
                        sent += chunk;
                        long current = sent;
                        mainHandler.post(() -> callback.a(body.length, current, true));
                    }
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status < 300) {
                mainHandler.post(() -> callback.a(new h<>(text)));
            } else {
                String message = "HTTP " + status + " " + text;
                mainHandler.post(() -> callback.a(new com.b.a.b.b(message, null), message));
            }
        } catch (IOException e) {
            mainHandler.post(() -> callback.a(new com.b.a.b.b(e.getMessage(), e), String.valueOf(e.getMessage())));
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
