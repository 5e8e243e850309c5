/*
 * Runnable whose kind picks the job step it performs; kind 0 asks the retry listener's activity to
 * unzip its theme file, then releases the job.
 */
package app.cache.job;

import android.os.Handler;

import java.io.File;

import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;

import app.ui2.PlayerViewHolder;
import app.ui2.UiTask;

public final class RetryTask implements Runnable {
	public final int      kind;
	public final CacheJob owner;

	public RetryTask(CacheJob owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		final int k = this.kind;
		CacheJob job = this.owner;
		switch (k) {
		case 0:
			final PlayerViewHolder holder = job.pendingRetry;
			if(holder != null) {
				try {
					ThemePlayerViewActivity activity = holder.activity;
					File zipFile = activity.zFile;
					if(zipFile != null){
						activity.unzipTheme(zipFile.getPath());
					}

				}catch (Exception ex) {
					ex.printStackTrace();
					// On any exception the stack trace is printed and UiTask(holder, 0) is posted
					// after 3000 ms through a Handler bound to the running thread's Looper.
					new Handler().postDelayed(new UiTask(holder, 0), 3000);
				}
			}
			// Runs whether the holder was null or unzipping failed.
			CacheJob.releasePending(job);
			break;
			case 1:
				final PlayerViewHolder decodeHolder = job.pendingDecode;
				break;
			case 2:
				final PlayerViewHolder writeHolder = job.pendingWrite;
				break;
			default:
				final PlayerViewHolder commitHolder = job.pendingCommit;
		}
	}
}
