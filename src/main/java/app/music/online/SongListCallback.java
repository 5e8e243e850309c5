package app.music.online;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;

import app.adapters2.MusicListAdapter2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ph.talrolor.photoslideshowwithmusic.model.FramesData;
import ph.talrolor.photoslideshowwithmusic.model.Music;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;

/**
 * Builds the online song list from the frames response and skips songs already recorded as
 * downloaded.
 */
public final class SongListCallback implements Callback {
    public final OnlineMusicFragment fragment;

    @Override
    public final void onResponse(Call request, Response response) {
        Object body = response.body();
        OnlineMusicFragment audioFragment = this.fragment;
        if (body != null) {
            FramesData framesData = (FramesData) body;
            if (framesData.getUser().musics != null) {
                for (Music musicInfo : framesData.getUser().musics) {
                    SQLiteOpenHelper sQLiteOpenHelper = audioFragment.musicRepository;
                    String fileName = new StringBuilder().append(musicInfo.music).append(".mp3").toString();
                    SQLiteDatabase readableDatabase = sQLiteOpenHelper.getReadableDatabase();
                    boolean downloaded = true;
                    // A song counts as downloaded when any musicdownloaded row has an mname equal
                    // to its name plus .mp3.
                    Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM musicdownloaded WHERE mname = ? ORDER BY id DESC", new String[]{fileName});
                    if (rawQuery.getCount() <= 0) {
                        rawQuery.close();
                        downloaded = false;
                    } else {
                        rawQuery.close();
                    }
                    if (!downloaded) {
                        try {
                            ArrayList musicList = audioFragment.musicList;
                            long parseLong = Long.parseLong("544");
                            String name = "" + musicInfo.music;
                            // The remote URL joins the response path, the song name and .mp3.
                            String path = framesData.getPath() + "/" + musicInfo.music + ".mp3";
                            String duration = musicInfo.duration;
                            // duration is "mm:ss"
                            long seconds = Integer.parseInt(duration.substring(0, 2)) * 60L
                                    + Integer.parseInt(duration.substring(3));
                            // Minutes must be two digits, e.g. 03:25 gives 205 s and 205000 ms. A
                            // value like 3:25 throws, and the song is skipped.
                            long durationMillis = TimeUnit.SECONDS.toMillis(seconds);
                            // A negative total falls back to 5000 ms.
                            if (durationMillis < 0L) {
                                durationMillis = 5000L;
                            }
                            musicList.add(new MusicInfo(parseLong, name, path, durationMillis, true, false, false));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // This runs on any response, even one with a null body, so the wheel always hides and the
        // list always shows.
        FragmentActivity activity = audioFragment.getActivity();
        ArrayList arrayList = audioFragment.musicList;
        audioFragment.trackAdapter = new MusicListAdapter2(activity, arrayList);
        MusicListAdapter2.activeSelection = audioFragment;
        audioFragment.recyclerView.setAdapter(audioFragment.trackAdapter);
        // 8 is View.GONE and 0 is View.VISIBLE.
        audioFragment.progressWheel.setVisibility(8);
        audioFragment.offlineLayout.setVisibility(8);
        audioFragment.recyclerView.setVisibility(0);
    }

    public SongListCallback(OnlineMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call request, Throwable th) {
    }
}
