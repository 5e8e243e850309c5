/*
 * Runs one media job chosen by TaskType on obj, its owner. Type 0 parses a theme template into
 * AppState and opens the picker; type 2 deletes temporary files and saves the video, then starts
 * type 1 to publish it and open the preview; type 4 lists imported audio, then starts type 3 to
 * add device MP3s; type 5 lists device MP4s; other types publish a FileCopyTask's video and open
 * the player. Types 1 and 3 receive the earlier task as obj and reach the owner through its obj.
 * Worker-thread steps fill the query lists or AppState for the UI-thread steps to apply.
 */
package app.ui2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.vungle.warren.f_2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media3.MediaFileHelper;
import app.music.online.OfflineMusicFragment;
import app.music.online.VideoPickerFragment;
import app.slideshow.data.AppState;
import app.slideshow.internal.FileCopyTask;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.PlayVideoActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeStoryCreateActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeVideoPreviewActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.model.ImageJsonDataMaster;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;
import ph.talrolor.photoslideshowwithmusic.model.VideoInfo;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class MediaLoadTask extends AsyncTask
{
    /**
     * The runtime type depends on TaskType: ThemePlayerViewActivity for 0,
     * ThemeStoryCreateActivity for 2, OfflineMusicFragment for 4, VideoPickerFragment for 5, the
     * previous MediaLoadTask for 1 and 3, and FileCopyTask for any other value. A mismatch throws
     * ClassCastException at the first cast.
     */
    public final Object obj;
    /**
     * onPreExecute, doInBackground and onPostExecute each switch on this value, so it must keep
     * the value given at construction for the whole run.
     */
    public int TaskType;
    /**
     * Filled on the worker thread by publish() for type 3 and appended to the fragment's allMusic
     * on the UI thread in finishExport(). Each task instance collects its own results.
     */
    private final ArrayList<MusicInfo> queriedMusic = new ArrayList<>();
    /**
     * Filled by loadMedia() for type 5 and appended to the picker's allVideos in finishLoading().
     */
    private final ArrayList<VideoInfo> queriedVideos = new ArrayList<>();

    /**
     * Shortcut for type 0, the template-parsing job run from the theme player screen.
     */
    public MediaLoadTask(final ThemePlayerViewActivity ref)
    {
        this(ref, 0);
    }

    /**
     * taskType must match the class of ref as listed for obj. Types 1 and 3 expect the
     * MediaLoadTask that started them.
     */
    public MediaLoadTask(final Object ref, final int taskType)
    {
        TaskType = taskType;
        obj = ref;
    }


    /**
     * Runs on the UI thread before doInBackground.
     */
    @Override
    public final void onPreExecute()
    {
        // Types 0, 1 and 2, and any other value, only call super. Types 3, 4 and 5 set the owner's
        // lists before the worker runs.
        switch (TaskType)
        {
            case 0:
                super.onPreExecute();
                return;
            // Type 3 starts after type 4 has set filteredMusic, so the imported files go into
            // allMusic first. The device MP3s that type 3 finds later are appended after them.
            case 3:
            {
                super.onPreExecute();
                final OfflineMusicFragment fragment = ((OfflineMusicFragment) ((MediaLoadTask) obj).obj);
                if (fragment.filteredMusic.size() > 0)
                {
                    final OfflineMusicFragment subFragment = (OfflineMusicFragment) ((MediaLoadTask) obj).obj;
                    final ArrayList<MusicInfo> arrayList = subFragment.allMusic;
                    arrayList.addAll(subFragment.filteredMusic);
                }
            }
            return;
            // Type 4 empties allMusic so that a reload does not duplicate entries; the chained
            // type 3 task then refills it.
            case 4:
            {
                super.onPreExecute();
                final OfflineMusicFragment fragment = (OfflineMusicFragment) obj;
                if (fragment.allMusic.size() > 0)
                {
                    fragment.allMusic.clear();
                }
            }
            return;
            // Type 5 empties allVideos for the same reason before its fresh query.
            case 5:
            {
                super.onPreExecute();
                final VideoPickerFragment vpFragment = (VideoPickerFragment) obj;
                if (vpFragment.allVideos.size() > 0)
                {
                    vpFragment.allVideos.clear();
                }
            }
            return;
            default:
                super.onPreExecute();
        }
    }

    /**
     * Runs on the worker thread. Types 1 and 3, and any other value, go through publish() and
     * return null. Types 2, 4 and 5 go through loadMedia() and return TRUE. Type 0 parses the
     * template inline and returns null.
     */
    @Override
    public final Object doInBackground(final Object[] params)
    {
        switch (TaskType)
        {
            case 0:
                // Only the first entry, the template file path, is read; an empty array throws
                // inside the try and is swallowed.
                final String[] paths = (String[]) params;
                // Any exception, such as a missing key or bad number, is swallowed, which can
                // leave themeSlots holding only the entries parsed before the failure.
                try
                {
                    final ThemePlayerViewActivity ref = (ThemePlayerViewActivity) obj;
                    final String contentString = ThemePlayerViewActivity.readFileText(paths[0]);
                    // themeSlots is appended to here, not cleared, so slots from an earlier
                    // template remain until type 2's finishLoading clears them.
                    AppState.templateJson = new JSONObject(contentString);
                    final JSONArray jsonSimpleObjects = AppState.templateJson.getJSONArray("images");

                    // Each image entry needs name, w, h, prefix and postfix; its path is
                    // imagePath/themeFolderName/name, so "a.png" in folder "f1" gives
                    // imagePath/f1/a.png.
                    for (int i = 0; i < jsonSimpleObjects.length(); i++)
                    {
                        final JSONObject jsonSimple = jsonSimpleObjects.getJSONObject(i);
                        final String path = AppState.imagePath + "/" + AppState.themeFolderName + "/" + jsonSimple.getString("name");
                        final String imageName = jsonSimple.getString("name");
                        final int width = jsonSimple.getInt("w");
                        final int height = jsonSimple.getInt("h");
                        final JSONArray prefixArray = jsonSimple.getJSONArray("prefix");
                        final JSONArray postfixArray = jsonSimple.getJSONArray("postfix");
                        final ImageJsonDataMaster imageMaster = new ImageJsonDataMaster(imageName, width, height, path, prefixArray, postfixArray);
                        AppState.themeSlots.add(imageMaster);
                    }

                    // An error at this step leaves the image slots added but videoDurationSeconds
                    // unchanged.
                    JSONObject global = AppState.templateJson.getJSONObject("video");
                    // The duration is stored as a string and truncated to int, so "15" gives
                    // videoDurationSeconds 15.
                    final long duration = Long.parseLong(global.getString("duration"));
                    AppState.videoDurationSeconds = (int) duration;

                } catch (Exception ignored)
                {
                }

                return null;

            case 1:
                publish();
                return null;

            case 2:
                return loadMedia();

            case 3:
                publish();
                return null;

            case 4:
                return loadMedia();

            case 5:
                return loadMedia();

            default:
                publish();
                return null;
        }
    }

    /**
     * Runs on the UI thread with doInBackground's result. The casts match what each type returned:
     * null for the publish types and TRUE for the loadMedia types.
     */
    @Override
    public final void onPostExecute(final Object result)
    {
        switch (TaskType)
        {
            case 0:
                // The loading dialog is dismissed and download re-enabled before the picker opens,
                // whether or not parsing succeeded.
                final Dialog dialog = ((ThemePlayerViewActivity) obj).loadingDialog;
                if (dialog != null && dialog.isShowing())
                {
                    ((ThemePlayerViewActivity) obj).loadingDialog.dismiss();
                }

                ((ThemePlayerViewActivity) obj).download.setEnabled(true);

                try
                {
                    AppState.currentScreen = "theme";
                    ThemePlayerViewActivity playerActivity = (ThemePlayerViewActivity) obj;
                    final f_2 startSelectionBuilder = new f_2(playerActivity);
                    startSelectionBuilder.m();
                    final ImagePickerConfig config = (ImagePickerConfig) startSelectionBuilder.e;
                    // The picker limit is the number of parsed slots, for example 5 for a template
                    // with five images, or 0 if parsing failed before any slot was added.
                    config.limit = AppState.themeSlots.size();
                    config.folderMode = true;
                    config.folderTitle = "Albums";
                    config.imageTitle = ((ThemePlayerViewActivity) obj).getString(R.string.select_pictures);
                    config.showCamera = false;
                    startSelectionBuilder.j();
                    // The player screen finishes only after the picker has started; if no activity
                    // can handle the request, the catch shows a toast and the screen stays open.
                    startSelectionBuilder.s(553);
                    ((ThemePlayerViewActivity) obj).finish();
                } catch (final ActivityNotFoundException e)
                {
                    Toast.makeText(((ThemePlayerViewActivity) obj), "No image sources available.", Toast.LENGTH_SHORT).show();
                }

                return;
            case 1:
                finishExport((Void) result);
                return;
            case 2:
                finishLoading((Boolean) result);
                return;
            case 3:
                finishExport((Void) result);
                return;
            case 4:
                finishLoading((Boolean) result);
                return;
            case 5:
                finishLoading((Boolean) result);
                return;
            default:
                finishExport((Void) result);
        }
    }

    /**
     * UI-thread tail of types 2, 4 and 5. Types 2 and 4 each start a follow-up task with this task
     * as its owner, which is why types 1 and 3 reach the activity or fragment through obj.obj.
     */
    public final void finishLoading(final Boolean result)
    {
        switch (TaskType)
        {
            case 2:
                super.onPostExecute(result);
                // Type 2 clears the template slots once their selected files are deleted, so the
                // next template starts from an empty list.
                final ArrayList<ImageJsonDataMaster> list = AppState.themeSlots;
                if (list.size() > 0)
                {
                    list.clear();
                }

                (new MediaLoadTask(this, 1)).execute(new Void[0]);
            return;
            // Type 4 chains type 3 in the same way; type 3 then merges filteredMusic and the
            // device query into the fragment.
            case 4:
                super.onPostExecute(result);
                (new MediaLoadTask(this, 3)).execute(new Void[0]);
                return;
            default:
                super.onPostExecute(result);
                // Only type 5 reaches this branch, because onPostExecute sends just types 2, 4 and
                // 5 here.
                VideoPickerFragment vf = (VideoPickerFragment) obj;
                vf.allVideos.addAll(queriedVideos);
                // If no videos were found, the adapter is not notified.
                if (vf.allVideos.size() > 0)
                {
                    vf.adapter.notifyDataSetChanged();
                }
        }
    }

    /**
     * UI-thread tail of types 1 and 3 and of any other value, each acting on what publish()
     * produced.
     */
    public final void finishExport(final Void result)
    {
        switch (TaskType)
        {
            case 1:
                super.onPostExecute(result);
                // Runs after publish(), which on API 28 and below still needed outputVideoPath as the file
                // path, so this reset must come after it; savedVideoUri must be non-null here or
                // toString() throws.
                AppState.musicPathOrUri = null;
                AppState.musicDisplayName = null;
                AppState.musicLengthSeconds = 0;
                AppState.musicStartSeconds = 0;
                AppState.themeVideoPath = null;
                AppState.videoDurationSeconds = 0;
                AppState.outputVideoPath = null;
                ((ThemeStoryCreateActivity) (((MediaLoadTask) obj)).obj).startActivity((new Intent((ThemeStoryCreateActivity) ((MediaLoadTask) obj).obj, ThemeVideoPreviewActivity.class)).putExtra("vpath", AppState.savedVideoUri.toString()));
                ((ThemeStoryCreateActivity) ((MediaLoadTask) obj).obj).finish();
                return;
            // Type 3 appends the device MP3s after the imported files that onPreExecute already
            // put into allMusic.
            case 3:
                super.onPostExecute(result);
                (((OfflineMusicFragment) ((MediaLoadTask) obj).obj).allMusic).addAll(queriedMusic);
                if ((((OfflineMusicFragment) ((MediaLoadTask) obj).obj).allMusic).size() > 0)
                {
                    (((OfflineMusicFragment) ((MediaLoadTask) obj).obj).adapter).notifyDataSetChanged();
                }

                return;
            default:
                super.onPostExecute(result);
                SlideMakerActivity FA1 = ((FileCopyTask) obj).activity;
                if (FA1.nativeAdDialog != null && !FA1.isFinishing())
                {
                    ((FileCopyTask) obj).activity.nativeAdDialog.dismiss();
                }

                // Same state reset as type 1, done after publish() has used outputVideoPath.
                AppState.musicDisplayName = null;
                AppState.musicPathOrUri = null;
                AppState.outputVideoPath = null;
                // Unlike the type 1 reset, this one also clears the transitions and the selected
                // transition row, and it leaves the theme and music timing fields alone.
                AppState.transitions = null;
                AppState.selectedTransitionRow = 0;
                ((FileCopyTask) obj).activity.startActivity((new Intent(((FileCopyTask) obj).activity, PlayVideoActivity.class)).putExtra("vpath", AppState.savedVideoUri.toString()));
                ((FileCopyTask) obj).activity.finish();
        }
    }

    public final void publish()
    {
        // An is_pending value of 0 makes the saved MediaStore item visible to other apps once
        // writing is done.
        final Integer val = 0;
        switch (TaskType)
        {
            // Type 1 reaches ThemeStoryCreateActivity through the type 2 task held in obj.
            case 1:
                try
                {
                    // API 29 and above update the row at savedVideoUri; older releases pass the
                    // file at the path held in outputVideoPath.
                    if (Build.VERSION.SDK_INT > 28)
                    {
                        final ContentValues values = new ContentValues();
                        values.put("is_pending", val);
                        ((ThemeStoryCreateActivity) (((MediaLoadTask) obj).obj)).getContentResolver().update(AppState.savedVideoUri, values, null, null);
                    } else
                    {
                        AppState.addVideoToGallery((ThemeStoryCreateActivity) ((MediaLoadTask) obj).obj, new File(AppState.outputVideoPath));
                    }
                } catch (final NullPointerException e)
                {
                    // A NullPointerException, for example from a null outputVideoPath on older
                    // releases, is only printed, and onPostExecute still runs.
                    e.printStackTrace();
                }

                return;
            case 3:
                final OfflineMusicFragment fragment = (OfflineMusicFragment) ((MediaLoadTask) obj).obj;
                try
                {
                    // Newest files come first. The selection keeps rows whose _data path ends in
                    // .mp3 and whose duration is over 1000 ms, so a 0.8 s clip is dropped.
                    String str = "date_added DESC";
                    String[] queryArgs = new String[]{"%.mp3", "1000"};
                    // API 29 and above query the external volume by name; older releases use the
                    // fixed external content URI.
                    Cursor cursor = fragment.getActivity().getContentResolver().query(Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data LIKE ? AND duration > ? ", queryArgs, str);
                    if (cursor != null)
                    {
                        if (cursor.getCount() > 0)
                        {
                            while (cursor.moveToNext())
                            {
                                int idCol = cursor.getColumnIndexOrThrow("_id");
                                long id = cursor.getLong(idCol);
                                int nameCol = cursor.getColumnIndexOrThrow("_display_name");
                                String name = cursor.getString(nameCol);
                                int pathCol = cursor.getColumnIndexOrThrow("_data");
                                String path = cursor.getString(pathCol);
                                int durCol = cursor.getColumnIndexOrThrow("duration");
                                long duration = cursor.getLong(durCol);
                                // Device tracks differ from the imported files built in loadMedia
                                // only in the last flag, which is true here and false there.
                                MusicInfo info = new MusicInfo(id, name, path, duration, false, false, true);
                                queriedMusic.add(info);

                            }
                        }
                        cursor.close();
                    }


                } catch (final NullPointerException | ArrayIndexOutOfBoundsException ignored)
                {
                }
            return;
            // For any other value, the publish step is the same as type 1 but uses the
            // FileCopyTask's activity.
            default:
                try
                {
                    if (Build.VERSION.SDK_INT > 28)
                    {
                        final ContentValues values = new ContentValues();
                        values.put("is_pending", val);
                        ((FileCopyTask) obj).activity.getContentResolver().update(AppState.savedVideoUri, values, null, null);
                    } else
                    {
                        AppState.addVideoToGallery(((FileCopyTask) obj).activity, new File(AppState.outputVideoPath));
                    }

               } catch (final NullPointerException e)
               {
                   e.printStackTrace();
               }
        }
    }

    /**
     * Worker-thread step for types 2, 4 and 5. Every branch returns TRUE, so finishLoading never
     * receives a failure flag.
     */
    public final Boolean loadMedia()
    {
        int index;
        switch (TaskType)
        {
            case 2:
                try
                {
                    // Type 2 first removes the temporary media and temp directories, then each
                    // slot's selected image file.
                    MediaFileHelper.deleteRecursively(MediaFileHelper.tempMediaDir);
                    MediaFileHelper.deleteRecursively(MediaFileHelper.tempDir);
                    for (index = 0; index < AppState.templateItems.size(); ++index)
                    {
                        MediaFileHelper.deleteRecursively(new File((AppState.themeSlots.get(index)).getSelectedPath()));
                    }

                    // On API 29 and above the output is saved to savedVideoUri; below that, a null
                    // ffmpegCommand takes the no-selection path, otherwise sample.mp4 and the file
                    // at themeVideoPath are deleted.
                    if (Build.VERSION.SDK_INT > 28)
                    {
                        ThemeStoryCreateActivity.saveVideoToUri((ThemeStoryCreateActivity) obj, AppState.savedVideoUri);
                    } else if (AppState.ffmpegCommand == null)
                    {
                        ThemeStoryCreateActivity.moveOutputVideo((ThemeStoryCreateActivity) obj);
                    } else
                    {
                        if ((new File((MediaFileHelper.themeVideoInternalDir).getAbsolutePath() + "/sample.mp4")).exists())
                        {
                            MediaFileHelper.deleteRecursively(new File((MediaFileHelper.themeVideoInternalDir).getAbsolutePath() + "/sample.mp4"));
                        }

                        MediaFileHelper.deleteRecursively(new File(AppState.themeVideoPath));
                    }
                } catch (final ArrayIndexOutOfBoundsException ignored)
                {
                }

                // This is reached whether or not an ArrayIndexOutOfBoundsException cut the cleanup
                // short.
                return Boolean.TRUE;

            case 4:
                final OfflineMusicFragment fragment = (OfflineMusicFragment) obj;
                final ArrayList<MusicInfo> arrayList = new ArrayList<>();
                // Type 4 reads imported audio from the .temp_music folder in the app's files
                // directory and records that folder in the shared MediaFileHelper.tempAudioDir.
                MediaFileHelper.tempAudioDir = new File(fragment.getContext().getFilesDir(), ".temp_music");

                final File[] fileArray;
                if (MediaFileHelper.tempAudioDir.exists())
                {
                    // listFiles() returns null when the folder cannot be listed; that case is
                    // handled like an empty folder.
                    fileArray = MediaFileHelper.tempAudioDir.listFiles();
                    if (fileArray != null && fileArray.length > 0)
                    {

                        for (index = 0; index < fileArray.length; ++index)
                        {
                            // Every imported file gets this same fixed id, so ids do not tell
                            // these entries apart.
                            long id = Long.parseLong("544");
                            String fileName = fileArray[index].getName();
                            String filePath = fileArray[index].getAbsolutePath();
                            File file = new File(fileArray[index].getAbsolutePath());
                            String fallbackDuration = "10000";
                            String durationText;
                            // The duration is read from the file's metadata in milliseconds. A
                            // read failure or a missing value falls back to 10000, which is 10
                            // seconds.
                            try
                            {
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                try
                                {
                                    retriever.setDataSource(file.getAbsolutePath());
                                    durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                } finally
                                {
                                    // release() runs in finally, so the retriever is freed even
                                    // when setDataSource throws.
                                    retriever.release();
                                }
                            } catch (final Exception e)
                            {
                                durationText = "10000";
                            }

                            MusicInfo musicInfo = new MusicInfo(id, fileName, filePath, Long.parseLong(durationText != null ? durationText : fallbackDuration), false, false, false);
                            arrayList.add(musicInfo);
                        }
                    }
                } else
                {
                    // A missing folder is created and the list stays empty.
                    MediaFileHelper.tempAudioDir.mkdir();
                }

                // filteredMusic is replaced on the worker thread; the chained type 3 task reads it
                // in its onPreExecute.
                fragment.filteredMusic = arrayList;
                return Boolean.TRUE;
            default:
                // Only type 5 reaches this branch.
                VideoPickerFragment vFragment = (VideoPickerFragment) obj;
                try
                {
                    String str = "date_added DESC";
                    // Same filter as the music query: paths ending in .mp4, longer than 1000 ms,
                    // newest first.
                    String[] queryArgs = new String[]{"%.mp4", "1000"};
                    Cursor cursor = vFragment.getActivity().getContentResolver().query(Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data LIKE ? AND duration > ? ", queryArgs, str);

                    if (cursor != null)
                    {
                        if (cursor.getCount() > 0)
                        {
                            while (cursor.moveToNext())
                            {
                                VideoInfo info = new VideoInfo(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("_data")),
                                        cursor.getLong(cursor.getColumnIndexOrThrow("duration")), false, true);
                                queriedVideos.add(info);
                            }
                        }
                        cursor.close();
                    }

                } catch (final NullPointerException | ArrayIndexOutOfBoundsException e)
                {
                    // Errors are logged under the tag "Error", and the task still returns TRUE
                    // with whatever rows were read.
                    Log.d("Error", e.getMessage());
                }
                return Boolean.TRUE;
        }
    }
}
