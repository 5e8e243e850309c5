package testing;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host's ffmpeg and ffprobe, for the media files the tests make and read. */
public final class Ffmpeg {
    /** Runs {@code ffmpeg -v error -y <args> <out>}; fails with ffmpeg's log when it does. */
    public static File make(File out, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        run(cmd);
        return out;
    }

    /** ffprobe's {@code -show_entries <entries> -of <format>} of a file. */
    public static String probe(File f, String entries, String format) {
        return run(List.of("/usr/bin/ffprobe", "-v", "error", "-show_entries", entries, "-of", format, f.getPath())).trim();
    }

    private static String run(List<String> cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(cmd + ": " + log, 0, p.waitFor());
            return log;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private Ffmpeg() {
    }
}
