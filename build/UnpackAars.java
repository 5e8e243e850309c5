/*
 * Turns the AARs in a folder into inputs for the javac and aapt steps, in two passes. The first
 * pass goes through the AARs in name order: it unpacks their jars into the shared classes folder
 * and reads each manifest's package. It copies res files except those in folders qualified for API
 * 30 or higher, and keeps every class file's bytes to look for references to that package's R. The
 * second pass first gathers macro definitions from all copied XML and only then rewrites values
 * and layout files and expands macros, so a macro defined in one library is resolved in another.
 * The two list files are written last.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of the libs module: unpacks each AAR that Maven copied (args: aar folder, classes folder,
 * res output folder). Classes of classes.jar and libs/*.jar go to the module's classes; res goes to
 * libres/NAME/res, filtered for Debian's aapt v1 (shared/BUILD.md, rules 1 to 7); libres/dirs.txt lists
 * the res folders and libres/packages.txt the library packages whose code reads its own R.
 */
public class UnpackAars {
    /**
     * Finds a trailing API-level qualifier: "values-night-v31" yields 31, while "values" does not
     * match.
     */
    static final Pattern QUALIFIED_V = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), libres = Paths.get(args[2]);
        // Only the res output is wiped, so stale library folders vanish; the classes folder is
        // kept, and classes from earlier runs stay in it.
        deleteTree(libres);
        Files.createDirectories(classes);
        List<String> dirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        // Name order fixes the order of dirs.txt, and when two AARs hold the same class path, the
        // later one overwrites the earlier.
        Collections.sort(files);
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = libres.resolve(name).resolve("res");
            String pkg = null;
            boolean hasRes = false;
            // Holds each class file of this AAR as Latin-1 text, which maps one byte to one char,
            // so a plain substring search finds names in the constant pool.
            Set<String> classText = new HashSet<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(data, classes, classText);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package attribute; with none, pkg stays null and the AAR
                        // adds no package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("res/")) {
                        // The folder right under res/: "res/values-v31/values-v31.xml" gives
                        // "values-v31".
                        String folder = n.split("/")[1];
                        Matcher v = QUALIFIED_V.matcher(folder);
                        // values-v31 is skipped, values-v21 and values are kept.
                        if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                        hasRes = true;
                    }
                }
            }
            if (hasRes) dirs.add(res.toString());
            if (pkg != null) {
                String ref = pkg.replace('.', '/') + "/R";
                // The constant pool uses slashes: "com/x/R$" catches inner classes such as
                // R$string, and "com/x/R;" catches a descriptor such as Lcom/x/R;.
                for (String s : classText) if (s.contains(ref + "$") || s.contains(ref + ";")) { packages.add(pkg); break; }
            }
        }
        // rule 3: collect material's macros, then filter every XML file
        for (String d : dirs) for (Path f : xmlFiles(Paths.get(d))) {
            // When a macro name occurs twice, the last one read in dirs order wins.
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (String d : dirs) for (Path f : xmlFiles(Paths.get(d))) {
            String s = Files.readString(f), o = s;
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                s = MACRO.matcher(s).replaceAll("");
                // Both forms of an id element, self-closing and empty, become an item of type id.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value ends in %, such as 50%, becomes a generic item of type
                // dimen.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // Drops the android:lStar attr only inside the ColorStateListItem styleable; the
                // lookahead keeps the match from running past that styleable's closing tag.
                s = s.replaceAll("(<declare-styleable name=\"ColorStateListItem\">(?:(?!</declare-styleable>)[\\s\\S])*?)<attr name=\"android:lStar\"\\s*/>", "$1");
                // The format is removed from android: attrs in either attribute order.
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            }
            // Turns @id/ references into @+id/, so aapt creates ids that no values file declares.
            if (folder.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // The trailing < or quote anchors the name, so @macro/foo does not match inside
            // @macro/foobar; text and attribute uses are both replaced.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            if (!s.equals(o)) Files.writeString(f, s);
        }
        Files.createDirectories(libres);
        Files.write(libres.resolve("dirs.txt"), dirs);
        Files.write(libres.resolve("packages.txt"), packages);
    }

    static void unjar(byte[] jar, Path classes, Set<String> classText) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so among META-INF files only .SF ones are skipped.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/") && n.endsWith(".SF")) continue;
                byte[] data = in.readAllBytes();
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, data);
                if (n.endsWith(".class")) classText.add(new String(data, StandardCharsets.ISO_8859_1));
            }
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).toList(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their folders, so each folder is empty when it is
        // deleted.
        try (var s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q); }
    }
}
