import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Build step of the app module: copies the first commit's sources (args: source root, exclusion list or
 * "none", staging folder) into the folder that both compilers read, leaving out the files that the
 * exclusion list names (one path a line, relative to the source root; # starts a comment).
 */
public class StageSources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), out = Paths.get(args[2]);
        Set<String> excluded = new HashSet<>();
        if (!args[1].equals("none")) {
            for (String line : Files.readAllLines(Paths.get(args[1]))) {
                String l = line.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(l);
            }
        }
        if (Files.exists(out)) {
            try (var s = Files.walk(out)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
        }
        try (var s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
            }
        }
    }
}
