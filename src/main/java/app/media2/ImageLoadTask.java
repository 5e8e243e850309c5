/*
 * Queries the MediaStore for images or videos, builds Image entries newest first, and can group
 * them into albums by bucket name. The results go to the main thread through the callback's
 * AdBridge. The params bridge supplies the Context as source and the projections, payload for
 * images and target for videos. Every row reads its columns by the names in payload, index 0 id, 1
 * name, 2 path and 3 bucket. A null cursor is reported as a NullPointerException inside an
 * EditTask of kind 2. Otherwise a JsEvalTask of kind 15 carries the image list and the album list,
 * or null.
 */
package app.media2;

import app.editor.DelegatingTask;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.tasks.EditTask;

import app.slideshow.data.AppState;

import app.ads.JsEvalTask;

import app.ads2.AdBridge;

import app.albums.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

public final class ImageLoadTask implements Runnable {

    public final AdBridge params;

    public final boolean useVideoUri;

    public final boolean isVideo;

    public final ArrayList excludedFiles;

    public final boolean groupByFolder;

    public final boolean allowGif;

    public final DelegatingTask callback;

    public ImageLoadTask(
            AdBridge parsed,
            boolean groupByFolder,
            boolean isVideo,
            boolean useVideoUri,
            boolean allowGif,
            ArrayList excludedPaths,
            DelegatingTask callback
    ) {
        this.params = parsed;
        this.groupByFolder = groupByFolder;
        this.useVideoUri = useVideoUri;
        this.allowGif = allowGif;
        this.isVideo = isVideo;
        // Set in the constructor, not in run, so the global mode changes as soon as the task is
        // built, even if it never runs.
        AppState.isVideoMode = isVideo;
        this.excludedFiles = excludedPaths;
        this.callback = callback;
    }

    /**
     * Either flag selects the video collection; Android 10 (Q) and later build the external-volume
     * URI explicitly, older releases use the fixed constant.
     */
    public final Uri contentUri() {
        if (isVideo || useVideoUri) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public void run() {
        Cursor cursor = null;
        if (isVideo) {
            String selection = MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=?";
            // Only these three MIME types match; other video formats are left out of the results.
            String[] selectionArgs = {"video/mp4", "video/3gp", "video/mkv"};
            cursor = ((Context) params.source).getContentResolver().query(
                    contentUri(),
                    (String[]) params.target,
                    selection,
                    selectionArgs,
                    MediaStore.Images.ImageColumns.DATE_ADDED
            );

        } else {
            String[] projection = (String[]) params.payload;
            String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " +
                    MediaStore.Images.Media.MIME_TYPE + "=? or " +
                    MediaStore.Images.Media.MIME_TYPE + "=? or " +
                    MediaStore.Images.Media.MIME_TYPE + "=?";
            String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg", "image/*"};
            cursor = ((Context) params.source).getContentResolver().query(
                    contentUri(),
                    projection,
                    selection,
                    selectionArgs,
                    MediaStore.Images.ImageColumns.DATE_ADDED
            );
        }

        if (cursor == null) {
            // The error is posted to the callback on the main thread, and run returns without
            // building any list.
            NullPointerException error = new NullPointerException();
            ((AdBridge) callback.target).postToMainThread(new EditTask(callback, error, 2));
            return;
        }


        ArrayList<Image> images = new ArrayList<>();

        Map<String, Album> folderMap = groupByFolder ? new HashMap<String, Album>() : null;

        // The sort is DATE_ADDED ascending, so walking from the last row back to the first yields
        // the newest items first.
        if (cursor.moveToLast()) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no
                // column named by payload[2].
                String path = cursor.getString(cursor.getColumnIndexOrThrow(((String[]) params.payload)[2]));
                File file = null;
                // A null or empty path leaves file null, and the whole row is skipped.
                if (path != null && !path.isEmpty()) {
                    try {
                        file = new File(path);
                    } catch (Exception e) {
                        // an unusable path leaves the entry without a file
                    }
                }
                if (file != null) {
                    // File.equals compares path strings, so an entry is excluded only if its path
                    // is spelled exactly as in excludedFiles.
                    if (excludedFiles != null && excludedFiles.contains(file)) {
                        // In a do-while, continue jumps to the moveToPrevious test, so a skipped
                        // row still moves the cursor back.
                        continue;
                    }

                    if (!allowGif) {
                        String extension = "";
                        // getFileExtensionFromUrl returns an extension, not a MIME type. When it
                        // returns empty, the text after the last dot is used instead. The
                        // comparison ignores case, so both photo.GIF and photo.gif are dropped.
                        String mimeType = MimeTypeMap.getFileExtensionFromUrl(path);
                        if (TextUtils.isEmpty(mimeType)) {
                            if (path.contains(".")) {
                                extension = path.substring(path.lastIndexOf(".") + 1, path.length());
                            }
                        } else {
                            extension = mimeType;
                        }

                        if (extension.equalsIgnoreCase("gif")) {
                            continue;
                        }
                    }

                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(((String[]) params.payload)[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(((String[]) params.payload)[1]));
                    String bucket = cursor.getString(cursor.getColumnIndexOrThrow(((String[]) params.payload)[3]));
                    Image image = new Image(name, path, id);
                    images.add(image);

                    // Each image goes into both the flat list and its bucket's album; a null
                    // bucket name is a valid HashMap key and forms its own album.
                    if (folderMap != null) {
                        Album folder = folderMap.get(bucket);
                        if (folder == null) {
                            folder = new Album(bucket);
                            folderMap.put(bucket, folder);
                        }

                        folder.images.add(image);

                    }
                }
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        ArrayList<Album> folders = null;

        // Albums are built only when grouping is on and at least one image was kept; otherwise
        // folders stays null.
        if (folderMap != null && folderMap.size() > 0) {
            folders = new ArrayList<>(folderMap.values());

            if (folders.size() > 0) {
                // This album is put into the map after its values were copied, so the list holds
                // it once, at index 0, with every kept image.
                Album folder = new Album("All Photos");
                folderMap.put("All Photos", folder);
                folder.images.addAll(images);
                folders.add(0, folder);
            }
        }

        ((AdBridge) callback.target).postToMainThread(new JsEvalTask(callback, images, 15, folders));
    }
}
