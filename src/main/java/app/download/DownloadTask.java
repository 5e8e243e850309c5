/*
 * Runs one CacheJob download: it connects, checks the HTTP status and writes the response body
 * into "<resourceId>/<signature>.temp". When the whole body has been read, it hands the temp path
 * and the final path to d_2.p. Between the network steps and after every 4096-byte chunk it
 * rereads request.state: 5 ends the run with no report, and 3 stops it while keeping the partial
 * file. The outcome is posted at the end: completion and stop go through RetryTask on the
 * main-thread executor, and errors go to notifyFailure.
 */
package app.download;

import app.cache.job.CacheJob;
import app.cache.job.RetryTask;
import app.callback.DownloadListener;
import app.core.DownloadCore;
import app.priority.Priority;

import com.bumptech.glide.h_2;

import ad.callbacks.ObjectHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class DownloadTask implements Runnable {
    
    public final CacheJob request;
    public final Priority connection;
    public final int flags;

    public DownloadTask(CacheJob request) {
        this.request = request;
        this.connection = request.priority;
        this.flags = request.sequence;
    }

    @Override
    public final void run() {
        // State 2 is set before any network work. Other code, such as ClickHandler setting 5, may
        // change it while this runs, which is why the state is checked again at several points.
        request.state = 2;
        DownloadState state = new DownloadState(request);

        String hash = request.signature;
        String dir = request.resourceId;

        h_2 error = null;
        boolean completed = false;
        boolean shouldCancel = false;
        boolean shouldRemove = false;

        // The label lets a non-2xx response leave the try with break while the finally block still
        // closes the streams.
        download:
        try {
            if (request.pendingFetch != null) {
                state.listener = new DownloadListener(request.pendingFetch);
            }

            String finalPath = dir + File.separator + hash;
            state.tempPath = finalPath + ".temp";
            File tempFile = new File(state.tempPath);

            state.logStart();

            AudioTranscodeThread c = AudioTranscodeThread.instance;
            state.response = c.getHttpClient();
            state.response.connect(request);

            // state 5 marks a cancelled request
            if (request.state == 5) {
                shouldRemove = true;
            } else if (request.state == 3) {
                shouldCancel = true;
            } else {
                state.response = com.bumptech.glide.d_2.l(state.response, request);
                state.statusCode = state.response.getResponseCode();
                String etag = state.response.connection.getHeaderField("ETag");
                // Runs before the 2xx check, so a 416 is replaced by the status of a fresh full
                // request.
                state.retryWithoutRange();

                boolean ok = state.statusCode >= 200 && state.statusCode < 300;
                // For a non-2xx status the error body is drained and the response headers are
                // stored on the error object. The block is then left before any temp file is
                // opened.
                if (!ok) {
                    error = new h_2();
                    URLConnection conn = state.response.connection;
                    InputStream errStream = conn instanceof HttpURLConnection
                            ? ((HttpURLConnection) conn).getErrorStream()
                            : null;
                    DownloadState.drainStream(errStream);
                    error.a = state.response.connection.getHeaderFields();
                    break download;
                }

                // Only 206 counts as a resume. Any other 2xx status means the body starts at byte
                // 0, so the old temp file is removed and the offset is reset.
                state.resumed = state.statusCode == 206;
                state.bytesWritten = request.timestamp;
                
                if (!state.resumed) {
                    state.deleteTempFile();
                    request.startTime = 0;
                }

                // When no length is known yet, it is read from Content-Length; a missing or
                // non-numeric header makes parseLong throw NumberFormatException and leaves -1.
                // Example: "Content-Length: 1048576" stores 1048576 in both bytesWritten and
                // request.timestamp.
                if (state.bytesWritten == 0) {
                    String contentLen = state.response.connection.getHeaderField("Content-Length");
                    long len = -1;
                    try {
                        len = Long.parseLong(contentLen);
                    } catch (NumberFormatException ignored) { }
                    state.bytesWritten = len;
                    request.timestamp = len;
                }

                if (state.resumed) {
                    state.logResponse();
                }

                if (request.state == 5) {
                    shouldRemove = true;
                } else if (request.state == 3) {
                    shouldCancel = true;
                } else {
                    request.scheduleRetry();
                    state.inputStream = state.response.connection.getInputStream();
                    byte[] buf = new byte[4096];

                    // Parent directories are created only when missing; if mkdirs fails, no file
                    // is created here.
                    if (!tempFile.exists()) {
                        if (tempFile.getParentFile() == null || tempFile.getParentFile().exists()) {
                            tempFile.createNewFile();
                        } else if (tempFile.getParentFile().mkdirs()) {
                            tempFile.createNewFile();
                        }
                    }
                    final ObjectHolder destFile = state.output = new ObjectHolder(tempFile);

                    // With a 206 response and a nonzero offset, writing continues at that offset;
                    // for example, a startTime of 500000 seeks to byte 500000 of the temp file.
                    if (state.resumed && request.startTime != 0) {
                        ((RandomAccessFile) destFile.third).seek(request.startTime);
                    }

                    if (request.state == 5) {
                        shouldRemove = true;
                    } else if (request.state == 3) {
                        shouldCancel = true;
                    } else {
                        int bytesRead;
                        while (true) {
                            // Each chunk advances request.startTime by the bytes read, then sends
                            // progress and may sync. The offset therefore always equals the bytes
                            // handed to the buffered stream.
                            bytesRead = state.inputStream.read(buf, 0, 4096);
                            if (bytesRead == -1) {
                                break;
                            }

                            ((BufferedOutputStream) destFile.first).write(buf, 0, bytesRead);
                            request.startTime += bytesRead;
                            state.sendProgress();
                            state.syncIfNeeded(destFile);

                            // Checked after each chunk, so a state set elsewhere stops the loop
                            // within one 4096-byte read.
                            if (request.state == 5) {
                                shouldRemove = true;
                                break;
                            }
                            if (request.state == 3) {
                                shouldCancel = true;
                                break;
                            }
                        }

                        // Only reaching end of stream (-1) counts as completion; a loop left
                        // because of state 5 or 3 ends with bytesRead of 0 or more.
                        if (bytesRead == -1) {
                            finalPath = dir + File.separator + hash;
                            com.bumptech.glide.d_2.p(state.tempPath, finalPath);
                            completed = true;

                            if (state.resumed) {
                                c.getStore().getClass();
                            }
                        } else if (shouldCancel) {
                            // A stop in state 3 flushes and syncs the partial data, so the temp
                            // file holds every byte counted in startTime.
                            state.flushAndSync(destFile);
                        }
                    }
                }
            }
        } catch (IOException | IllegalAccessException e) {
            // On error, a resumed download keeps its temp file and a fresh one deletes it.
            if (!state.resumed) {
                state.deleteTempFile();
            }
            error = new h_2();
        } finally {
            // Runs on every path, including break and exceptions; output is still null when no
            // file was opened.
            state.closeStreams(state.output);
        }

        // Completion sets state 4 and posts RetryTask with 0, and a stop posts it with 2; both are
        // skipped if the request became 5 in the meantime. A recorded error is reported as it is,
        // and any other ending that is not a removal reports a new h_2. A removal (state 5)
        // reports nothing.
        if (completed) {
            if (request.state != 5) {
                request.state = 4;
                DownloadCore.getInstance().executorSupplier.mainThreadExecutor.execute(new RetryTask(request, 0));
            }
        } else if (shouldCancel) {
            if (request.state != 5) {
                DownloadCore.getInstance().executorSupplier.mainThreadExecutor.execute(new RetryTask(request, 2));
            }
        } else if (error != null) {
            request.notifyFailure(error);
        } else if (!shouldRemove) {
            request.notifyFailure(new h_2());
        }
    }
}
