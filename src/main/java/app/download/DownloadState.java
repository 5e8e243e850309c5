/*
 * Holds the working state of one CacheJob download: the HTTP client and its status, the temp file
 * path, the response input stream and the ObjectHolder that wraps the output file. DownloadTask
 * creates one per run and calls retryWithoutRange after reading the status. It then writes chunks
 * while calling sendProgress and syncIfNeeded, and it calls closeStreams last. The request's
 * startTime serves as the byte offset written so far, and timestamp and bytesWritten carry the
 * expected length. Progress, resume seeking and sync throttling all read that shared request.
 */
package app.download;

import ad.callbacks.ObjectHolder;

import app.cache.job.CacheJob;
import app.callback.DownloadListener;
import app.http.HttpClient;
import app.model.DownloadProgress;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

public final class DownloadState {
    public final CacheJob request;
    public DownloadListener listener;
    public HttpClient response;
    /**
     * Last HTTP status read; 206 marks a range response that is being resumed, and 416 triggers a
     * restart in retryWithoutRange.
     */
    public int statusCode;
    public String tempPath;
    public InputStream inputStream;
    public ObjectHolder output;
    /**
     * DownloadTask sets this to request.timestamp or to the parsed Content-Length (-1 when that is
     * missing), and it is sent as the second progress value.
     */
    public long bytesWritten;
    /**
     * lastSavedPosition and lastSavedTime both start at 0, so the first check in syncIfNeeded in
     * effect waits only on the 64 KiB distance.
     */
    public long lastSavedPosition;
    public boolean resumed;
    public long lastSavedTime;

    public DownloadState(CacheJob request) {
        this.request = request;
    }

    /**
     * Reads the stream line by line to its end and discards it, ignoring read errors; closing the
     * reader also closes the stream, and a null stream does nothing.
     */
    public static void drainStream(InputStream stream) {
        if (stream == null) return;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(stream));
            while (reader.readLine() != null) { }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try { reader.close(); } catch (NullPointerException | IOException ignored) { }
            }
        }
    }

    // 416: the requested range is not satisfiable, so start again from the beginning
    public final void retryWithoutRange() throws IOException, IllegalAccessException {
        // Resetting startTime and timestamp to 0 and deleting the temp file makes the new request
        // fetch the body from the start. statusCode is then replaced by the new response's code,
        // so the caller's 2xx check sees the new code.
        if (statusCode == 416) {
            deleteTempFile();
            request.startTime = 0;
            request.timestamp = 0;
            // The old connection is disconnected before a fresh client is taken, so it is not left
            // open.
            if (response.connection instanceof HttpURLConnection) {
                ((HttpURLConnection) response.connection).disconnect();
            }
            response = AudioTranscodeThread.instance.getHttpClient();
            response.connect(request);
            response = com.bumptech.glide.d_2.l(response, request);
            statusCode = response.getResponseCode();
        }
    }

    /**
     * Closes the input stream first, then flushes and syncs the output before closing the buffered
     * stream and the RandomAccessFile. Exceptions from flushAndSync are printed. If a Throwable
     * that is not an Exception escapes, both outputs are closed and it is rethrown. A null holder,
     * when no output was opened, only closes the input stream.
     */
    public final void closeStreams(ObjectHolder holder) {
        HttpClient c = response;
        InputStream is = inputStream;

        if (is != null) {
            try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        }

        if (holder != null) {
            try {
                try {
                    flushAndSync(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
                try {
                    ((BufferedOutputStream) holder.first).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    ((RandomAccessFile) holder.third).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                throw t;
            }
        }

        if (holder != null) {
            try {
                ((BufferedOutputStream) holder.first).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                ((RandomAccessFile) holder.third).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void logResponse() {
        CacheJob request = this.request;
        int key = request.key;
        String cacheRoot = request.cacheRoot;
        String resourceId = request.resourceId;
        String signature = request.signature;
        long startTime = request.startTime;
        long now = System.currentTimeMillis();
        AudioTranscodeThread c = AudioTranscodeThread.instance;
        c.getStore().getClass();
    }

    /**
     * Called when the response is not a resumed range and after failures of non-resumed downloads,
     * so a stale partial file is not reused.
     */
    public final void deleteTempFile() {
        File file = new File(tempPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public final void sendProgress() {
        // Once the request is in state 5, no progress is sent.
        if (request.state == 5) return;
        
        DownloadListener eventListener = listener;
        if (eventListener != null) {
            DownloadProgress progress = new DownloadProgress(request.startTime, bytesWritten);
            // The message carries code 1 and a DownloadProgress holding the current offset
            // (startTime) and bytesWritten.
            eventListener.obtainMessage(1, progress).sendToTarget();
        }
    }

    /**
     * The buffered stream is flushed before the descriptor is synced, since sync only forces bytes
     * already handed to the file. If either step throws, the error is printed and success stays
     * false.
     */
    public final void flushAndSync(ObjectHolder holder) {
        boolean success = false;
        try {
            ((BufferedOutputStream) holder.first).flush();
            ((FileDescriptor) holder.second).sync();
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The store is reached only after a successful sync of a resumed (206) download.
        if (success && resumed) {
            AudioTranscodeThread c = AudioTranscodeThread.instance;
            int key = request.key;
            long startTime = request.startTime;
            long now = System.currentTimeMillis();
            c.getStore().getClass();
        }
    }

    // Syncs only after more than 64 KiB and more than 2 seconds since the last sync
    public final void syncIfNeeded(ObjectHolder buffer) {
        long currentPos = request.startTime;
        long now = System.currentTimeMillis();
        long posDiff = currentPos - lastSavedPosition;
        long timeDiff = now - lastSavedTime;

        // Example: with lastSavedPosition 0, startTime 70000 and the last sync 2500 ms ago, 70000
        // > 65536 and 2500 > 2000, so it syncs and records 70000 and now. With 3000 ms elapsed but
        // only 60000 bytes, it waits.
        if (posDiff > 65536 && timeDiff > 2000) {
            flushAndSync(buffer);
            lastSavedPosition = currentPos;
            lastSavedTime = now;
        }
    }

    public final void logStart() {
        AudioTranscodeThread c = AudioTranscodeThread.instance;
        c.getStore().getClass();
    }
}
