/*
 * Serves as one click listener shared by many screens: the int type chosen at construction picks
 * the branch of onClick that runs and the class that target is cast to. Types 0 to 10 each expect
 * one specific target class. Any other value, including 11 from the SmartTabLayout constructor,
 * falls to the tab-switching default branch. A target of the wrong class for its type fails with
 * ClassCastException on the first click. The branches cover color choice, track selection, ad
 * buttons, first-run routing, app settings and cancelling a running download.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.datepicker.n_2;
import com.google.common.collect.ImmutableList;

import extractor.CompositeHandler;
import ads.link.LinkCallback;
import ads.presenter.AdPresenter;
import ads.view.AdClickListener;
import ads.view.AdPlayerView;
import ads.view.AdViewHolder;

import hc.FrameSource;
import app.permission.PermissionFragment;

import i5.ShuffledSequence;
import w4.PlaylistEntry;
import player.ui.TrackTag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import ph.talrolor.photoslideshowwithmusic.act.AppIntroActivity;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.act.LanguageActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;
import ph.talrolor.photoslideshowwithmusic.smarttablayout.SmartTabLayout;

import app.download.PipelineStep;

import app.cache.job.CacheJob;
import app.cache.job.RetryTask;

import app.cleanup.CleanupTask;
import app.consent.PrivacyDialog;
import app.core.DownloadCore;

import app.adapters2.DragImageAdapter;

public final class ClickHandler implements View.OnClickListener {

	public int type;
	public final Object target;

	public ClickHandler(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	public ClickHandler(SmartTabLayout layout) {
		this(layout, 11);
	}

	public ClickHandler(TrackSelectionView view) {
		this(view, 2);
	}

	@Override
	public void onClick(View view) {
		switch (type) {
		case 0:
			// Clicks with no view, no tag or a tag that is not an Integer are ignored; otherwise
			// the tag is the color passed on.
			if (view != null) {
				Object tag = view.getTag();
				if (tag != null && (tag instanceof Integer)) {
					Integer colorInt = (Integer) tag;
					CategoryAdapter that = (CategoryAdapter) target;
					that.setSelectedColor(colorInt);
				}
			}
			break;

		case 1:
            PrivacyDialog n = (PrivacyDialog) target;
			n.callback.showPrivacyActivity();
			break;

		// Clicking view e or f clears map i and sets n to true or false. Any other view must carry
		// a TrackTag, and getClass() throws NullPointerException on a missing tag before the cast.
		// The mediaGroup of the tag's group is the key of the ShuffledSequence of track indices
		// stored in i.
		case 2:
			TrackSelectionView tvw = (TrackSelectionView) target;

			if (view == tvw.e) {
				tvw.n = true;
				tvw.i.clear();
			} else if (view == tvw.f) {
				tvw.n = false;
				tvw.i.clear();
			} else {
				tvw.n = false;
				Object tag = view.getTag();
				tag.getClass();
				TrackTag trackViewTag = (TrackTag) tag;
				PlaylistEntry key = trackViewTag.group.mediaGroup;
				ShuffledSequence override = (ShuffledSequence) tvw.i.get(key);
				int trackIndex = trackViewTag.trackIndex;
				// When this group has no entry and k is not set, entries for other groups are
				// dropped first, so the new single-index entry is the only one.
				if (override == null) {
					if (!tvw.k && tvw.i.size() > 0) {
						tvw.i.clear();
					}
					override = new ShuffledSequence(key, ImmutableList.of(trackIndex));
					tvw.i.put(key, override);
				} else {
					// The indices are copied into a mutable list, because the stored sequence is
					// replaced rather than edited.
					List<Integer> tracks = new ArrayList<>(override.indices);
					boolean isEnabled = ((CheckedTextView) view).isChecked();

					boolean adaptive = tvw.j && trackViewTag.group.adaptiveSupported;
					// An index can be removed only when j is set and the group supports adaptive
					// selection, or when k is set and h holds more than one element. A checked
					// view that is not removable leaves the entry unchanged.
					boolean removable = adaptive || (tvw.k && tvw.h.size() > 1);

					if (isEnabled && removable) {

						// Removes by value through Integer.valueOf, not by position. For example,
						// indices [0, 2] and a click on checked index 2 leave [0]; a later click
						// on checked 0 empties the list and removes the key.
						tracks.remove(Integer.valueOf(trackIndex));

						if (tracks.isEmpty()) {
							tvw.i.remove(key);
						} else {

							override = new ShuffledSequence(key, tracks);
							tvw.i.put(key, override);
						}
					} else if (!isEnabled) {

						// In the adaptive case an unchecked index is added to the existing ones,
						// so [0] becomes [0, 3]. Otherwise it replaces them with just its own
						// index.
						if (adaptive) {
							tracks.add(trackIndex);
							override = new ShuffledSequence(key, tracks);
							tvw.i.put(key, override);
						} else {
							override = new ShuffledSequence(key, ImmutableList.of(trackIndex));
							tvw.i.put(key, override);
						}
					}
				}
			}

			// a() runs after every branch of this case, including the clicks on e and f.
			tvw.a();
			break;

		case 3:
            n_2 datePickerPicker = (n_2) target;
			n_2 dp = datePickerPicker;
			if (dp.g == 2) {
				dp.k(1);
			} else if (dp.g == 1) {
				dp.k(2);
			}
			break;

		case 4: {

            AdViewHolder nativeHolder = (AdViewHolder) target;
            AdClickListener viewModel = nativeHolder.clickListener;
            if (viewModel != null) {
                // The clicked view is looked up in buttonTypes; an unmapped view becomes -1, which
                // matches no case and does nothing. The listener must be a CompositeHandler whose
                // target is an AdPlayerView.
                Integer type = (Integer) nativeHolder.buttonTypes.get(view);
                if (type == null) {
                    type = -1;
                }
                Object mNative = ((CompositeHandler) viewModel).target;
                switch (type) {

                    case 1:
                        ((AdPlayerView) mNative).presenter.close();
                        break;

                    case 2:
                        ((AdPlayerView) mNative).presenter.onCtaClick();
                        break;

                    case 3:
                        AdPlayerView nativeBase = (AdPlayerView) mNative;
                        MediaPlayer mediaPlayer = nativeBase.mediaPlayer;
                        // Muting toggles only when a MediaPlayer exists, and volume 0 or 1 is
                        // applied to both channels. An IllegalStateException from the player is
                        // only logged. The presenter, its reported action and the ad view all
                        // receive the new muted value.
                        if (mediaPlayer != null) {
                            nativeBase.muted = !nativeBase.muted;
                            if (mediaPlayer != null) {
                                float volume = nativeBase.muted ? 0.0f : 1.0f;
                                try {
                                    mediaPlayer.setVolume(volume, volume);
                                } catch (IllegalStateException e) {
                                    Log.i(nativeBase.tag, "Exception On Mute/Unmute", e);
                                }
                            }
                            AdPresenter tracker = nativeBase.presenter;
                            tracker.muted = nativeBase.muted;
                            if (nativeBase.muted) {
                                tracker.reportAction("mute", "true");
                            } else {
                                tracker.reportAction("unmute", "false");
                            }
                            nativeBase.adView.setMuted(nativeBase.muted);
                        }
                        break;

                    case 4:
                        nativeBase = (AdPlayerView) mNative;
                        AdPresenter trackingUrls = nativeBase.presenter;
                        trackingUrls.linkOpener.open(null, "https://vungle.com/privacy/",
                                new LinkCallback(trackingUrls.listener, trackingUrls.placement), null);
                        break;

                    case 5:
                        nativeBase = (AdPlayerView) mNative;
                        // Here the call-to-action runs only when ctaEnabled is set, unlike button
                        // type 2, which always calls it.
                        if (nativeBase.ctaEnabled) {
                            nativeBase.presenter.onCtaClick();
                        }
                        break;
                }
            }
            break;
        }

		case 5:
		{
            DragActivity dragImage = (DragActivity) target;
			// Hides the view and stores showcasecount 1; commit writes synchronously before the
			// branch returns.
			dragImage.findViewById(2131362864).setVisibility(View.GONE);
			dragImage.prefsEditor.putInt("showcasecount", 1);
			dragImage.prefsEditor.commit();
			break;
		}

		case 6: {
            LanguageActivity languageActivity = (LanguageActivity) target;
            // The first-open flag is cleared before routing. The intro flag defaults to true when
            // it was never stored, so the first run goes to AppIntroActivity and later runs go to
            // HomeActivity; this activity then finishes.
            languageActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_first_open_app", false).apply();
            boolean isfirsttime = languageActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_first_open_app_intro", true);
            if(isfirsttime){
                languageActivity.startActivity(new Intent(languageActivity, AppIntroActivity.class));
            }else{
                languageActivity.startActivity(new Intent(languageActivity, HomeActivity.class));
            }

            languageActivity.finish();
            break;
        }

		case 7: {

            ThemePlayerViewActivity thisRef  = (ThemePlayerViewActivity) target;
            thisRef.isDownload = false;

            // Looks up the job by cacheRequestId in the shared job map. When none is found, only
            // the loading message and cleanupOnFailure below run.
            int idDeEliminar = thisRef.cacheRequestId;
            Map<Integer, CacheJob> lista = (Map<Integer, CacheJob>) PipelineStep.getInstance().jobMap;
            CacheJob request = lista.get(idDeEliminar);
            if (request != null) {
                // State 5 is what DownloadTask checks after each chunk: its loop stops with
                // shouldRemove set, and neither completion nor failure is reported. The future is
                // then cancelled with interruption allowed.
                request.state = 5;
                Future f = request.future;

                if (f != null) {
                    f.cancel(true);
                }
                // RetryTask with 3 goes to the main-thread executor. CleanupTask gets the key and
                // the same temp path that DownloadTask writes, "<resourceId>/<signature>.temp",
                // and runs on the background executor.
                DownloadCore.getInstance().executorSupplier.mainThreadExecutor.execute(new RetryTask(request, 3));

                String hash = request.signature;
                String dir = request.resourceId;

                String finalPath = dir + File.separator + hash;
                String tDirName = finalPath + ".temp";

                int key = request.key;
                DownloadCore.getInstance().executorSupplier.backgroundExecutor.execute(new CleanupTask(key, tDirName));
                lista.remove(Integer.valueOf(request.key));
            }

            thisRef.loadingMessage.setText(thisRef.getString(2131951846));
            thisRef.cleanupOnFailure();

			break;
		}

		case 8: {
			Toast.makeText(((DragImageAdapter) target).context, "Long press to change position", Toast.LENGTH_SHORT).show();
			break;
		}

		case 9: {
			PermissionFragment fragment = (PermissionFragment) target;
			// Cases 9 and 10 both open the system app-details settings screen for this package,
			// with FLAG_ACTIVITY_NEW_TASK added to the intent.
			Uri uri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null);
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fragment.startActivity(intent);
			break;
		}

		case 10: {
			FrameSource frameSource = (FrameSource) target;
			Uri uri = Uri.fromParts("package", frameSource.requireActivity().getPackageName(), null);
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			frameSource.startActivity(intent);
			break;
		}

		default: {
			SmartTabLayout smartTabLayout = (SmartTabLayout) target;
			// Finds the clicked tab by identity among the strip's children and selects the page
			// with the same index; a view that is not in the strip changes nothing.
			for (int i = 0; i < smartTabLayout.tabStrip.getChildCount(); i++) {
				if (view == smartTabLayout.tabStrip.getChildAt(i)) {
					smartTabLayout.viewPager.setCurrentItem(i);
					break;
				}
			}
			break;
		}

		}
	}
}
