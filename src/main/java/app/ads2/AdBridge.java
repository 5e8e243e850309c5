/*
 * One class fills many unrelated roles, chosen by the kind each constructor fixes, and it reuses
 * the four Object fields payload, source, state and target with a different meaning per role. Kind
 * 0 wraps a MaxError, LoadAdError or AdError for getErrorMessage, and kind 10 requests an AdColony
 * banner and reports its failure. Kind 5 creates objects without running a constructor, and kind 3
 * forwards the overridden single-letter callbacks to a u_2 and an l_2 after rewriting the period
 * id. Kinds 6 to 9 run queued AsyncTasks one at a time, while other methods drive camera capture,
 * image loading and delivery for the picker. Every method casts the fields to the types its own
 * role stores, so calling it on an instance built for another kind can throw ClassCastException or
 * NullPointerException.
 */
package app.ads2;

import app.editor.DelegatingTask;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import c4.l_2;
import c4.m_2;

import camera.CameraModule;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.applovin.mediation.MaxError;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.jirbo.adcolony.AdColonyAdapter;

import app.slideshow.data.AppState;

import frame.FrameSource;

import app.tasks.EditTask;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l5.h0_2;

import logging.PickerLogger;

import pending.PendingTask;

import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerSavePath;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.common.BaseConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

import queued.QueuedTask;

import scheduled.ScheduledTask;

import serial.SerialTask;

import hc.SlideListController;

import app.ui2.UiTask;

import v6.p_2;
import v6.q_2;

import w4.j_2;
import w4.n_2;
import w4.o_2;
import w4.t_2;
import w4.x_2;

import z3.u_2;

public final class AdBridge implements x_2, m_2, construct.InstanceFactory, v8.c {
    public static AdBridge instance;
    /**
     * Fixed at construction. It decides which role the instance plays and which task type
     * runNextTask polls.
     */
    public final int kind;
    /**
     * What payload holds depends on kind: the MaxError for kind 0, the AdColonyAdSize for 10, the
     * chosen allocator for 5, the executor's work queue for 6 to 9, a lock object for 4, and the
     * SlideListController that loadImages and deliverImages read.
     */
    public Object payload;
    public Object source;
    public Object state;
    public Object target;

    /**
     * Kind 12 constructor. The main-looper Handler in state is what postToMainThread posts to. The
     * owner becomes target, the loader whose executor loadImages creates and shutdownExecutor
     * stops.
     */
    public AdBridge(AdBridge owner) {
        kind = 12;
        state = new Handler(Looper.getMainLooper());
        this.target = owner;
    }

    /**
     * Each forwarding callback first calls updateMediaPeriod, because that call may swap the u_2
     * in target and the l_2 in source for new ones built for this index and period id. Forwarding
     * first would send the event through the previous objects. These callbacks need the kind 3
     * constructor, which stores the w4.f_2 in state.
     */
    @Override
    public final void B(int p, t_2 periodId) {
        updateMediaPeriod(p, periodId);
        ((l_2) source).b();
    }

    /**
     * The load data goes through adjustMediaTime before it reaches the u_2 in target.
     */
    @Override
    public final void D(int p, t_2 periodId, o_2 mediaLoadData) {
        updateMediaPeriod(p, periodId);
        ((u_2) target).c(adjustMediaTime(mediaLoadData));
    }

    @Override
    public final void F(int p, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData) {
        updateMediaPeriod(p, periodId);
        ((u_2) target).h(loadEventInfo, adjustMediaTime(mediaLoadData));
    }

    /**
     * The IOException and the canceled flag are passed on unchanged; nothing is thrown here.
     */
    @Override
    public final void J(int p, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData, IOException error, boolean canceled) {
        updateMediaPeriod(p, periodId);
        ((u_2) this.target).j(loadEventInfo, adjustMediaTime(mediaLoadData), error, canceled);
    }

    /**
     * Polls the head of the deque and records it in state as the running task. An empty deque
     * leaves state null, which tells the add methods that the next task they add must be started
     * at once. The executor has one thread, so even started tasks cannot overlap.
     */
    public final void runNextTask() {
        int currentKind = this.kind;
        // The task type follows kind: 6 polls PendingTask, 7 QueuedTask, 8 ScheduledTask, and any
        // other kind, such as 9, polls SerialTask. A deque element of a different type throws
        // ClassCastException at the cast.
        if (currentKind != 6) {
            if (currentKind != 7) {
                if (currentKind != 8) {
                    AsyncTask task = (SerialTask) ((ArrayDeque) this.source).poll();
                    this.state = task;
                    if (task != null) {
                        task.executeOnExecutor((ThreadPoolExecutor) this.target);
                        return;
                    }
                    return;
                }
                AsyncTask task2 = (ScheduledTask) ((ArrayDeque) this.source).poll();
                this.state = task2;
                if (task2 != null) {
                    task2.executeOnExecutor((ThreadPoolExecutor) this.target);
                    return;
                }
                return;
            }
            this.state = null;
            AsyncTask task3 = (QueuedTask) ((ArrayDeque) this.source).poll();
            this.state = task3;
            if (task3 != null) {
                task3.executeOnExecutor((ThreadPoolExecutor) this.target);
                return;
            }
            return;
        }
        AsyncTask task4 = (PendingTask) ((ArrayDeque) this.source).poll();
        this.state = task4;
        if (task4 != null) {
            task4.executeOnExecutor((ThreadPoolExecutor) this.target);
        }
    }

    /**
     * Needs the kind 10 constructor. It logs the requested size, then asks AdColony for a banner
     * in the zone id held in state, passing the adapter's g field and the size from payload.
     */
    @Override
    public final void b() {
        String message = String.format(Locale.US, "Requesting banner with ad size: %dx%d",
                Integer.valueOf(((AdColonyAdSize) this.payload).getWidth()),
                Integer.valueOf(((AdColonyAdSize) this.payload).getHeight()));
        Log.d(AdColonyMediationAdapter.TAG, message);
        String zoneId = (String) this.state;
        AdColonyAdapter adColonyAdapter = (AdColonyAdapter) this.source;
        AdColonyAdSize adColonyAdSize = (AdColonyAdSize) this.payload;
        AdColony.requestAdView(zoneId, adColonyAdapter.g, adColonyAdSize);
    }

    /**
     * Gives the task a reference back to this queue and appends it. It starts the head itself only
     * when no task is recorded as running. Example: with an idle queue, adding A runs A at once;
     * adding B while A is recorded waits in the deque.
     */
    public final void addQueuedTask(QueuedTask task) {
        task.queue = this;
        ((ArrayDeque) this.source).add(task);
        if (((QueuedTask) this.state) == null) {
            QueuedTask nextTask = (QueuedTask) ((ArrayDeque) this.source).poll();
            this.state = nextTask;
            if (nextTask != null) {
                nextTask.executeOnExecutor((ThreadPoolExecutor) this.target);
            }
        }
    }

    /**
     * The session state integer goes to the l_2 in source as received.
     */
    @Override
    public final void d(int p, t_2 periodId, int sessionState) {
        updateMediaPeriod(p, periodId);
        ((l_2) source).d(sessionState);
    }

    /**
     * Acts on the loader in target, not on this. It shuts down the loader's executor and clears
     * the field, so the next loadImages builds a new one. ExecutorService.shutdown still lets
     * tasks already submitted finish. When no executor exists, the call does nothing.
     */
    public final void shutdownExecutor() {
        AdBridge adBridge = (AdBridge) this.target;
        ExecutorService executorService = (ExecutorService) adBridge.state;
        if (executorService != null) {
            executorService.shutdown();
            adBridge.state = null;
        }
    }

    /**
     * Same pattern as addQueuedTask, but it starts work through runNextTask, which picks the task
     * type by kind, so this must be called on a kind 8 instance.
     */
    public final void addScheduledTask(ScheduledTask task) {
        task.queue = this;
        ((ArrayDeque) this.source).add(task);
        if (((ScheduledTask) this.state) == null) {
            runNextTask();
        }
    }

    /**
     * Meant for a kind 6 instance, because runNextTask casts polled tasks to PendingTask only for
     * that kind.
     */
    public final void addPendingTask(PendingTask task) {
        task.queue = this;
        ((ArrayDeque) this.source).add(task);
        if (((PendingTask) this.state) == null) {
            runNextTask();
        }
    }

    /**
     * Used by kinds other than 6, 7 and 8, whose runNextTask branch polls SerialTask.
     */
    public final void addSerialTask(SerialTask task) {
        task.queue = this;
        ((ArrayDeque) this.source).add(task);
        if (((SerialTask) this.state) == null) {
            runNextTask();
        }
    }

    /**
     * Logs the message, then reports the failure to the banner listener in target, naming the
     * adapter held in source.
     */
    @Override
    public final void i(AdError adError) {
        Log.w(AdColonyMediationAdapter.TAG, adError.getMessage());
        ((MediationBannerListener) this.target).onAdFailedToLoad((AdColonyAdapter) this.source, adError);
    }

    /**
     * Needs the kind 5 constructor. It creates an instance of the class in target through the
     * allocator picked there, without running a constructor. Any failure is rethrown as a
     * RuntimeException that names the Type in source.
     */
    @Override
    public final Object createInstance() {
        try {
            return ((com.facebook.internal.j_2) this.payload).f((Class) this.target);
        } catch (Exception e5) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) this.source) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e5);
        }
    }

    @Override
    public final void k(int p, t_2 periodId) {
        updateMediaPeriod(p, periodId);
        ((l_2) source).a();
    }

    /**
     * Builds a camera intent that writes into a new, unused file, then launches it, or shows a
     * toast if no file can be set up. The chosen path is kept in the CameraModule so finishCapture
     * can read it later.
     */
    public final void captureImage(Fragment fragment, BaseConfig baseConfig) {
        Context applicationContext = fragment.getActivity().getApplicationContext();
        CameraModule pendingCapture = getPendingCapture();
        Context activity = fragment.getActivity();
        pendingCapture.getClass();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        ImagePickerSavePath imagePickerSavePath = baseConfig.savePath;
        String pathName = imagePickerSavePath.path;
        File externalStoragePublicDirectory = null;
        // A full path is used as given. Otherwise the path is resolved under Pictures: the app's
        // own external files directory on API 29 and up, the public Pictures directory below that.
        if (imagePickerSavePath.isFullPath) {
            externalStoragePublicDirectory = new File(pathName);
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                externalStoragePublicDirectory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            }
            externalStoragePublicDirectory = new File(externalStoragePublicDirectory, pathName);
        }
        if (!externalStoragePublicDirectory.exists()) {
            // If the directory is missing and mkdirs fails, the file stays null and the user gets
            // the toast instead of the camera.
            if (!externalStoragePublicDirectory.mkdirs()) {
                PickerLogger.getInstance().getClass();
                externalStoragePublicDirectory = null;
            }
        }
        if (externalStoragePublicDirectory != null) {
            // Names look like IMG_<timestamp>.jpg. AppState.isVideoCapture switches the name to VID_
            // with .mp4.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
            if (AppState.isVideoCapture) {
                externalStoragePublicDirectory = new File(externalStoragePublicDirectory, android.support.v4.media.a_2.h("VID_", timeStamp, ".mp4"));
            } else {
                externalStoragePublicDirectory = new File(externalStoragePublicDirectory, android.support.v4.media.a_2.h("IMG_", timeStamp, ".jpg"));
            }
            // Collision example: if IMG_<stamp>.jpg exists, the loop tries IMG_<stamp>(1).jpg,
            // then (2), and so on, always in the same parent directory.
            int count = 0;
            // Appends a counter until the file name is free
            while (externalStoragePublicDirectory.exists()) {
                int next = count + 1;
                if (AppState.isVideoCapture) {
                    externalStoragePublicDirectory = new File(externalStoragePublicDirectory.getParent(), "VID_" + timeStamp + "(" + next + ").mp4");
                } else {
                    externalStoragePublicDirectory = new File(externalStoragePublicDirectory.getParent(), "IMG_" + timeStamp + "(" + next + ").jpg");
                }
                count = next;
            }
        }
        Uri uri = null;
        if (externalStoragePublicDirectory != null) {
            Context applicationContext2 = activity.getApplicationContext();
            // API 23 and up shares the file through the FileProvider authority; lower levels pass
            // a plain file Uri.
            if (Build.VERSION.SDK_INT >= 23) {
                uri = FileProvider.getUriForFile(applicationContext2, "ph.talrolor.photoslideshowwithmusic.provider", externalStoragePublicDirectory);
            } else {
                uri = Uri.fromFile(externalStoragePublicDirectory);
            }
            // Stored with a "file:" prefix so finishCapture can Uri.parse it and take back the
            // plain path.
            pendingCapture.currentImagePath = "file:" + externalStoragePublicDirectory.getAbsolutePath();
            intent.putExtra("output", uri);
            // Grants the Uri to every activity that can handle the capture intent, because the
            // user may pick any of them. finishCapture revokes the grant afterwards.
            Iterator<ResolveInfo> it = activity.getPackageManager().queryIntentActivities(intent, 65536).iterator();
            while (it.hasNext()) {
                activity.grantUriPermission(it.next().activityInfo.packageName, uri, 3);
            }
        } else {
            intent = null;
        }
        // A null intent means no output file could be prepared.
        if (intent == null) {
            Toast.makeText(applicationContext, applicationContext.getString(2131951870), 1).show();
        } else {
            fragment.startActivityForResult(intent, 2000);
        }
    }

    @Override
    public final void m(int p, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData) {
        updateMediaPeriod(p, periodId);
        ((u_2) target).i(loadEventInfo, adjustMediaTime(mediaLoadData));
    }

    /**
     * Completes a capture started by captureImage on the same instance. With no stored path, the
     * callback gets null. Otherwise it gets a one-item list whose Image name is the text after the
     * last separator, for example "IMG_x.jpg" from "/a/b/IMG_x.jpg", and the Uri permission
     * granted earlier is revoked.
     */
    public final void finishCapture(FragmentActivity fragmentActivity, BaseConfig baseConfig) {
        CameraModule pendingCapture = getPendingCapture();
        com.vungle.warren.f_2 callback = new com.vungle.warren.f_2(this, baseConfig, 20);
        String imagePath = pendingCapture.currentImagePath;
        if (imagePath == null) {
            PickerLogger.getInstance().getClass();
            callback.o(null);
            return;
        }
        Uri uri = Uri.parse(imagePath);
        if (uri != null) {
            String path = uri.getPath();
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Image(path.contains(File.separator) ? path.substring(path.lastIndexOf(File.separator) + 1) : path, path, 0L));
            callback.o(arrayList);
            // Builds the same kind of Uri that captureImage granted, so the revoke applies to that
            // grant.
            Uri grantedUri = Build.VERSION.SDK_INT >= 23
                    ? FileProvider.getUriForFile(fragmentActivity.getApplicationContext(), "ph.talrolor.photoslideshowwithmusic.provider", new File(path))
                    : uri;
            fragmentActivity.revokeUriPermission(grantedUri, 3);
        }
    }

    /**
     * Created on first use and then reused, so the path captureImage stores is still there when
     * finishCapture runs.
     */
    public final CameraModule getPendingCapture() {
        if (((CameraModule) this.source) == null) {
            this.source = new CameraModule();
        }
        return (CameraModule) this.source;
    }

    @Override
    public final void p(int p, t_2 periodId) {
        updateMediaPeriod(p, periodId);
        ((l_2) source).f();
    }

    @Override
    public final void q(int p, t_2 periodId, Exception error) {
        updateMediaPeriod(p, periodId);
        ((l_2) source).e(error);
    }

    // Returns the message of the first error that is set
    public final String getErrorMessage() {
        // The order is payload's MaxError, then target's LoadAdError, then source's AdError. Each
        // error constructor fills exactly one of the three.
        MaxError maxError = (MaxError) this.payload;
        if (maxError != null) {
            return maxError.getMessage();
        }
        LoadAdError loadAdError = (LoadAdError) this.target;
        if (loadAdError != null) {
            return loadAdError.getMessage();
        }
        AdError adError = (AdError) this.source;
        if (adError != null) {
            return adError.getMessage();
        }
        // Each error constructor sets state to "", so with none of the errors set the result is
        // "unknown error".
        return !((String) this.state).isEmpty() ? (String) this.state : "unknown error";
    }

    @Override
    public final void t(int p, t_2 periodId) {
        updateMediaPeriod(p, periodId);
        ((l_2) source).c();
    }

    /**
     * Does nothing unless a SlideListController is set in payload. It first posts UiTask 8 to the
     * main thread, then queues an ImageLoadTask on the loader's single-thread executor, creating
     * that executor if needed. Loads therefore run one at a time, in call order.
     */
    public final void loadImages(ImagePickerConfig imagePickerConfig) {
        if (((SlideListController) this.payload) != null) {
            boolean folderMode = imagePickerConfig.folderMode;
            boolean includeVideo = imagePickerConfig.includeVideo;
            boolean onlyVideo = imagePickerConfig.onlyVideo;
            boolean includeAnimation = imagePickerConfig.includeAnimation;
            ArrayList excludedImages = imagePickerConfig.excludedImages;
            postToMainThread(new UiTask(this, 8));
            AdBridge loader = (AdBridge) this.target;
            DelegatingTask listener = new DelegatingTask(this);
            if ((ExecutorService) loader.state == null) {
                loader.state = Executors.newSingleThreadExecutor();
            }
            ((ExecutorService) loader.state).execute(new app.media2.ImageLoadTask(loader, folderMode, onlyVideo, includeVideo, includeAnimation, excludedImages, listener));
        }
    }

    /**
     * A null period id stays null. A uid equal to the f_2's o.i is replaced by w4.l_2.j before the
     * id is rebuilt. The u_2 in target and the l_2 in source are kept while their index matches
     * and h0_2.a accepts the stored id; otherwise each is rebuilt from the w4.f_2's c or d list,
     * with this index and id.
     */
    public final void updateMediaPeriod(int index, t_2 mediaPeriodId) {
        t_2 mediaPeriodId2;
        if (mediaPeriodId != null) {
            n_2 mediaSource = (n_2) ((w4.f_2) this.state);
            mediaSource.getClass();
            Object childPeriodUid = mediaSource.o.i;
            Object periodUid = mediaPeriodId.a;
            if (childPeriodUid != null && childPeriodUid.equals(periodUid)) {
                periodUid = w4.l_2.j;
            }
            mediaPeriodId2 = mediaPeriodId.b(periodUid);
        } else {
            mediaPeriodId2 = null;
        }
        ((n_2) ((w4.f_2) this.state)).getClass();
        u_2 dispatcher = (u_2) this.target;
        if (dispatcher.e != index || !h0_2.a((t_2) dispatcher.f, mediaPeriodId2)) {
            u_2 dispatcher2 = ((w4.f_2) this.state).c;
            this.target = new u_2((CopyOnWriteArrayList) dispatcher2.d, index, mediaPeriodId2);
        }
        l_2 drmDispatcher = (l_2) this.source;
        if (drmDispatcher.a != index || !h0_2.a(drmDispatcher.b, mediaPeriodId2)) {
            l_2 drmDispatcher2 = ((w4.f_2) this.state).d;
            this.source = new l_2(drmDispatcher2.c, index, mediaPeriodId2);
        }
    }

    /**
     * Start and end times are read unchanged, so the same object comes back. A new o_2, copying
     * the first five fields, would be built only if either time differed.
     */
    public final o_2 adjustMediaTime(o_2 mediaLoadData) {
        long mediaStartTime = mediaLoadData.f;
        ((n_2) ((w4.f_2) this.state)).getClass();
        long mediaEndTime = mediaLoadData.g;
        ((n_2) ((w4.f_2) this.state)).getClass();
        return (mediaStartTime == mediaLoadData.f && mediaEndTime == mediaLoadData.g) ? mediaLoadData : new o_2(mediaLoadData.a, mediaLoadData.b, mediaLoadData.c, mediaLoadData.d, mediaLoadData.e, mediaStartTime, mediaEndTime);
    }

    @Override
    public final void x(int p, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData) {
        updateMediaPeriod(p, periodId);
        ((u_2) target).k(loadEventInfo, adjustMediaTime(mediaLoadData));
    }

    // Drops images whose files no longer exist before handing the list on
    public final void deliverImages(ArrayList arrayList) {
        // Removing at index shifts later items left, so index-- makes the loop look at the same
        // slot again. Example: for [missing, b], removing at 0 leaves b at 0, and the decrement
        // makes the loop check it next.
        if (arrayList != null && arrayList.size() > 0) {
            for (int index = 0; index < arrayList.size(); index++) {
                Image image = (Image) arrayList.get(index);
                if (!new File(image.path).exists()) {
                    arrayList.remove(index);
                    index--;
                }
            }
            ((SlideListController) this.payload).finishPickImages(arrayList);
        } else if (AppState.currentScreen.equalsIgnoreCase("theme")) {
            ((SlideListController) this.payload).finishPickImages(arrayList);
        }
    }

    /**
     * Locks on payload, which the kind 4 constructor sets to a plain Object, and calls a_2.v with
     * source while holding the lock.
     */
    public final void invokeLocked() {
        synchronized (this.payload) {
            android.support.v4.media.a_2.v(this.source);
        }
    }

    /**
     * Error wrapper of kind 0. Setting state to "" lets getErrorMessage end on "unknown error"
     * instead of failing on null.
     */
    public AdBridge(AdError adError) {
        kind = 0;
        this.state = "";
        this.source = adError;
    }

    public AdBridge(LoadAdError loadAdError) {
        kind = 0;
        this.state = "";
        this.target = loadAdError;
    }

    /**
     * Kinds 6 to 9 start with an empty deque and no running task. Each gets a ThreadPoolExecutor
     * with one core and one maximum thread and an unbounded LinkedBlockingQueue, which is also
     * kept in payload. Any kind without a case, 0 included, gets the error-wrapper shape with an
     * empty list in target.
     */
    public AdBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.payload = new Object();
                // Kind 4 pairs a lock object for invokeLocked with a main-looper Handler whose
                // callback is a FrameSource.
                this.target = new Handler(Looper.getMainLooper(), new FrameSource(this, 1));
                return;
            case 6: {
                this.source = new ArrayDeque();
                this.state = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                this.payload = queue;
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            case 7:
                this.source = new ArrayDeque();
                this.state = null;
                this.payload = new LinkedBlockingQueue();
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) this.payload);
                return;
            case 8: {
                this.source = new ArrayDeque();
                this.state = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                this.payload = queue;
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            case 9:
                this.source = new ArrayDeque();
                this.state = null;
                this.payload = new LinkedBlockingQueue();
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) this.payload);
                return;
            case 11:
                this.payload = new MutableLiveData();
                return;
            default:
                this.payload = null;
                this.target = new ArrayList();
                this.source = null;
                this.state = "";
                return;
        }
    }

    /**
     * Kind 1 only stores the two KeyframeListFactory and two ShapeKeyframes values.
     */
    public AdBridge(animation.KeyframeListFactory keyframeListFactory, animation.KeyframeListFactory keyframeListFactory2, animation.ShapeKeyframes shapeKeyframes, animation.ShapeKeyframes shapeKeyframes2) {
        kind = 1;
        this.payload = keyframeListFactory;
        this.target = keyframeListFactory2;
        this.source = shapeKeyframes;
        this.state = shapeKeyframes2;
    }

    public AdBridge(MaxError maxError) {
        kind = 0;
        this.state = "";
        this.payload = maxError;
    }

    /**
     * Kind 14 maps 25 names to .ttf file names; font11, font12 and font23 to font25 are absent.
     * The list in state comes from a HashMap key set, so its order is not numeric.
     */
    public AdBridge(Resources resources) {
        kind = 14;
        this.source = resources;
        this.payload = new HashMap();
        HashMap fonts = new HashMap();
        this.target = fonts;
        fonts.put("font1", "font1.ttf");
        ((Map) this.target).put("font2", "font2.ttf");
        ((Map) this.target).put("font3", "font3.ttf");
        ((Map) this.target).put("font4", "font4.ttf");
        ((Map) this.target).put("font5", "font5.ttf");
        ((Map) this.target).put("font6", "font6.ttf");
        ((Map) this.target).put("font7", "font7.ttf");
        ((Map) this.target).put("font8", "font8.ttf");
        ((Map) this.target).put("font9", "font9.ttf");
        ((Map) this.target).put("font10", "font10.ttf");
        ((Map) this.target).put("font13", "font13.ttf");
        ((Map) this.target).put("font14", "font14.ttf");
        ((Map) this.target).put("font15", "font15.ttf");
        ((Map) this.target).put("font16", "font16.ttf");
        ((Map) this.target).put("font17", "font17.ttf");
        ((Map) this.target).put("font18", "font18.ttf");
        ((Map) this.target).put("font19", "font19.ttf");
        ((Map) this.target).put("font20", "font20.ttf");
        ((Map) this.target).put("font21", "font21.ttf");
        ((Map) this.target).put("font22", "font22.ttf");
        ((Map) this.target).put("font26", "font26.ttf");
        ((Map) this.target).put("font27", "font27.ttf");
        ((Map) this.target).put("font28", "font28.ttf");
        ((Map) this.target).put("font29", "font29.ttf");
        ((Map) this.target).put("font30", "font30.ttf");
        this.state = new ArrayList(((Map) this.target).keySet());
    }

    /**
     * Kind 13 keeps two separate but equal column arrays and the application context in source.
     */
    public AdBridge(FragmentActivity fragmentActivity) {
        kind = 13;
        this.payload = new String[]{"_id", "_display_name", "_data", "bucket_display_name"};
        this.target = new String[]{"_id", "_display_name", "_data", "bucket_display_name"};
        this.source = fragmentActivity.getApplicationContext();
    }

    /**
     * Kind 10 stores what b() needs to request a banner and what i() needs to report a failure.
     */
    public AdBridge(AdColonyAdapter adColonyAdapter, AdColonyAdSize adColonyAdSize, String zoneId, MediationBannerListener mediationBannerListener) {
        kind = 10;
        this.source = adColonyAdapter;
        this.payload = adColonyAdSize;
        this.state = zoneId;
        this.target = mediationBannerListener;
    }

    /**
     * Kind 5 picks a way to allocate objects without running a constructor. If setting up one way
     * throws, it moves on to the next; failures during allocation itself show up later in
     * createInstance.
     */
    public AdBridge(r3.f_2 constructorSource, Class cls, Type type) {
        kind = 5;
        this.state = constructorSource;
        this.target = cls;
        this.source = type;
        com.facebook.internal.j_2 allocator;
        // Tries each way of creating an instance without running a constructor
        try {
            // First choice: sun.misc.Unsafe.allocateInstance, reached through the theUnsafe field.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            Method method = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new v6.n_2(method, obj);
        } catch (Exception ignored) {
            try {
                // Second choice: ObjectStreamClass.newInstance, using the constructor id that
                // ObjectStreamClass reports for Object.
                Method constructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                constructorIdMethod.setAccessible(true);
                int constructorId = ((Integer) constructorIdMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod.setAccessible(true);
                allocator = new v6.o_2(declaredMethod, constructorId);
            } catch (Exception ignored2) {
                try {
                    // Third choice: the hidden ObjectInputStream.newInstance(Class, Class).
                    Method declaredMethod2 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod2.setAccessible(true);
                    allocator = new p_2(declaredMethod2);
                } catch (Exception ignored3) {
                    // Last resort when all three lookups fail.
                    allocator = new q_2();
                }
            }
        }
        this.payload = allocator;
    }

    /**
     * Kind 3 starts with index 0 and a null period id, so the first callback with any other index
     * or id rebuilds both objects in updateMediaPeriod.
     */
    public AdBridge(w4.f_2 mediaSource) {
        kind = 3;
        this.state = mediaSource;
        this.target = new u_2((CopyOnWriteArrayList) mediaSource.c.d, 0, null);
        this.source = new l_2(mediaSource.d.c, 0, null);
        this.payload = null;
    }

    /**
     * Needs the Handler that the kind 12 constructor puts in state. The runnable runs wrapped in
     * an EditTask on the main thread.
     */
    public final void postToMainThread(Runnable runnable) {
        ((Handler) this.state).post(new EditTask(this, runnable, 3));
    }

    /**
     * Implements the interface method with no action.
     */
    @Override
    public final void s() {
    }
}
