import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Build step of the app module: links the app's manifest, res and assets with the libraries' filtered
 * res through Debian's aapt (args: src/main folder, the libs module's libres folder, apk, R folder).
 * It writes R for the app, for the library packages whose code reads its own R, and for the library
 * packages whose R the app's code reads its own resources through, all from one table.
 */
public class Aapt {
    /** R classes that the app's code imports for app resources. */
    static final List<String> APP_TABLE_PACKAGES = List.of(
            "com.talroza.apero.languageopen", "com.appsflyer.adrevenue", "sg.bigo.ads", "com.applovin.mediation");
    /** R classes that the first commit holds itself. */
    static final Set<String> KEPT = Set.of("androidx.activity", "com.ads.control");

    public static void main(String[] args) throws IOException, InterruptedException {
        Path main = Paths.get(args[0]), libres = Paths.get(args[1]), apk = Paths.get(args[2]), rDir = Paths.get(args[3]);
        Set<String> packages = new TreeSet<>(Files.readAllLines(libres.resolve("packages.txt")));
        packages.addAll(APP_TABLE_PACKAGES);
        packages.removeAll(KEPT);
        packages.removeIf(String::isBlank);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", main.resolve("res").toString()));
        for (String dir : Files.readAllLines(libres.resolve("dirs.txt"))) {
            if (!dir.isBlank()) { cmd.add("-S"); cmd.add(dir); }
        }
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        cmd.addAll(List.of("-F", apk.toString(), "-J", rDir.toString(), "--extra-packages", String.join(":", packages)));
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // core's ColorStateListInflaterCompat reads the android:lStar index that rule 5 took out of the table
        try (var s = Files.walk(rDir)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).toList()) {
                String text = Files.readString(r);
                String patched = text.replaceFirst("(public static final int ColorStateListItem_lStar = (\\d+);)",
                        "$1\n        public static final int ColorStateListItem_android_lStar = $2;");
                if (!patched.equals(text)) Files.writeString(r, patched);
            }
        }
    }
}
