/*
 * Runs one of three background jobs, chosen by which constructor built the task: copying a URL to
 * a given file, downloading a music track into the temp audio folder behind a progress dialog, or
 * listing sticker asset folders and building a tabbed sticker pager. The mode set by each
 * constructor routes onPreExecute, doInBackground, onProgressUpdate and onPostExecute through
 * matching switch cases. firstArg and secondArg carry per-mode values between those callbacks. In
 * mode 1, doInBackground overwrites them with the local path and file name, which onPostExecute
 * then reads, and the dialog created in onPreExecute is what progress updates drive.
 */
package app.media;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import errors.ErrorReporter;

import checks.ParameterChecks;

import app.media3.MediaFileHelper;
import app.music.online.OnlineMusicFragment;
import app.adapters2.MusicListAdapter2;
import app.slideshow.data.AppState;
import pager.PageItem;
import pager.PageItems;
import pager.FragmentPagerItemAdapter;
import stickers.StickerPageFragment;

import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;
import ph.talrolor.photoslideshowwithmusic.slideshow.StickerPickerActivity;
import ph.talrolor.photoslideshowwithmusic.smarttablayout.SmartTabLayout;

/**
 * Raw AsyncTask, so parameters, progress values and results are all Object and each mode casts
 * them to the types it expects.
 */
public final class MediaTask extends AsyncTask {

  /* 0: download to a file, 1: download music with progress, 2: load local stickers */
  public final int mode;

  /**
   * Mode 0 holds the URL string, mode 1 the local file path written during doInBackground, and
   * mode 2 the ViewPager.
   */
  public Object firstArg;
  /**
   * Mode 0 holds the output File, mode 1 the downloaded file name, and mode 2 the SmartTabLayout.
   */
  public Object secondArg;
  /**
   * Holds a FrameTexture, an OnlineMusicFragment or a StickerPickerActivity depending on mode;
   * every use casts it to that mode's type.
   */
  public final Object host;

  /**
   * Mode 0: only uriStr is null-checked, and outputFile is stored as given.
   */
  public MediaTask(final String uriStr, final File outputFile, final FrameTexture app) {
    mode = 0;
    ParameterChecks.checkNotNull(uriStr, "uriStr");
    this.firstArg = uriStr;
    this.secondArg = outputFile;
    this.host = app;
  }

  /**
   * Reads from firstArg rather than args, which are only null-checked. Returns true after a full
   * copy, false on any exception or short read, and null when reporting is disabled or a throwable
   * reaches the outer catches.
   */
  public final Boolean downloadFile(final String... args) {
    if (ErrorReporter.isDisabled(this)) {
      return null;
    }
    try {
      if (ErrorReporter.isDisabled(this)) {
        return null;
      }
      try {
        ParameterChecks.checkNotNull(args, "args");
        DataInputStream input = null;
        DataOutputStream output = null;
        try {
          final URL url = new URL((String) firstArg);
          // The connection is opened only to read the declared length; the bytes come from a
          // second stream opened by url.openStream.
          final URLConnection uc = url.openConnection();
          final int contentLength = uc.getContentLength();
          input = new DataInputStream(url.openStream());
          output = new DataOutputStream(new FileOutputStream((File) secondArg));
          final byte[] buffer = new byte[8192];
          long total = 0L;
          int readCount;
          while ((readCount = input.read(buffer)) != -1) {
            output.write(buffer, 0, readCount);
            total += readCount;
          }
          input.close();
          output.flush();
          output.close();
          // Example: a declared length of 1000 with 600 bytes copied gives false. An unknown
          // length of -1 skips the check, so any complete stream gives true.
          if (contentLength >= 0 && total < contentLength) {
            return false;
          }
          return true;
        } catch (final Exception exception) {
          return false;
        } finally {
          // Releases the streams on paths where an exception skipped the explicit closes above.
          closeQuietly(input);
          closeQuietly(output);
        }
      } catch (Throwable th) {
        ErrorReporter.report(this, th);
        return null;
      }
    } catch (Throwable th2) {
      ErrorReporter.report(this, th2);
      return null;
    }
  }

  /**
   * Runs off the UI thread. The result becomes the argument of onPostExecute.
   */
  @Override
  public final Object doInBackground(final Object[] array) {
    Object obj;
    switch (mode) {
    case 0: {
      obj = null;
      if (!ErrorReporter.isDisabled(this)) {
        try {
          if (!ErrorReporter.isDisabled(this)) {
            try {
              // Calling execute() with no arguments yields an Object[], so this cast throws. The
              // error is reported and null is returned, and onPostExecute's Boolean unboxing then
              // fails into its own catch.
              String[] args = (String[]) array;
              return downloadFile(args);
            } catch (Throwable th) {
              ErrorReporter.report(this, th);
            }
          }
        } catch (Throwable th2) {
          ErrorReporter.report(this, th2);
        }
      }
      return obj;
    }

    case 1: {
      // args[0] must be the track URL.
      String[] args = (String[]) array;
      final OnlineMusicFragment host = (OnlineMusicFragment) this.host;
      InputStream input = null;
      OutputStream output = null;
      try {
        URL url = new URL(args[0]);
        URLConnection connection = url.openConnection();
        connection.connect();
        int length = connection.getContentLength();
        input = new BufferedInputStream(url.openStream(), 8192);
        // Keeps the text after the last slash, so ".../music/song.mp3" gives "song.mp3". With no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        secondArg = args[0].substring(args[0].lastIndexOf("/") + 1, args[0].length());
        // onPostExecute reads this path from firstArg to repoint the track at the local copy.
        firstArg = (MediaFileHelper.tempAudioDir.getAbsolutePath() + "/" + secondArg);

        output = new FileOutputStream((String) firstArg);

        byte[] buffer = new byte[1024];
        long j = 0L;
        while (true) {
          int readCount = input.read(buffer);
          if (readCount == -1) {
            break;
          }
          j += (long) readCount;
          // Skips progress when the length is unknown (-1) or 0, avoiding division by zero.
          // Example: 1024 of 4096 bytes publishes "25".
          if (length > 0) {
            publishProgress(new String[] {"" + ((int) ((100 * j) / length))});
          }
          output.write(buffer, 0, readCount);
        }
        output.flush();
        output.close();
        input.close();

        // The result is null either way, so onPostExecute decides success from this flag alone.
        host.isPrepared = true;
      } catch (IOException e) {
        host.isPrepared = false;
        Log.e("Error +: ", e.getMessage());
      } catch (IllegalArgumentException | NullPointerException e2) {
        e2.printStackTrace();
      } finally {
        closeQuietly(input);
        closeQuietly(output);
      }
      return null;
    }

    default: {
      // Also handles any mode other than 0 and 1. Fills the six static sticker lists of
      // StickerPickerActivity from the asset folders.
      final StickerPickerActivity host = (StickerPickerActivity) this.host;
      try {
        StickerPickerActivity.flowerStickers =
            StickerPickerActivity.listAssetFiles(host, "sticker/flower");
        StickerPickerActivity.animalStickers =
            StickerPickerActivity.listAssetFiles(host, "sticker/animal");
        StickerPickerActivity.loveStickers =
            StickerPickerActivity.listAssetFiles(host, "sticker/love");
        StickerPickerActivity.foodStickers =
            StickerPickerActivity.listAssetFiles(host, "sticker/food");
        StickerPickerActivity.emojiStickers =
            StickerPickerActivity.listAssetFiles(host, "sticker/emoji");
        StickerPickerActivity.holidayStickers =
            StickerPickerActivity.listAssetFiles(host, "sticker/holiday");
      } catch (IndexOutOfBoundsException ignored) {
      }
      return null;
    }
    }
  }

  @Override
  public final void onPostExecute(final Object out) {
    switch (mode) {
    case 0: {
      if (ErrorReporter.isDisabled(this)) {
        return;
      }

      try {
        if (ErrorReporter.isDisabled(this)) {
          return;
        }

        // A null result, from a disabled or failed download, throws here and is reported by the
        // outer catch.
        boolean isSuccess = ((Boolean) out).booleanValue();
        if (ErrorReporter.isDisabled(this) || ErrorReporter.isDisabled(this)) {
          return;
        }

        // The host is notified only on success, and receives the output file.
        if (isSuccess) {
          try {
            ((FrameTexture) host).onFileDownloaded((File) secondArg);
          } catch (Throwable th) {
            ErrorReporter.report(this, th);
          }
        }
      } catch (Throwable th) {
        ErrorReporter.report(this, th);
      }
      return;
    }

    case 1: {
      final OnlineMusicFragment host = (OnlineMusicFragment) this.host;
      final String file_url = (String) out;
      // Dismisses the dialog created in onPreExecute, on success and failure alike.
      host.secondaryDialog.dismiss();
      if (host.isPrepared) {
        final SQLiteOpenHelper musicRepository = host.musicRepository;
        final String mname = (String) this.secondArg;
        // Records the file name in the musicdownloaded table. An SQLException is ignored so the
        // list update below still runs.
        SQLiteDatabase mydb = musicRepository.getWritableDatabase();
        try {
          ContentValues contentValues = new ContentValues();
          contentValues.put("mname", mname);
          mydb.insert("musicdownloaded", null, contentValues);
        } catch (SQLException ignored) {
        } finally {
          if (mydb != null) {
            mydb.close();
          }
        }
        final MusicListAdapter2 trackAdapter = host.trackAdapter;
        final int position = host.selectedPosition;
        final String path = (String) this.firstArg;
        try {
          // Repoints the selected list item from its online source to the local file. An
          // out-of-range position or a null item is caught and printed.
          MusicInfo info = (MusicInfo) trackAdapter.items.get(position);
          info.isOnline = false;
          info.isUri = false;
          info.Path = path;
          // Also makes the downloaded track the app-wide selected music.
          AppState.musicPathOrUri = path;
          AppState.musicDisplayName = info.Mname;
          trackAdapter.notifyItemChanged(position);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
          e.printStackTrace();
        }
        return;
      }
      // 0 is Toast.LENGTH_SHORT.
      Toast.makeText(host.getActivity(), host.getString(2131951973), 0).show();
      return;
    }
    default: {
      super.onPostExecute((Void) out);
      final StickerPickerActivity host = (StickerPickerActivity) this.host;
      ViewPager mViewPager = (ViewPager) this.firstArg;
      SmartTabLayout tabHost = (SmartTabLayout) this.secondArg;
      final PageItems mPages = new PageItems(host);
      ArrayList flowerStickers = StickerPickerActivity.flowerStickers;
      Log.d("Page Size", "6");
      int i = 0;
      // Adds one StickerPageFragment page, with an empty Bundle, for each of the first six
      // category names. A shorter name array would throw ArrayIndexOutOfBoundsException.
      while (true) {
        ArrayList flowerStickers2 = StickerPickerActivity.flowerStickers;
        if (i >= 6) {
          break;
        }
        Log.d("Page ", i + " " + StickerPickerActivity.getCategoryNames()[i]);
        mPages.add(
            new PageItem(
                StickerPickerActivity.getCategoryNames()[i],
                StickerPageFragment.class.getName(),
                new Bundle()));
        i++;
      }
      Log.d("Page Fragment Size", mPages.size() + "");
      final FragmentPagerItemAdapter stickerFragmentAdapter =
          new FragmentPagerItemAdapter(host.getSupportFragmentManager(), mPages);
      mViewPager.setAdapter(stickerFragmentAdapter);
      // The tabs are bound after the pager has its adapter, so they can read its pages.
      tabHost.setViewPager(mViewPager);
      return;
    }
    }
  }

  @Override
  public final void onPreExecute() {
    switch (mode) {
    case 1: {
      super.onPreExecute();
      final OnlineMusicFragment host = (OnlineMusicFragment) this.host;
      // Style 1 is ProgressDialog.STYLE_HORIZONTAL: a non-cancelable, determinate 0 to 100 bar
      // that onProgressUpdate advances.
      host.secondaryDialog = new ProgressDialog(host.getActivity());
      host.secondaryDialog.setMessage(host.getString(2131951847));
      host.secondaryDialog.setProgressStyle(1);
      host.secondaryDialog.setIndeterminate(false);
      host.secondaryDialog.setCancelable(false);
      host.secondaryDialog.setMax(100);
      host.secondaryDialog.show();
      return;
    }
    default: {
      super.onPreExecute();
      return;
    }
    }
  }

  @Override
  public final void onProgressUpdate(final Object[] values) {
    switch (mode) {
    case 1: {
      final String[] values2 = (String[]) values;
      final OnlineMusicFragment host = (OnlineMusicFragment) this.host;
      // Parses the percentage string from publishProgress. Primary and secondary progress get the
      // same value.
      host.secondaryDialog.setProgress(Integer.valueOf(values2[0]));
      host.secondaryDialog.setSecondaryProgress(Integer.valueOf(values2[0]));
      return;
    }
    default: {
      super.onProgressUpdate(values);
      return;
    }
    }
  }

  /**
   * Mode 2: both views are stored for onPostExecute.
   */
  public MediaTask(
      final StickerPickerActivity activity,
      final ViewPager pager,
      final SmartTabLayout tabs) {
    mode = 2;
    this.host = activity;
    firstArg = pager;
    secondArg = tabs;
  }

  /**
   * Ignores null and swallows IOException, so it can close streams that were never opened or are
   * already closed.
   */
  private static void closeQuietly(final Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Mode 1: firstArg and secondArg stay null until doInBackground fills them.
   */
  public MediaTask(final OnlineMusicFragment host) {
    mode = 1;

    this.host = host;
  }
}
