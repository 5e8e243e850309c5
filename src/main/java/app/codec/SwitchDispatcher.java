/*
 * Packs many unrelated one-method callbacks into one class, with the int given to the constructor
 * choosing the behaviour a call performs. fromBundle, invoke, the success continuation, extract
 * and apply switch on type at every call, while accept, the task continuation and evaluate ignore
 * it. fromBundle carries most of the logic, rebuilding playlist, segment, caption and track values
 * from Bundle keys, with defaults for missing entries. Because type is final and the methods take
 * untyped arguments, a caller must create the instance with the type meant for the interface in
 * use and pass an argument of the class that branch casts to, or the cast throws
 * ClassCastException.
 */
package app.codec;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import i5.IndexedOrder;
import i5.ShuffledSequence;

import ib.Mapper;
import ib.ValueTransformer;

import j6.Action;

import java.util.ArrayList;
import java.util.Collections;

import l3.CategoryAdapter;

import l5.Consumer;
import l5.Listener;

import m5.TrackBounds;
import m5.TrackMetadata;

import q6.IntArrayView;

import sb.Logger;

import w4.NativeAdBinder;
import w4.PlaylistEntry;
import w4.PlaylistList;

import x4.SegmentInfo;
import x4.SegmentList;

import y3.Bundleable;
import y3.Format;
import y3.FrameTexture;

import y4.CaptionStyle;

import z3.PlaybackListener;
import z3.TrackBinding;

public final class SwitchDispatcher implements Evaluator, Consumer, FrameTexture, Action, LibraryVersionComponent.VersionExtractor, CategoryAdapter, Continuation, SuccessContinuation, ValueTransformer, Mapper, Listener {
    // Selects which behaviour each callback performs.
    public final int type;

    /**
     * Takes any int, and a value that matches no case in a method falls to that method's default
     * branch.
     */
    public SwitchDispatcher(int type) {
        this.type = type;
    }

    public SwitchDispatcher(TrackBinding trackBinding, int index, int type) {
        this.type = type;
    }

    /**
     * Ignores type: each call casts the argument to NativeAdBinder and releases its resource, so
     * any other class throws ClassCastException and null throws NullPointerException.
     */
    @Override
    public void accept(Object obj) {
        ((NativeAdBinder) obj).resource.release();
    }

    /**
     * Types 2, 3, 4, 5, 8, 11, 12 and 15 have their own branches, and every other type, including
     * 0 and 1, builds a TrackBounds.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 2:
                ArrayList formatList = bundle.getParcelableArrayList(PlaylistEntry.KEY_FORMATS);
                // A missing format list yields an empty ImmutableList, so the entry is built with
                // no formats instead of failing on null.
                ImmutableList formats = formatList == null ? ImmutableList.of() : Logger.fromBundleList(Format.CREATOR, formatList);
                String id = bundle.getString(PlaylistEntry.KEY_ID, "");
                return new PlaylistEntry(id, (Format[]) formats.toArray(new Format[0]));
            case 3:
                ArrayList entryList = bundle.getParcelableArrayList(PlaylistList.KEY_ENTRIES);
                // Without an entry list, the no-argument constructor is used instead of an empty
                // array.
                if (entryList == null) {
                    return new PlaylistList();
                }
                return new PlaylistList((PlaylistEntry[]) Logger.fromBundleList(PlaylistEntry.CREATOR, entryList).toArray(new PlaylistEntry[0]));
            case 4:
                ArrayList segmentBundles = bundle.getParcelableArrayList(SegmentList.KEY_SEGMENTS);
                SegmentInfo[] segments;
                if (segmentBundles == null) {
                    segments = new SegmentInfo[0];
                } else {
                    segments = new SegmentInfo[segmentBundles.size()];
                    // Each segment bundle is decoded into the same index, so segment order
                    // survives the round trip.
                    for (int index = 0; index < segmentBundles.size(); index++) {
                        segments[index] = (SegmentInfo) SegmentInfo.CREATOR.fromBundle((Bundle) segmentBundles.get(index));
                    }
                }
                // Missing keys fall back to start 0, removed count 0 and duration
                // -9223372036854775807, which is Long.MIN_VALUE + 1.
                return new SegmentList(segments, bundle.getLong(SegmentList.KEY_START_POSITION, 0L), bundle.getLong(SegmentList.KEY_DURATION, -9223372036854775807L), bundle.getInt(SegmentList.KEY_REMOVED_COUNT, 0));
            case 5:
                // Missing scalar keys read as the Bundle defaults of 0 or false.
                long time = bundle.getLong(SegmentInfo.KEY_TIME);
                int count = bundle.getInt(SegmentInfo.KEY_COUNT);
                int originalCount = bundle.getInt(SegmentInfo.KEY_ORIGINAL_COUNT);
                ArrayList uriList = bundle.getParcelableArrayList(SegmentInfo.KEY_URIS);
                int[] states = bundle.getIntArray(SegmentInfo.KEY_STATES);
                long[] durations = bundle.getLongArray(SegmentInfo.KEY_DURATIONS);
                long resumeOffset = bundle.getLong(SegmentInfo.KEY_RESUME_OFFSET);
                boolean serverSide = bundle.getBoolean(SegmentInfo.KEY_SERVER_SIDE);
                // Missing arrays become empty arrays, so the constructor never receives null for
                // states, URIs or durations.
                int[] stateArray = states == null ? new int[0] : states;
                Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                if (durations == null) {
                    durations = new long[0];
                }
                return new SegmentInfo(time, count, originalCount, stateArray, uris, durations, resumeOffset, serverSide);
            case 8:
                CharSequence rawText = bundle.getCharSequence(CaptionStyle.KEY_TEXT);
                CharSequence text = rawText != null ? rawText : null;
                Layout.Alignment rawTextAlignment = (Layout.Alignment) bundle.getSerializable(CaptionStyle.KEY_TEXT_ALIGNMENT);
                Layout.Alignment textAlignment = rawTextAlignment != null ? rawTextAlignment : null;
                Layout.Alignment rawRowAlignment = (Layout.Alignment) bundle.getSerializable(CaptionStyle.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment rowAlignment = rawRowAlignment != null ? rawRowAlignment : null;
                Bitmap rawBitmap = (Bitmap) bundle.getParcelable(CaptionStyle.KEY_BITMAP);
                Bitmap bitmap = rawBitmap != null ? rawBitmap : null;
                String lineKey = CaptionStyle.KEY_LINE;
                // Integer.MIN_VALUE and -3.4028235E38f (that is, -Float.MAX_VALUE) are used for
                // any int or float whose key is absent.
                int lineType = Integer.MIN_VALUE;
                float bitmapHeight = -3.4028235E38f;
                // Line and line type are read as a pair, and both keys must be present or both
                // keep their defaults. For example, a bundle holding only KEY_LINE gives line
                // -Float.MAX_VALUE and lineType Integer.MIN_VALUE.
                float line = bundle.containsKey(lineKey) && bundle.containsKey(CaptionStyle.KEY_LINE_TYPE) ? bundle.getFloat(lineKey) : -3.4028235E38f;
                if (bundle.containsKey(lineKey) && bundle.containsKey(CaptionStyle.KEY_LINE_TYPE)) {
                    lineType = bundle.getInt(CaptionStyle.KEY_LINE_TYPE);
                }
                String lineAnchorKey = CaptionStyle.KEY_LINE_ANCHOR;
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = CaptionStyle.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                String positionAnchorKey = CaptionStyle.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = CaptionStyle.KEY_TEXT_SIZE;
                String textSizeTypeKey = CaptionStyle.KEY_TEXT_SIZE_TYPE;
                // Text size and its type follow the same pair rule as line and line type.
                float textSize = bundle.containsKey(textSizeKey) && bundle.containsKey(textSizeTypeKey) ? bundle.getFloat(textSizeKey) : -3.4028235E38f;
                int textSizeType = bundle.containsKey(textSizeKey) && bundle.containsKey(textSizeTypeKey) ? bundle.getInt(textSizeTypeKey) : Integer.MIN_VALUE;
                String sizeKey = CaptionStyle.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                String bitmapHeightKey = CaptionStyle.KEY_BITMAP_HEIGHT;
                if (bundle.containsKey(bitmapHeightKey)) {
                    bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = CaptionStyle.KEY_WINDOW_COLOR;
                boolean windowColorSet = bundle.containsKey(windowColorKey);
                // The colour is read whenever its key exists, but windowColorSet ends true only if
                // that key exists and KEY_WINDOW_COLOR_SET is stored as true. Otherwise the read
                // colour is still passed, alongside a false flag.
                int windowColor = -16777216;
                if (windowColorSet) {
                    windowColor = bundle.getInt(windowColorKey);
                    windowColorSet = true;
                }
                if (!bundle.getBoolean(CaptionStyle.KEY_WINDOW_COLOR_SET, false)) {
                    windowColorSet = false;
                }
                // Vertical type defaults to Integer.MIN_VALUE and shear to 0.0f when their keys
                // are missing.
                return new CaptionStyle(text, textAlignment, rowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, bundle.containsKey(CaptionStyle.KEY_VERTICAL_TYPE) ? bundle.getInt(CaptionStyle.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE, bundle.containsKey(CaptionStyle.KEY_SHEAR_DEGREES) ? bundle.getFloat(CaptionStyle.KEY_SHEAR_DEGREES) : 0.0f);
            case 11:
                // A missing group index or type reads as -1, which makes the condition passed on
                // the next step false. A missing track array throws NullPointerException at
                // getClass.
                int groupIndex = bundle.getInt(IndexedOrder.KEY_GROUP_INDEX, -1);
                int[] tracks = bundle.getIntArray(IndexedOrder.KEY_TRACKS);
                int orderType = bundle.getInt(IndexedOrder.KEY_TYPE, -1);
                com.bumptech.glide.e_2.d(groupIndex >= 0 && orderType >= 0);
                tracks.getClass();
                return new IndexedOrder(groupIndex, tracks, orderType);
            case 12:
                // The group bundle and the index array are both required, and getClass throws
                // NullPointerException if either key is missing.
                Bundle groupBundle = bundle.getBundle(ShuffledSequence.KEY_GROUP);
                groupBundle.getClass();
                PlaylistEntry group = (PlaylistEntry) PlaylistEntry.CREATOR.fromBundle(groupBundle);
                int[] indices = bundle.getIntArray(ShuffledSequence.KEY_INDICES);
                indices.getClass();
                // An empty index array becomes Collections.emptyList(); otherwise the array is
                // wrapped from offset 0 over its full length.
                return new ShuffledSequence(group, indices.length == 0 ? Collections.emptyList() : new IntArrayView(indices, 0, indices.length));
            case 15:
                // Colour fields default to -1 when absent, and the HDR bytes stay null when their
                // key is missing, since Bundle.getByteArray returns null then.
                return new TrackMetadata(bundle.getInt(TrackMetadata.KEY_COLOR_SPACE, -1), bundle.getInt(TrackMetadata.KEY_COLOR_RANGE, -1), bundle.getInt(TrackMetadata.KEY_COLOR_TRANSFER, -1), bundle.getByteArray(TrackMetadata.KEY_HDR_INFO));
            default:
                // Width, height and rotation default to 0, and the pixel ratio defaults to 1.0f.
                int width = bundle.getInt(TrackBounds.KEY_WIDTH, 0);
                int height = bundle.getInt(TrackBounds.KEY_HEIGHT, 0);
                int rotation = bundle.getInt(TrackBounds.KEY_ROTATION, 0);
                float pixelRatio = bundle.getFloat(TrackBounds.KEY_PIXEL_RATIO, 1.0f);
                return new TrackBounds(width, height, rotation, pixelRatio);
        }
    }

    /**
     * Every branch does the same thing: the cast throws ClassCastException unless the argument is
     * a PlaybackListener, getClass throws NullPointerException for null, and nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            case 1:
                ((PlaybackListener) obj).getClass();
                return;
            case 2:
                ((PlaybackListener) obj).getClass();
                return;
            case 3:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    /**
     * Ignores type and returns whatever FcmBroadcastProcessor.b gives for the task.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Type 25 expects a ConfigContainer. Every other type expects a
        // ConfigFetchHandler.FetchResponse: type 26 is routed to a and all others to c, so type 0,
        // for example, reaches c.
        int type = this.type;
        if (type == 25) {
            return FirebaseRemoteConfig.e((ConfigContainer) obj);
        }
        if (type != 26) {
            return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
    }

    /**
     * Ignores all five arguments and type, and always returns false.
     */
    @Override // app.codec.Evaluator
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    /**
     * The argument must be a Context. Types 18, 19 and 20 each pick their own routine, and every
     * other type uses a.
     */
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        switch (this.type) {
            case 18:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 19:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 20:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    /**
     * Type 22 expects a CrashlyticsReport. Any other type treats the argument as a
     * MessagingClientEventExtension and returns the array from its toByteArray.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 22:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }
}
