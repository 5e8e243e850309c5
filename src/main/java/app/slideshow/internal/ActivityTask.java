/*
 * Holds a SlideMakerActivity in a ThumbnailCallback subclass, exposed as a final field for
 * callback code to reach.
 */
package app.slideshow.internal;

import app.thumbnail.ThumbnailCallback;

import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class ActivityTask extends ThumbnailCallback
{
	public final SlideMakerActivity activity;

	public ActivityTask(SlideMakerActivity act){
		super();
		this.activity = act;
	}
}
