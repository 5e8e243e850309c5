/*
 * Packs many unrelated small jobs into one Runnable type. taskType picks the job in run(), and
 * target is cast to whatever that job needs, so a target of the wrong type fails with
 * ClassCastException when run. The jobs cover ad view and web view teardown, a reference cleanup
 * loop, deferred callbacks, GL resource release, bottom sheet settling, keyboard display and
 * several activity actions. Any taskType without its own case, such as 4, takes the default
 * branch. The second constructor wraps its argument in a WeakReference under type 23.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.customview.widget.ViewDragHelper;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;
import com.vungle.warren.k1_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.ResponseHandler;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;

import ad.callbacks.ObjectHolder;
import app.network.ApiService;
import app.render.items.BitmapItem;
import app.slideshow.data.AppState;
import app.util.AppUtils;
import bridge.BridgeClient;
import cache.ReferenceTracker;
import cache.ResourceReference;
import display.DisplayTrigger;
import fetching.FetchTrigger;
import gl.GlProgram;
import gl.GlTexture;
import gltasks.ProgramTask;
import app.model.Placement;
import loading.LoadTrigger;
import logging.Logger;
import media.MediaSourcePeriod;
import media.SourceItem;
import omsdk.OmSdk;
import omtrack.OmInitTask;
import pending.PendingCallbacks;
import pending.PendingEntry;
import presenters.AdPresenter;
import resources.ReleasableResource;
import sessionevents.SessionEvent;
import sessions.SessionHandle;
import sheets.SettlingTracker;
import showing.ShowTrigger;
import viewability.OmHolder;
import webad.CommandCompleteTask;
import webad.JsBridge;
import webad.WebAdController;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; selects the case in run().
     */
    public final int taskType;
    /**
     * The object the chosen case works on. Its expected type depends on taskType, and for type 23
     * it is a WeakReference.
     */
    public final Object target;

    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Type 0 only logs the app open load timeout and changes no state.
                Log.e("AppOpenManager", "timeout load ad ");
                return;
            }
            case 1: {
                com.bumptech.glide.p_2 manager = (com.bumptech.glide.p_2) this.target;
                manager.e.d(manager);
                return;
            }
            // Returns only when interrupted. It blocks on the reference queue and cleans each
            // reference as it arrives, so the running thread is given over to it until then.
            case 2: {
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                while (true) {
                    try {
                        while (true) {
                            // Only InterruptedException is caught, so any other exception thrown
                            // by cleanupReference ends run() and stops the cleanup loop.
                            tracker.cleanupReference((ResourceReference) tracker.referenceQueue.remove());
                        }
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the thread stops waiting.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 3: {
                MediaView mediaView = (MediaView) this.target;
                // The old children and the component view API are dropped before a new media view
                // API is made from the context saved in the constructor parameters. Attach comes
                // before initialize, which receives those same parameters and the view.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 5: {
                PendingCallbacks callbacks = (PendingCallbacks) this.target;
                // Entries fire in list order, and the list is cleared only after all have run.
                // fire() must not add to or remove from this list, since changing an ArrayList
                // during this loop throws ConcurrentModificationException. If one entry throws,
                // the rest do not fire and the list is not cleared.
                for (PendingEntry entry : (ArrayList<PendingEntry>) callbacks.entries) {
                    entry.fire();
                }
                callbacks.entries.clear();
                return;
            }
            case 6:
                // Exceptions from the wrapped task are logged and swallowed so they do not reach
                // the executing thread; Errors are not caught and still propagate.
                try {
                    ((Runnable) this.target).run();
                } catch (Exception e) {
                    Logger.error("Executor", "Background execution failure.", e);
                }
                return;
            case 7: {
                MediaSourcePeriod period = (MediaSourcePeriod) this.target;
                SourceItem[] items = period.items;
                int length = items.length;

                // Each item is reset. Then its session, if any, is released for the item's
                // sessionOwner, and both session fields are cleared so a later pass skips it.
                for (int i = 0; i < length; ++i) {
                    SourceItem item = items[i];
                    item.reset(true);
                    SessionHandle session = item.session;
                    if (session != null) {
                        session.release(item.sessionOwner);
                        item.session = null;
                        item.sessionData = null;
                    }
                }

                ObjectHolder holder = period.holder;
                ReleasableResource resource = (ReleasableResource) holder.second;
                // The holder's resource is released and its slot cleared; third is cleared whether
                // or not a resource was present.
                if (resource != null) {
                    resource.release();
                    holder.second = null;
                }

                holder.third = null;
                return;
            }
            case 8: {
                SettlingTracker tracker = (SettlingTracker) this.target;
                tracker.pending = false;
                ViewDragHelper helper = BottomSheetInternals.viewDragHelper((BottomSheetBehavior) tracker.behavior);
                // While the drag helper is still moving the sheet, settling continues toward
                // targetState. Once it stops, a sheet still in state 2
                // (BottomSheetBehavior.STATE_SETTLING) is set to targetState, and any other state
                // is left alone.
                if (helper != null && helper.continueSettling(true)) {
                    tracker.continueSettling(tracker.targetState);
                } else {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                    if (behavior.getState() == 2) {
                        BottomSheetInternals.setStateInternal(behavior, tracker.targetState);
                    }
                }

                return;
            }
            case 9: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            // Types 10 to 13 each forward to a single load or show call on the trigger's loader or
            // presenter.
            case 10:
                ((LoadTrigger) this.target).loader.load();
                return;
            case 11:
                ((ShowTrigger) this.target).presenter.show();
                return;
            case 12:
                ((DisplayTrigger) this.target).presenter.show();
                return;
            case 13:
                ((FetchTrigger) this.target).loader.load();
                return;
            case 14: {
                OmSdk sdk = OmHolder.sdk;
                // Returns at once when the SDK is already active, so an active SDK is not
                // activated again and no session event is recorded.
                if (sdk.isActive()) {
                    return;
                }

                // The SDK is activated with the application context taken from the task's stored
                // context; a null from contextRef.get() would throw NullPointerException here.
                sdk.activate(((Context) ((OmInitTask) this.target).contextRef.get()).getApplicationContext());
                k1_2 sessionTracker = k1_2.b();
                com.vungle.warren.f_2 event = new com.vungle.warren.f_2(10);
                event.r(SessionEvent.OM_SDK);
                event.f(10, true);
                event.f(3, sdk.isActive());
                sessionTracker.e(event.g());
                return;
            }
            case 15:
                ((BridgeClient) ((JsEvalTask) this.target).client).dispatch();
                return;
            case 16: {
                AdPresenter presenter = (AdPresenter) this.target;
                // ready is set even while paused. The control view is made visible (0 is
                // View.VISIBLE) only when the presenter is not paused.
                presenter.ready = true;
                if (presenter.paused) {
                    return;
                }

                presenter.host.layout.controlView.setVisibility(0);
                return;
            }
            case 17:
                WebAdController.refresh((WebAdController) this.target);
                return;
            case 18: {
                WebView webView = (WebView) this.target;
                // Full teardown: loading stops and the client is detached before the page is
                // emptied and the view destroyed. destroy() comes last because a destroyed WebView
                // must not be used again.
                webView.stopLoading();
                webView.setWebViewClient(null);
                if (Build.VERSION.SDK_INT >= 29) {
                    com.applovin.exoplayer2.f.s_2.n(webView);
                }

                webView.loadData("", null, null);
                webView.destroy();
                return;
            }
            case 19: {
                WebView webView = (webad.AdWebView) this.target;
                // Unlike type 18, this case clears the clients and loads about:blank but does not
                // destroy the view. The render process client exists only from API 29, hence the
                // version check.
                webView.stopLoading();
                webView.setWebViewClient(null);
                if (Build.VERSION.SDK_INT >= 29) {
                    webView.setWebViewRenderProcessClient(null);
                }

                webView.loadUrl("about:blank");
                return;
            }
            case 20: {
                CommandCompleteTask task = (CommandCompleteTask) this.target;
                WebView webView = task.webView;
                int state = JsBridge.state;
                // The script's result is not needed, so no result callback is given. WebView calls
                // such as evaluateJavascript must run on the thread the WebView was created on.
                webView.evaluateJavascript("window.vungle.mraidBridge.notifyCommandComplete()", null);
                return;
            }
            case 21: {
                com.vungle.warren.utility.e_2 tracker = (com.vungle.warren.utility.e_2) this.target;
                if (tracker.e == 0 && !tracker.i) {
                    tracker.i = true;
                    for (com.vungle.warren.utility.d_2 listener : (CopyOnWriteArraySet<com.vungle.warren.utility.d_2>) tracker.f) {
                        listener.a();
                    }
                }

                if (tracker.d == 0 && tracker.i && !tracker.j) {
                    tracker.j = true;
                    for (com.vungle.warren.utility.d_2 listener : (CopyOnWriteArraySet<com.vungle.warren.utility.d_2>) tracker.f) {
                        listener.d();
                    }
                }
                return;
            }
            case 22: {
                com.vungle.warren.utility.s_2 checker = (com.vungle.warren.utility.s_2) this.target;
                if (!checker.e.isEmpty()) {
                    checker.a();
                    checker.g.postDelayed(checker.h, 30000);
                }
                return;
            }
            case 23: {
                // The referent may have been collected; then nothing runs and no error is raised.
                Runnable runnable = (Runnable) ((WeakReference) this.target).get();
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 24:
                // The work runs while holding the program's monitor, which notify() requires. One
                // thread waiting on that program object is woken after the GL program is deleted
                // and released. The GL calls need a current GL context on this thread.
                synchronized ((GlProgram) ((ProgramTask) this.target).program) {
                    GlProgram program = (GlProgram) ((ProgramTask) this.target).program;
                    program.initialized = false;
                    GLES20.glDeleteProgram(program.programId);
                    program.release();
                    ((GlProgram) ((ProgramTask) this.target).program).notify();
                    return;
                }
            case 25: {
                // glDeleteTextures takes an array, so the single id goes into a one-element array;
                // the field is then set to -1 once the texture is deleted.
                int[] textures = new int[1];
                GlTexture texture = (GlTexture) this.target;
                textures[0] = texture.textureId;
                GLES20.glDeleteTextures(1, textures, 0);
                texture.textureId = -1;
                return;
            }
            case 26: {
                if (AppState.apiBaseUrl != null) {
                    HomeActivity activity = (HomeActivity) this.target;
                    // The pending launchRunnable is removed first, so no more delayed checks run
                    // once apiBaseUrl is set.
                    activity.handler.removeCallbacks(activity.launchRunnable);
                    // feedbackApi is built whenever apiBaseUrl is set. The update-check API and
                    // its request run only when isDebugFlag is false, and the response goes to a
                    // ResponseHandler with mode 0 and this activity.
                    HomeActivity.feedbackApi = (ApiService) AppUtils.buildRetrofit().create(ApiService.class);
                    if (!MyApplication.isDebugFlag) {
                        MyApplication.adConfig = (ApiService) AppUtils.buildRetrofit().create(ApiService.class);
                        if (AppState.apiBaseUrl != null) {
                            ApiService api = MyApplication.adConfig;
                            if (api != null) {
                                api.checkUpdate(activity.getPackageName()).enqueue(new ResponseHandler(activity, 0));
                            }
                        }
                    }

                    // Feedback is sent only when a non-empty token_id is stored and isUpdateKey is
                    // true; for example, an empty token skips it even with the flag set. A
                    // RuntimeException while building the API or sending is ignored.
                    if (!activity.preferences.getString("token_id", "").equalsIgnoreCase("")
                            && Boolean.valueOf(activity.preferences.getBoolean("isUpdateKey", false))) {
                        try {
                            HomeActivity.feedbackApi = (ApiService) AppUtils.buildRetrofit().create(ApiService.class);
                            String token = activity.preferences.getString("token_id", "");
                            activity.sendFeedback(activity, token);
                        } catch (RuntimeException ignored) {
                        }
                    }
                    return;
                }

                HomeActivity waitingActivity = (HomeActivity) this.target;
                // While apiBaseUrl is still null, the activity's launchRunnable is posted again
                // after 1000 ms.
                waitingActivity.handler.postDelayed(waitingActivity.launchRunnable, 1000);
                return;
            }
            case 27: {
                Placement placement = new Placement();
                byte[] data = (byte[]) this.target;
                // The target bytes are decoded into a bitmap and added as a new entity, sized to
                // the static motionView's current width and height, and then the view is redrawn.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                BitmapItem item = new BitmapItem(placement, bitmap, ImageEditActivity.motionView.getWidth(), ImageEditActivity.motionView.getHeight());
                ImageEditActivity.motionView.addEntity(item);
                ImageEditActivity.motionView.invalidate();
                return;
            }
            case 28: {
                try {
                    ImageEditActivity activity = (ImageEditActivity) this.target;
                    // A null sticker list is skipped, and any exception while stopping its scroll
                    // is only printed.
                    if (activity.stickerList != null) {
                        activity.stickerList.stopScroll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                ((ThemePlayerViewActivity) this.target).download.setEnabled(true);
                return;
        }
    }

    /**
     * Holds the task only through a WeakReference, so this runnable does not keep it reachable.
     * run() uses type 23 and skips the task once it has been collected.
     */
    public DispatchRunnable(com.vungle.warren.d_2 task) {
        this.taskType = 23;
        this.target = new WeakReference<>(task);
    }
}
