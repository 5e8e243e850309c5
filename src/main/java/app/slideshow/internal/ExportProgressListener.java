/*
 * Reports ffmpeg export progress into a SlideMakerActivity dialog, and builds and runs the final
 * ffmpeg command. startExport takes the rendered slideshow video and picks one of twelve command
 * forms from three checks: whether music is set, whether the music left after its start offset
 * outlasts the slides, and whether a watermark and an overlay image are wanted. The chosen command
 * is stored in AppState.ffmpegCommand and subscribed to with a VideoRenderSubscriber. If starting
 * it throws, the activity shows a message and returns to HomeActivity.
 */
package app.slideshow.internal;

import android.content.Intent;
import android.widget.Toast;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import app.slideshow.data.AppState;

import export.FfmpegProgressListener;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class ExportProgressListener implements FfmpegProgressListener {
   public final SlideMakerActivity activity;

   /**
    * type is not stored, so this constructor behaves like the one-argument form.
    */
   public ExportProgressListener(SlideMakerActivity activity, int type) {
      this.activity = activity;
   }

   /**
    * progress is a fraction; it is scaled to a whole percent by truncation and kept in
    * activity.gridColumns. For example, 0.456 becomes 45 and shows the label plus "45%", while 1.2
    * becomes 120 and shows only " 100 %". Exactly 1.0 first writes "100%", which is then
    * overwritten with " 100 %". A value of 0 or less leaves the text unchanged.
    */
   public final void updateProgress(float progress) {
      int progressInt = (int) (progress * 100.0F);
      this.activity.gridColumns = progressInt;
      if(progressInt <= 100 && progressInt > 0) {
         this.activity.dialogText.setText(this.activity.getString(2131952174) + this.activity.gridColumns + "%");
      }

      if(this.activity.gridColumns >= 100) {
         this.activity.dialogText.setText(this.activity.getString(2131952174) + " 100 %");
      }

   }

   public final void startExport(File outputFile) {
      // watermarkUrl is set first because every watermark command below reads it; with
      // watermarkRequired it points to watermark.gif under AppState.imagePath.
      this.activity.watermarkUrl = this.activity.watermarkRequired?AppState.imagePath + "/watermark.gif":AppState.imagePath + "/" + this.activity.getString(2131952143);
      // watermark width, scaled from a 1080 px reference
      int scaleWidth = MyApplication.screenHeight * 240 / 1080;
      // scaleWidth uses integer math, so a screenHeight of 1920 gives 460800 / 1080 = 426, with
      // the fraction dropped.
      String videoPath;
      String overlayImagePath;
      // Every command ends with AppState.outputVideoPath as its last argument, the ffmpeg output. The
      // command stored in AppState.ffmpegCommand is also the one that runs. Without musicPathOrUri,
      // only the video, music and watermark inputs are used.
      if(AppState.musicPathOrUri == null) {
         if(this.activity.watermarkRequired) {
            if(AppState.overlayImagePath != null) {
               videoPath = outputFile.getAbsolutePath();
               overlayImagePath = AppState.overlayImagePath;
               // The graph scales the watermark (input 2) to scaleWidth, with -1 keeping its
               // aspect ratio. It lays the overlay image over the video at 0,0, then places the
               // watermark at 50,50, and shortest=1 ends the output at the shortest input.
               // "-ignore_loop 0" before the watermark input keeps the GIF's looping.
               AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", overlayImagePath, "-ignore_loop", "0", "-i", this.activity.watermarkUrl, "-filter_complex", "[2]scale=" + scaleWidth + ":-1[0_scalled];[0][1]overlay=0:0[o1];[o1][0_scalled]overlay=50:50:shortest=1", "-preset", "ultrafast", AppState.outputVideoPath};
            } else {
               videoPath = outputFile.getAbsolutePath();
               AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-ignore_loop", "0", "-i", this.activity.watermarkUrl, "-filter_complex", "[1]scale=" + scaleWidth + ":-1[0_scalled];[0][0_scalled]overlay=50:50:shortest=1", "-preset", "ultrafast", AppState.outputVideoPath};
            }
         } else if(AppState.overlayImagePath != null) {
            videoPath = outputFile.getAbsolutePath();
            overlayImagePath = AppState.overlayImagePath;
            AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", overlayImagePath, "-filter_complex", "[0][1]overlay=0:0", "-preset", "ultrafast", AppState.outputVideoPath};
         } else {
            videoPath = outputFile.getAbsolutePath();
            // With no music, watermark or overlay, the video is only re-encoded with the ultrafast
            // preset into outputVideoPath.
            AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-preset", "ultrafast", AppState.outputVideoPath};
         }
      } else if(AppState.musicDuration - AppState.musicStartSeconds * 1000 > this.activity.slideDuration) {
         if(this.activity.watermarkRequired) {
            if(AppState.overlayImagePath != null) {
               videoPath = outputFile.getAbsolutePath();
               overlayImagePath = AppState.overlayImagePath;
               // musicPathOrUri is seeked to musicStartSeconds, because "-ss" applies to the next
               // input. Its audio (input 3) is copied without re-encoding.
               AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", overlayImagePath, "-ignore_loop", "0", "-i", this.activity.watermarkUrl, "-filter_complex", "[2]scale=" + scaleWidth + ":-1[0_scalled];[0][1]overlay=0:0[o1];[o1][0_scalled]overlay=50:50:shortest=1", "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:0", "-map", "1:0", "-map", "2:0", "-map", "3:a", "-c:a", "copy", "-shortest", "-preset", "ultrafast", AppState.outputVideoPath};
            } else {
               videoPath = outputFile.getAbsolutePath();
               AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-ignore_loop", "0", "-i", this.activity.watermarkUrl, "-filter_complex", "[1]scale=" + scaleWidth + ":-1[0_scalled];[0][0_scalled]overlay=50:50:shortest=1", "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:0", "-map", "1:0", "-map", "2:a", "-c:a", "copy", "-shortest", "-preset", "ultrafast", AppState.outputVideoPath};
            }
         } else if(AppState.overlayImagePath != null) {
            videoPath = outputFile.getAbsolutePath();
            overlayImagePath = AppState.overlayImagePath;
            AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", overlayImagePath, "-filter_complex", "[0][1]overlay=0:0", "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:0", "-map", "1:0", "-map", "2:a", "-c:a", "copy", "-shortest", "-preset", "ultrafast", AppState.outputVideoPath};
         } else {
            videoPath = outputFile.getAbsolutePath();
            // "-c:v copy" copies the video stream without re-encoding, which fits because no
            // filter touches it here; the audio comes from input 1.
            AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-shortest", "-preset", "ultrafast", AppState.outputVideoPath};
         }
      } else if(this.activity.watermarkRequired) {
         if(AppState.overlayImagePath != null) {
            videoPath = outputFile.getAbsolutePath();
            overlayImagePath = AppState.overlayImagePath;
            AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", overlayImagePath, "-ignore_loop", "0", "-i", this.activity.watermarkUrl, "-filter_complex", "[2]scale=" + scaleWidth + ":-1[0_scalled];[0][1]overlay=0:0[o1];[o1][0_scalled]overlay=50:50:shortest=1", "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:0", "-map", "1:0", "-map", "2:0", "-map", "3:a", "-c:a", "copy", "-preset", "ultrafast", AppState.outputVideoPath};
         } else {
            videoPath = outputFile.getAbsolutePath();
            AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-ignore_loop", "0", "-i", this.activity.watermarkUrl, "-filter_complex", "[1]scale=" + scaleWidth + ":-1[0_scalled];[0][0_scalled]overlay=50:50:shortest=1", "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:0", "-map", "1:0", "-map", "2:a", "-c:a", "copy", "-preset", "ultrafast", AppState.outputVideoPath};
         }
      } else if(AppState.overlayImagePath != null) {
         videoPath = outputFile.getAbsolutePath();
         overlayImagePath = AppState.overlayImagePath;
         // Here "-ss" precedes musicPathOrUri, so the seek applies to that input, not to overlayImagePath.
         AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", overlayImagePath, "-filter_complex", "[0][1]overlay=0:0", "-ss", "" + AppState.musicStartSeconds, "-i", AppState.musicPathOrUri, "-map", "0:0", "-map", "1:0", "-map", "2:a", "-c:a", "copy", "-preset", "ultrafast", AppState.outputVideoPath};
      } else {
         videoPath = outputFile.getAbsolutePath();
         // No "-ss" appears, so musicPathOrUri plays from its start.
         AppState.ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", AppState.musicPathOrUri, "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-preset", "ultrafast", AppState.outputVideoPath};
      }

      try {
         // Runs the stored command; its results go to a VideoRenderSubscriber built from the
         // activity and outputFile.
         RxFFmpegInvoke.getInstance().runCommandRxJava(AppState.ffmpegCommand).subscribe(new VideoRenderSubscriber(this.activity, outputFile));
      } catch (UnsatisfiedLinkError | NoClassDefFoundError | Exception e) {
         Toast.makeText(this.activity, "Your Device Not Supported Internal Library!\nWe apologize this incontinence!", Toast.LENGTH_LONG).show();
         this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
         this.activity.finish();
      }

   }

   public ExportProgressListener(SlideMakerActivity activity) {
      this.activity = activity;
   }
}
