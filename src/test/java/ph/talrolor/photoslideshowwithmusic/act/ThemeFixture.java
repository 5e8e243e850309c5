package ph.talrolor.photoslideshowwithmusic.act;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import testing.Ffmpeg;
import testing.Ui;

/**
 * The theme data the API stand-in serves, made with the host's ffmpeg: categories, themes (12 in
 * category 1, two pages), thumbnails, a preview video, and theme zips holding python.json, three
 * slot images, a sound and output.mp4; also the remote config that names the API and the command
 * fragments.
 */
final class ThemeFixture {
    /** The fragments of the remote config that the python.json placeholders name. */
    static final String FRAGMENTS = "\"fc\":\"-filter_complex\",\"am\":\"-map\",\"ov\":\"overlay\",\"zm\":\"zoompan\",\"fd\":\"fade\"";

    static final String PYTHON_JSON = "{\"images\":["
            + slot("red.jpg") + "," + slot("green.jpg") + "," + slot("blue.jpg") + "],"
            + "\"video\":{\"duration\":\"3\"},\"e\":[],"
            + "\"static_inputs\":[{\"name\":\"sound.m4a\",\"prefix\":[\"-i\"],\"postfix\":[]}],"
            + "\"m\":[\"{pythoncomplex}\"],"
            + "\"r\":[\"[0:v]scale=320:240,setsar=1,{pythonf}=t=in:d=0.3[a];[1:v]scale=320:240,setsar=1[b];"
            + "[2:v]scale=320:240,setsar=1,{pythonz}=z=1.1:d=1:s=320x240[c];[a][b][c]concat=n=3:v=1:a=0[v0];"
            + "[4:v]scale=40:40[l];[v0][l]{pythono}=10:10[v]\"],"
            + "\"i\":[],\"n\":[\"{pythonmerge}\",\"[v]\"],\"g\":[\"{pythonmerge}\",\"3:a\"],"
            + "\"c\":[\"-c:v\",\"mpeg4\"],\"o\":[],\"d\":[\"-t\",\"3\"],\"s\":[\"-pix_fmt\",\"yuv420p\"]}";

    private static String slot(String name) {
        return "{\"name\":\"" + name + "\",\"w\":320,\"h\":240,\"prefix\":[\"-loop\",\"1\",\"-t\",\"1\",\"-i\"],\"postfix\":[]}";
    }

    /** A still image of one colour (jpg or png by its name). */
    static File image(File file, String color, String size) {
        return Ffmpeg.make(file, "-f", "lavfi", "-i", "color=c=" + color + ":s=" + size, "-frames:v", "1");
    }

    static File sound(File file, int seconds) {
        return Ffmpeg.make(file, "-f", "lavfi", "-i", "sine=d=" + seconds);
    }

    static File video(File file, int seconds) {
        return Ffmpeg.make(file, "-f", "lavfi", "-i", "testsrc=s=160x120:d=" + seconds, "-f", "lavfi", "-i", "sine=d=" + seconds,
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
    }

    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The theme folder as its zip holds it: python.json, the slot images, the sound, output.mp4. */
    static File themeFolder(File dir) throws IOException {
        dir.mkdirs();
        write(new File(dir, "python.json"), PYTHON_JSON);
        image(new File(dir, "red.jpg"), "red", "200x150");
        image(new File(dir, "green.jpg"), "green", "200x150");
        image(new File(dir, "blue.jpg"), "blue", "200x150");
        sound(new File(dir, "sound.m4a"), 3);
        video(new File(dir, "output.mp4"), 1);
        return dir;
    }

    /** Zips a folder under its own name; extra entries (name, text) are added at the start. */
    static File zip(File folder, File zip, String... extra) throws IOException {
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i + 1 < extra.length; i += 2) {
                out.putNextEntry(new ZipEntry(extra[i]));
                out.write(extra[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            out.putNextEntry(new ZipEntry(folder.getName() + "/"));
            out.closeEntry();
            for (File f : folder.listFiles()) {
                out.putNextEntry(new ZipEntry(folder.getName() + "/" + f.getName()));
                out.write(Files.readAllBytes(f.toPath()));
                out.closeEntry();
            }
        }
        return zip;
    }

    static String theme(int id, String title, String zip) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"video_url\":\"{base}files/preview.mp4\","
                + "\"thumb_url\":\"{base}files/thumb.png\",\"width\":320,\"height\":240,\"is_hot\":\"0\",\"is_new\":\"1\","
                + "\"zip\":\"" + zip + "\",\"zip_url\":\"{base}files/" + zip + "\"}";
    }

    /**
     * The API's data folder: categories 1 "Love" (12 themes, the first two with real zips: love.zip
     * and a zip with an entry that leaves the folder) and 2 "Birthday" (one theme); 3 "Travel" has none.
     */
    static File apiData(File data) throws IOException {
        write(new File(data, "category.json"), "[{\"id\":\"1\",\"name\":\"Love\",\"image_url\":\"{base}files/thumb.png\"},"
                + "{\"id\":\"2\",\"name\":\"Birthday\",\"image_url\":\"{base}files/thumb.png\"},"
                + "{\"id\":\"3\",\"name\":\"Travel\",\"image_url\":\"{base}files/thumb.png\"}]");
        StringBuilder love = new StringBuilder("[" + theme(1, "Love 1", "love.zip") + "," + theme(2, "Love 2", "evil.zip"));
        for (int i = 3; i <= 12; i++) {
            love.append(",").append(theme(i, "Love " + i, "love" + i + ".zip"));
        }
        write(new File(data, "themes/1.json"), love.append("]").toString());
        write(new File(data, "themes/2.json"), "[" + theme(20, "Cake", "cake.zip") + "]");
        write(new File(data, "themes/3.json"), "[]");
        File files = new File(data, "files");
        files.mkdirs();
        image(new File(files, "thumb.png"), "yellow", "32x24");
        video(new File(files, "preview.mp4"), 1);
        File love1 = themeFolder(new File(data, "src/love"));
        zip(love1, new File(files, "love.zip"));
        File evil = themeFolder(new File(data, "src/evil"));
        zip(evil, new File(files, "evil.zip"), "../escaped.txt", "outside");
        return data;
    }

    /** The remote config: its "data" is the MainAds JSON naming the API and the fragments. */
    static void remoteConfig(String baseUrl) throws IOException {
        Ui.remoteConfig("{\"appBz\":\"" + baseUrl + "\"," + FRAGMENTS + ",\"Admob\":{}}");
    }

    private ThemeFixture() {
    }
}
