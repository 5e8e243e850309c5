// Stand-in for RxFFmpeg (not served here): runs the host's ffmpeg (-Dffmpeg.path, default /usr/bin/ffmpeg)
// and reports progress from its stderr (time= against the input's Duration).
package io.microshow.rxffmpeg;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * command[0] is "ffmpeg"; events arrive on the main thread. Without an ffmpeg to run it throws
     * UnsatisfiedLinkError, as the library does when its native part cannot load.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        // Runs an external ffmpeg program found through the ffmpeg.path system property, unlike
        // the library, which runs the ffmpeg built into its own native code.
        String ffmpeg = System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg");
        if (!new File(ffmpeg).canExecute()) {
            throw new UnsatisfiedLinkError("no ffmpeg at " + ffmpeg);
        }
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = Arrays.asList(command.clone());
            args.set(0, ffmpeg);
            Process p = new ProcessBuilder(args).redirectInput(new File("/dev/null"))
                    .redirectOutput(new File("/dev/null")).start();
            emitter.setCancellable(p::destroy);
            long durationUs = 0;
            String last = "";
            StringBuilder line = new StringBuilder();
            InputStream err = new BufferedInputStream(p.getErrorStream());
            for (int c; (c = err.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                last = line.toString();
                line.setLength(0);
                if (debug) {
                    Log.d("RxFFmpeg", last);
                }
                Matcher m = DURATION.matcher(last);
                if (durationUs == 0 && m.find()) {
                    durationUs = micros(m);
                }
                m = TIME.matcher(last);
                if (m.find()) {
                    long timeUs = micros(m);
                    int percent = durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0;
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent, timeUs));
                }
            }
            int code = p.waitFor();
            if (code == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, durationUs));
                emitter.onComplete();
            } else {
                emitter.tryOnError(new Exception("ffmpeg exited with " + code + ": " + last));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static long micros(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1_000_000);
    }
}
