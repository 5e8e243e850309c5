/*
 * Bundles many unrelated roles into one class, picked by the integer kind and by the two untyped
 * slots payload and owner, whose real types depend on which constructor or factory built the
 * instance. The roles include forwarding media-source and DRM callbacks onto a player handler
 * after remapping window and period ids through a Timeline, parsing an MPEG-TS program association
 * section, scanning MPEG program-stream pack headers for a seek position, and applying window
 * insets to a bottom sheet. It also computes Reed-Solomon error-correction symbols, picks object
 * factories for Gson deserialization, and queues payload tasks on an AdBridge. Most methods cast
 * payload and owner to their role's types, so calling one on an instance built for another role
 * throws ClassCastException.
 */
package app.media.metadata;

import android.net.Uri;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import analytics.TrackBinding;

import audio.DecoderEventTask;

import app.ads2.AdBridge;

import sheet.BottomSheetBehavior;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import construct.InstanceFactory;

import decoder.DecoderCounters;

import session.ListenerSource;

import datasource.ContainerException;
import datasource.EndOfStreamException;
import datasource.InvalidDataException;
import datasource.ParserException;
import datasource.SeekException;
import datasource.UnsupportedFormatException;

import extractor.BitReader;
import extractor.CompositeHandler;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SearchResult;
import extractor.TimestampSeeker;
import extractor.TrackOutput;

import gen.Generator;

import com.google.android.material.internal.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import listeners.AdEventListener;

import mpeg.TsUtil;

import org.json.JSONObject;

import player.CaptionFormatBuilder;
import player.ExoPlayerState;
import player.Format;
import player.FormatBuilder;
import player.FormatHolder;
import app.ads.MultiTaskRunnable;
import player.Player;
import player.Timeline;

import range.TimeRange;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPolynomial;

import reflection.ReflectionAccessor;

import sheet.BottomSheetInsetsCallback;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

import tasks.EventTask;

import ts.PmtReader;
import ts.SectionListener;
import ts.SectionReader;
import ts.TimestampParser;
import ts.TrackIdGenerator;
import ts.TsStreamState;

import util.Executor2;
import util.FlagSet;
import util.PacketHeader;
import util.ParsableByteArray;
import util.TimestampAdjuster;

/**
 * Constructors fix the kind: 3 Uri, 5 FlagSet with matches, 6 Handler, 7 HashSet, 10
 * TimestampAdjuster, 11 caption formats, 12 TsStreamState, 14 String with Map, 15 TimeRange pair,
 * 20 creator Map, 21 GaloisField, and 18 or 19 for factories made by createTypeAdapter; other
 * kinds come from the integer constructors.
 */
public final class MultiRoleHolder implements MediaSourceEventListener, ListenerSource, TimestampSeeker, SectionListener, OnApplyWindowInsetsListener, InstanceFactory, r3.f_2 {

    /**
     * Switches in setPayload, registerDrmListener, dispatchPayload, dispatchCancel, createInstance
     * and toString branch on this value, so it must match the role the instance was built for.
     */
    public int kind;

    /**
     * Role-specific object; for example a Timeline for the event callbacks, a BitReader for
     * consume, a GaloisField for encode, or the creator Map for createTypeAdapter.
     */
    public Object payload;

    /**
     * Second role-specific object; for example the ExoPlayerState whose handler receives events,
     * the scan buffer for findSeekPosition, or the cached generator polynomials for encode.
     */
    public Object owner;

    /**
     * The second argument is ignored, so payload and owner stay null until set elsewhere.
     */
    public MultiRoleHolder(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        // A null pair means the period is not part of this timeline, and the event is dropped
        // instead of posted.
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new EventTask(
                this,
                windowAndMediaPeriodId,
                1
            ));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId,
                                          final MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new MultiTaskRunnable(
                this,
                windowAndMediaPeriodId,
                12,
                mediaLoadData
            ));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId,
                                    final LoadEventInfo loadEventInfo,
                                    final MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new CaptionFormatBuilder(
                this,
                windowAndMediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                1
            ));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId,
                                  final LoadEventInfo loadEventInfo,
                                  final MediaLoadData mediaLoadData,
                                  final IOException error,
                                  final boolean wasCanceled) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new com.applovin.exoplayer2.h.e0_2(
                this,
                windowAndMediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                error,
                wasCanceled,
                1
            ));
        }
    }

    @Override
    public final void consume(ParsableByteArray input) {
        // Only table id 0 is handled; any other table is ignored without consuming the rest.
        if (input.readUnsignedByte() != 0) {
            return;
        }
        // The top bit of this byte is the section syntax indicator; sections without it are
        // ignored.
        if ((input.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the rest of the section header so the position lands on the first program entry.
        input.skipBytes(6);
        // Every remaining 4 bytes count as one entry; for example 12 remaining bytes give 3
        // iterations.
        int programCount = (input.limit - input.position) / 4;
        for (int i = 0; i < programCount; i++) {
            BitReader reader = (BitReader) payload;
            // The 4-byte array inside the shared BitReader is refilled for each entry, and its
            // position is reset so bit reads start at the entry's first bit.
            input.readBytes(reader.data, 0, 4);
            reader.setPosition(0);
            int programNumber = ((BitReader) payload).readBits(16);
            ((BitReader) payload).skipBits(3);
            // Program number 0 carries no PMT PID to register, so its 13 PID bits are skipped.
            if (programNumber == 0) {
                ((BitReader) payload).skipBits(13);
            } else {
                int pid = ((BitReader) payload).readBits(13);
                // A reader is added only when the PID has none yet, so a repeated program leaves
                // the existing reader and pmtCount untouched.
                if (((TsStreamState) this.owner).readers.get(pid) == null) {
                    TsStreamState state = (TsStreamState) this.owner;
                    state.readers.put(pid, new SectionReader(new PmtReader(state, pid)));
                    ((TsStreamState) this.owner).pmtCount++;
                }
            }
        }
        TsStreamState state = (TsStreamState) owner;
        // Drops the reader registered under PID 0 once every entry of this section has been
        // processed.
        state.readers.remove(0);
    }

    @Override
    public final SearchResult findSeekPosition(ExtractorInput input, long targetSegmentIndex) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException {
        long startPosition = input.getPosition();
        // The window is capped at 20000 bytes or at the bytes left in the input, whichever is
        // smaller.
        int limit = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ParsableByteArray) this.owner).reset(limit);
        input.peekFully(((ParsableByteArray) this.owner).data, 0, limit);
        ParsableByteArray data = (ParsableByteArray) this.owner;

        int lastSyncBytePosition = -1;
        // This sentinel means no SCR has been seen yet; offsetCount keeps the most recent adjusted
        // SCR.
        long offsetCount = -9223372036854775807L;
        int lastTimestampPosition = -1;
        while (data.limit - data.position >= 4) {

            // Advances one byte at a time until a 442 start code is found, so the scan
            // resynchronizes after garbage or a partial pack.
            if (TsUtil.peekInt(data.position, data.data) != 442) {
                data.skipBytes(1);
                continue;
            }

            data.skipBytes(4);
            long scr = TimestampParser.readScr(data);
            if (scr != -9223372036854775807L) {
                long adjustedIndicatedTimestampUs = ((TimestampAdjuster) payload).adjust(scr);
                // If the first timestamp seen is already past the target, a -1 result carrying
                // that timestamp and the window start is returned; a later overshoot returns the
                // position recorded for the previous timestamp.
                if (adjustedIndicatedTimestampUs > targetSegmentIndex) {
                    if (offsetCount == -9223372036854775807L) {
                        return new SearchResult(-1, adjustedIndicatedTimestampUs, startPosition);
                    } else {
                        return SearchResult.found(startPosition + lastTimestampPosition);
                    }
                } else if (100000L + adjustedIndicatedTimestampUs > targetSegmentIndex) {
                    return SearchResult.found(startPosition + data.position);
                }
                lastTimestampPosition = data.position;
                offsetCount = adjustedIndicatedTimestampUs;
            }

            int pointerPositionLimit = data.limit;
            // Every truncation inside this block moves the position to the limit, which also ends
            // the outer loop because fewer than 4 bytes then remain.
            skipPackHeader:
            {
                if (pointerPositionLimit - data.position < 10) {
                    data.setPosition(pointerPositionLimit);
                    break skipPackHeader;
                }
                data.skipBytes(9);
                // Nine bytes are skipped, then the low 3 bits of the next byte give the number of
                // stuffing bytes, 0 to 7.
                int stuffingLength = data.readUnsignedByte() & 0x07;
                // Skip the stuffing bytes at the end of the pack header.
                if (data.limit - data.position < stuffingLength) {
                    data.setPosition(pointerPositionLimit);
                    break skipPackHeader;
                }
                data.skipBytes(stuffingLength);

                // Skip any system header.
                if (data.limit - data.position < 4) {
                    data.setPosition(pointerPositionLimit);
                    break skipPackHeader;
                }
                // A 443 start code introduces a system header whose 16-bit length is read and
                // skipped.
                if (TsUtil.peekInt(data.position, data.data) == 443) {
                    data.skipBytes(4);
                    int systemHeaderLength = data.readUnsignedShort();
                    if (data.limit - data.position < systemHeaderLength) {
                        data.setPosition(pointerPositionLimit);
                        break skipPackHeader;
                    }
                    data.skipBytes(systemHeaderLength);
                }

                // Skip any program stream map.
                while (data.limit - data.position >= 4) {
                    int nextStartCode = TsUtil.peekInt(data.position, data.data);
                    // Stops at the next pack (442), at 441, or at any word whose upper 24 bits are
                    // not the 0x000001 prefix; other start codes are skipped with their 16-bit
                    // length.
                    if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode >>> 8) != 1) {
                        break;
                    }
                    data.skipBytes(4);
                    if (data.limit - data.position < 2) {
                        data.setPosition(pointerPositionLimit);
                        // This break leaves only the inner loop; the position already equals the
                        // limit, so the outer loop ends too.
                        break;
                    }
                    int packetLength = data.readUnsignedShort();
                    // Clamping to the limit keeps an oversized packet length from moving past the
                    // peeked data.
                    data.setPosition(Math.min(data.limit, data.position + packetLength));
                }
            }

            // Holds the end of the last fully skipped pack, used when every timestamp fell below
            // the target.
            lastSyncBytePosition = data.position;
        }

        // All timestamps were below the target: a -2 result carries the last one and the end of
        // the last pack; a window with no SCR gives NOT_FOUND.
        if (offsetCount != -9223372036854775807L) {
            return new SearchResult(-2, offsetCount, startPosition + lastSyncBytePosition);
        } else {
            return SearchResult.NOT_FOUND;
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId,
                                           final int state) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new androidx.profileinstaller.a_2(
                this,
                windowAndMediaPeriodId,
                state,
                3
            ));
        }
    }

    @Override
    public final void onSeekFinished() {
        // Swaps the scan buffer's data for PacketHeader.EMPTY_BYTE_ARRAY, using that array's
        // length as the limit.
        ParsableByteArray data = (ParsableByteArray) this.owner;
        byte[] bytes = PacketHeader.EMPTY_BYTE_ARRAY;
        data.replaceData(bytes, bytes.length);
    }

    public final void registerDrmListener() {
        // Kind 23 goes to the AdBridge pending queue; every other kind goes to the serial queue.
        switch (kind) {
            case 23:
                ((AdBridge) owner).addPendingTask(new events.RefreshTask(this));
                return;
            default:
                ((AdBridge) owner).addSerialTask(new reports.RefreshTask(this));
                return;
        }
    }

    public final void setPayload(JSONObject payload) {
        // Every branch stores the same value, so the kind has no effect on the result.
        switch (kind) {
            case 23:
                this.payload = payload;
                return;
            case 25:
                this.payload = payload;
                return;
            case 27:
                this.payload = payload;
                return;
            default:
                this.payload = payload;
                return;
        }
    }

    public final void dispatchPayload(JSONObject payload, HashSet trackIds, long duration) {
        // Differs from dispatchPayloadSync only in the trailing flag: 1 here for kind 23 and the
        // default, 0 for kind 27; dispatchPayloadSync swaps these values.
        switch (kind) {
            case 23:
                ((AdBridge) owner).addPendingTask(new events.PayloadTask(
                    this,
                    trackIds,
                    payload,
                    duration,
                    1
                ));
                return;
            case 27:
                ((AdBridge) owner).addScheduledTask(new signals.PayloadTask(
                    this,
                    trackIds,
                    payload,
                    duration,
                    0
                ));
                return;
            default:
                ((AdBridge) owner).addSerialTask(new reports.PayloadTask(
                    this,
                    trackIds,
                    payload,
                    duration,
                    1
                ));
                return;
        }
    }

    public final void dispatchCancel() {
        // Kind 25 uses the queued path; all other kinds use the scheduled path.
        switch (kind) {
            case 25:
                ((AdBridge) owner).addQueuedTask(new notices.RefreshTask(this));
                return;
            default:
                ((AdBridge) owner).addScheduledTask(new signals.RefreshTask(this));
                return;
        }
    }

    @Override
    public final Object createInstance() {
        // Kind 18 holds a no-argument Constructor in payload; every other kind, 19 in practice,
        // holds the EnumSet's generic Type.
        switch (kind) {
            case 18:
                try {
                    // A null argument array invokes the constructor with no arguments.
                    return ((Constructor) this.payload).newInstance(null);
                } catch (InstantiationException localInstantiationException) {
                    throw new RuntimeException("Failed to invoke " + (Constructor) this.payload + " with no args", localInstantiationException);
                } catch (InvocationTargetException localInvocationTargetException) {
                    // The cause of the constructor's own exception is passed on, not the
                    // reflection wrapper.
                    throw new RuntimeException("Failed to invoke " + (Constructor) this.payload + " with no args", localInvocationTargetException.getTargetException());
                } catch (IllegalAccessException localIllegalAccessException) {
                    // Accessibility was forced when this factory was made, so an access failure is
                    // treated as impossible.
                    throw new AssertionError(localIllegalAccessException);
                }
            default:
                {
                    Type enumSetType = (Type) payload;
                    // EnumSet.noneOf needs the element class, so a raw EnumSet or one whose type
                    // argument is not a Class, such as a type variable, is rejected; EnumSet of an
                    // enum Color yields an empty set for Color.class.
                    if (!(enumSetType instanceof ParameterizedType)) {
                        throw new JsonIOException("Invalid EnumSet type: " + ((Type) payload).toString());
                    }
                    Type it = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
                    if (!(it instanceof Class)) {
                        throw new JsonIOException("Invalid EnumSet type: " + ((Type) payload).toString());
                    }
                    return EnumSet.noneOf((Class) it);
                }
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new EventTask(
                this,
                windowAndMediaPeriodId,
                2
            ));
        }
    }

    public final void dispatchPayloadSync(JSONObject payload, HashSet trackIds, long duration) {
        switch (kind) {
            case 23:
                ((AdBridge) owner).addPendingTask(new events.PayloadTask(
                    this,
                    trackIds,
                    payload,
                    duration,
                    0
                ));
                return;
            case 27:
                ((AdBridge) owner).addScheduledTask(new signals.PayloadTask(
                    this,
                    trackIds,
                    payload,
                    duration,
                    1
                ));
                return;
            default:
                ((AdBridge) owner).addSerialTask(new reports.PayloadTask(
                    this,
                    trackIds,
                    payload,
                    duration,
                    0
                ));
                return;
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId,
                                     final LoadEventInfo loadEventInfo,
                                     final MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new CaptionFormatBuilder(
                this,
                windowAndMediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                2
            ));
        }
    }

    /**
     * Drops both references, so any later role method that casts them will fail.
     */
    public final void clearPayload() {
        payload = null;
        owner = null;
    }

    public final boolean hasPid(int pid) {
        // The PID is used directly as an index into the FlagSet's flags.
        return ((FlagSet) payload).flags.get(pid);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        ViewUtils.OnApplyWindowInsetsListener callback = (ViewUtils.OnApplyWindowInsetsListener) payload;
        ViewUtils.RelativePadding initialPadding = (ViewUtils.RelativePadding) owner;
        int start = initialPadding.start;
        BottomSheetInsetsCallback sheetCallback = (BottomSheetInsetsCallback) callback;
        Insets systemBarInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior behavior = sheetCallback.behavior;
        // The top system-bar inset is always stored on the behavior, even when no flag below uses
        // it.
        behavior.w = systemBarInsets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomFromInsets = behavior.o;
        if (paddingBottomFromInsets) {
            // The bottom inset is stored in behavior.v and added to the initial bottom padding,
            // e.g. 48 + 16 = 64.
            paddingBottom = (behavior.v = insetsCompat.getSystemWindowInsetBottom()) + initialPadding.bottom;
        }
        int end = initialPadding.end;
        if (behavior.p) {
            // In right-to-left layouts the left side takes the initial end padding; in
            // left-to-right, with start 16 and a left inset of 24, paddingLeft becomes 40.
            paddingLeft = (isRtl ? end : start) + systemBarInsets.left;
        }
        if (behavior.q) {
            paddingRight = (!isRtl ? end : start) + systemBarInsets.right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (behavior.s && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left;
            marginsChanged = true;
        }
        if (behavior.t && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right;
            marginsChanged = true;
        }
        if (behavior.u && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top;
            marginsChanged = true;
        }
        // setLayoutParams requests a new layout, so it is called only when at least one margin
        // actually changed.
        if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = sheetCallback.useGestureInsets;
        if (useGestureInsets) {
            behavior.m = gestureInsets.bottom;
        }
        if (paddingBottomFromInsets || useGestureInsets) {
            // behavior.p() is called only when the bottom padding or the gesture inset was
            // refreshed.
            behavior.p();
        }
        // The insets are returned unconsumed so child views still receive them.
        return insetsCompat;
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new EventTask(
                this,
                windowAndMediaPeriodId,
                0
            ));
        }
    }

    @Override
    public final void onSessionError(int windowIndex, MediaPeriodId mediaPeriodId, final Exception ex) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new MultiTaskRunnable(
                this,
                windowAndMediaPeriodId,
                13,
                ex
            ));
        }
    }

    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // Payload was sized to the caption-format list in the kind 11 constructor, so index i
        // pairs format i with output i.
        for (int i = 0; i < ((TrackOutput[]) payload).length; i++) {
            // A fresh id is generated for each caption track before its trackId is read.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();

            TrackOutput output = extractorOutput.track(idGenerator.trackId, 3);
            Format captionFormat = (Format) ((List) owner).get(i);
            String containerMimeType = captionFormat.sampleMimeType;
            // The format's MIME type is checked against CEA-608 and CEA-708, with the offending
            // type in the message.
            com.bumptech.glide.e_2.e("application/cea-608".equals(containerMimeType)
                                    || "application/cea-708".equals(containerMimeType),
                                            "Invalid closed caption MIME type provided: " + containerMimeType);

            String formatId = captionFormat.id;
            // Formats without an id take the generator's current formatId.
            if (formatId == null) {
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            builder.sampleMimeType = containerMimeType;
            builder.selectionFlags = captionFormat.selectionFlags;
            builder.language = captionFormat.language;
            builder.accessibilityChannel = captionFormat.accessibilityChannel;
            builder.initializationData = captionFormat.initializationData;
            output.format(new Format(builder));
            ((TrackOutput[]) payload)[i] = output;
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new EventTask(
                this,
                windowAndMediaPeriodId,
                3
            ));
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 20:
                // Kind 20 prints its creator map; other kinds use the default Object string.
                return ((Map) payload).toString();
            default:
                return super.toString();
        }
    }

    public final void postToHandler(DecoderCounters outputBuffer) {
        // Entering and leaving the counters' monitor makes writes made under that lock by other
        // threads visible here before the counters go to the handler.
        synchronized (outputBuffer) { }
        // A null handler means no listener thread, so the event is skipped.
        if (payload != null) {
            ((Handler) payload).post(new DecoderEventTask(this, outputBuffer, 0));
        }
    }

    /**
     * toEncode holds data symbols followed by ecBytes slots, which this method overwrites with the
     * remainder of the shifted data divided by the generator polynomial of degree ecBytes.
     */
    public final void encode(int ecBytes, int[] toEncode) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Extend the cached generator polynomials up to the requested degree.
        if (ecBytes >= ((List) owner).size()) {
            List cachedGenerators = (List) owner;
            GaloisPolynomial lastGenerator = (GaloisPolynomial) cachedGenerators.get(cachedGenerators.size() - 1);
            // Each new generator is the previous one times (x + α^(degree-1+generatorBase)); with
            // ecBytes 2 and only degree 0 cached, degrees 1 and 2 are built and appended.
            for (int degree = ((List) owner).size(); degree <= ecBytes; degree++) {
                GaloisField field = (GaloisField) payload;
                int[] factorCoefficients = new int[2];
                factorCoefficients[0] = 1;
                int exponent = degree - 1 + field.generatorBase;
                // Coefficients run from the highest degree down, so index 0 is the leading 1.
                factorCoefficients[1] = field.expTable[exponent];
                GaloisPolynomial factor = new GaloisPolynomial(field, factorCoefficients);
                GaloisField generatorField = lastGenerator.field;
                if (!generatorField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (!lastGenerator.isZero() && !factor.isZero()) {
                    int[] aCoefficients = lastGenerator.coefficients;
                    int aLength = aCoefficients.length;
                    int[] bCoefficients = factor.coefficients;
                    int bLength = bCoefficients.length;
                    int[] product = new int[aLength + bLength - 1];
                    for (int i = 0; i < aLength; i++) {
                        int aCoefficient = aCoefficients[i];
                        for (int j = 0; j < bLength; j++) {
                            int index = i + j;
                            int previous = product[index];
                            // Field addition is XOR, so each product term is XORed into its slot.
                            product[index] = generatorField.multiply(aCoefficient, bCoefficients[j]) ^ previous;
                        }
                    }
                    lastGenerator = new GaloisPolynomial(generatorField, product);
                } else {
                    lastGenerator = generatorField.zero;
                }
                ((List) owner).add(lastGenerator);
            }
        }
        GaloisPolynomial generator = (GaloisPolynomial) ((List) owner).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        // The first dataBytes entries are the message; shifting them by ecBytes makes room for the
        // check symbols.
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisField field = (GaloisField) payload;
        GaloisPolynomial remainder = new GaloisPolynomial(field, infoCoefficients).multiplyByMonomial(ecBytes, 1);
        GaloisField generatorField = generator.field;
        GaloisField remainderField = remainder.field;
        if (!remainderField.equals(generatorField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        // Polynomial long division of the shifted data by the generator.
        int[] generatorCoefficients = generator.coefficients;
        int generatorDegree = generatorCoefficients.length - 1;
        // The index works out to 0, the leading coefficient.
        int leadingCoefficient = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingCoefficient == 0) {
            throw new ArithmeticException();
        }
        int leadingLog = remainderField.logTable[leadingCoefficient];
        int inverseExponent = remainderField.size - leadingLog - 1;
        // The inverse comes from logs: α^(size - 1 - log c), since α raised to size - 1 is 1.
        int inverseLeading = remainderField.expTable[inverseExponent];
        GaloisPolynomial quotient;
        GaloisPolynomial zero = quotient = remainderField.zero;
        int[] remainderCoefficients;
        while (true) {
            remainderCoefficients = remainder.coefficients;
            // Division stops once the remainder's degree drops below the generator's or the
            // remainder becomes zero.
            if (remainderCoefficients.length - 1 < generatorCoefficients.length - 1 || remainder.isZero()) {
                break;
            }
            int degreeDifference = remainderCoefficients.length - 1 - (generatorCoefficients.length - 1);
            int remainderDegree = remainderCoefficients.length - 1;
            int[] currentCoefficients = remainder.coefficients;
            // Scaling by the inverse leading coefficient makes the subtracted term cancel the
            // remainder's leading coefficient.
            int scale = remainderField.multiply(currentCoefficients[currentCoefficients.length - 1 - remainderDegree], inverseLeading);
            GaloisPolynomial term = generator.multiplyByMonomial(degreeDifference, scale);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPolynomial monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                // The monomial array needs one more slot than the degree difference, with the
                // scale in the leading position.
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPolynomial(remainderField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        // A short remainder is padded with leading zeros; with ecBytes 4 and 3 coefficients, one
        // zero is written before the copy.
        int numZeroCoefficients = ecBytes - remainderCoefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(remainderCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, remainderCoefficients.length);
    }

    /**
     * Returns the factory Gson-style deserialization would use: the exact-type and raw-type
     * lookups in the creator map come first, then a no-argument constructor, then default
     * collection or map factories, and finally the AdBridge fallback.
     */
    public final InstanceFactory createTypeAdapter(TypeToken paramTypeToken) {
        Type localType = paramTypeToken.getType();
        android.support.v4.media.a_2.v(((Map) this.payload).get(localType));
        Map creators = (Map) this.payload;
        Class rawType = paramTypeToken.getRawType();
        android.support.v4.media.a_2.v(creators.get(rawType));
        InstanceFactory localObject1 = null;
        MultiRoleHolder defaultConstructor = null;
        try {
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor();
            // The owner's ReflectionAccessor makes a non-public constructor callable before the
            // kind 18 factory wraps it.
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) this.owner).makeAccessible(declaredConstructor);
            }
            defaultConstructor = new MultiRoleHolder(this, declaredConstructor, 18);
        } catch (NoSuchMethodException ignored) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        if (Collection.class.isAssignableFrom(rawType)) {
            // More specific interfaces are tested first, since SortedSet and EnumSet types are
            // also Sets.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                localObject1 = new AdEventListener(4);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                localObject1 = new MultiRoleHolder(this, localType, 19);
            } else if (Set.class.isAssignableFrom(rawType)) {
                localObject1 = new AdEventListener(5);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                localObject1 = new AdEventListener(6);
            } else {
                localObject1 = new AdEventListener(7);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is checked before ConcurrentMap and SortedMap because it
            // extends both.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                localObject1 = new AdEventListener(8);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                localObject1 = new AdEventListener(0);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                localObject1 = new AdEventListener(1);
            } else if (!(localType instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) localType).getActualTypeArguments()[0]).getRawType())) {
                localObject1 = new AdEventListener(3);
            } else {
                localObject1 = new AdEventListener(2);
            }
        }
        if (localObject1 != null) {
            return localObject1;
        }
        return new AdBridge(this, rawType, localType);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId,
                                      final LoadEventInfo loadEventInfo,
                                      final MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> windowAndMediaPeriodId = toWindowAndPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((Executor2) ((ExoPlayerState) owner).handler).post(new CaptionFormatBuilder(
                this,
                windowAndMediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                0
            ));
        }
    }

    public final Pair<Integer, MediaPeriodId> toWindowAndPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        // Callers drop the event when this returns null, which happens only when a non-null period
        // matches none of the timeline's periods.
        MediaPeriodId adjustedMediaPeriodId = null;
        if (mediaPeriodId != null) {
            Timeline timeline = (Timeline) payload;
            for (int i = 0; i < timeline.periodIds.size(); i++) {
                // Periods match by window sequence number alone; the copy's uid pairs the timeline
                // uid with the original period uid.
                if (((MediaPeriodId) timeline.periodIds.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object periodUid = timeline.uid;
                    int indexUnset = Player.INDEX_UNSET;
                    adjustedMediaPeriodId = mediaPeriodId.copyWithPeriodUid(
                        Pair.create(
                            periodUid,
                            mediaPeriodId.periodUid)
                    );
                    break;
                }
            }

            if (adjustedMediaPeriodId == null) {
                return null;
            }
        }

        Timeline timeline = (Timeline) payload;
        // Window indexes are shifted by the timeline's first window index; for example window 2
        // with firstWindowIndex 3 becomes 5.
        return Pair.create(Integer.valueOf(windowIndex + timeline.firstWindowIndex), adjustedMediaPeriodId);
    }

    public final void releaseSessions(Exception cause, boolean provisioningError) {
        // Owner is cleared before the sessions are notified.
        this.owner = null;
        // Copies the set and clears it before iterating, so the loop walks a snapshot that later
        // changes to the set cannot affect.
        com.google.common.collect.ImmutableList removableSessions = com.google.common.collect.ImmutableList.copyOf((Set) payload);
        ((Set) payload).clear();

        com.google.common.collect.UnmodifiableListIterator listIterator = removableSessions.listIterator(0);
        while (listIterator.hasNext()) {
            com.google.android.exoplayer2.drm.a_2 session = (com.google.android.exoplayer2.drm.a_2) listIterator.next();

            // getClass() throws NullPointerException if the set held a null.
            session.getClass();

            // The provisioning flag picks the first argument: 1 for a provisioning error, 3
            // otherwise.
            session.i(provisioningError ? 1 : 3, cause);
        }
    }

    public MultiRoleHolder(AdBridge adServer, int kind) {
        this.kind = kind;
        owner = adServer;
    }

    /**
     * Takes owner before payload, the reverse of the four-argument constructor below.
     */
    public MultiRoleHolder(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public MultiRoleHolder(Object payload, Object owner, int kind, int unused) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Seeds the generator cache with the degree-0 polynomial 1, which encode reads as its starting
     * point.
     */
    public MultiRoleHolder(GaloisField field) {
        kind = 21;
        payload = field;
        List generators = new ArrayList<>();
        owner = generators;
        generators.add(new GaloisPolynomial(field, new int[]{1}));
    }

    public MultiRoleHolder(List captionFormats) {
        kind = 11;
        owner = captionFormats;
        // The array starts empty and is filled by createTracks.
        payload = new TrackOutput[captionFormats.size()];
    }

    public MultiRoleHolder(int kind) {
        this.kind = kind;
        // Kinds 22, 24, 26 and 28 pair Generator 0 to 3 with CompositeHandler codes 12 to 15; kind
        // 13 gets a DataOutputStream writing into a 512-byte initial buffer; kind 1 gets only a
        // HashMap owner with a null payload; any other kind gets a String payload and an empty
        // ArrayList owner.
        if (this.kind != 1) {
            if (this.kind != 13) {
                if (this.kind != 22) {
                    if (this.kind != 24) {
                        if (this.kind != 26) {
                            if (this.kind != 28) {
                                this.payload = "";
                                this.owner = new ArrayList<>();
                                return;
                            }
                            this.payload = new Generator(3);
                            this.owner = new CompositeHandler((Generator) this.payload, 15);
                            return;
                        }
                        this.payload = new Generator(2);
                        this.owner = new CompositeHandler((Generator) this.payload, 14);
                        return;
                    }
                    this.payload = new Generator(1);
                    this.owner = new CompositeHandler((Generator) this.payload, 13);
                    return;
                }
                this.payload = new Generator(0);
                this.owner = new CompositeHandler((Generator) this.payload, 12);
                return;
            }
            this.payload = new ByteArrayOutputStream(512);
            this.owner = new DataOutputStream((ByteArrayOutputStream) this.payload);
            return;
        }
        this.owner = new HashMap<>();
    }

    public MultiRoleHolder(Map values) {
        kind = 20;
        // The shared ReflectionAccessor lets createTypeAdapter force constructor access.
        owner = ReflectionAccessor.INSTANCE;
        payload = values;
    }

    public MultiRoleHolder(TimestampAdjuster range, int unused) {
        this(range);
    }

    public MultiRoleHolder(TimestampAdjuster range) {
        kind = 10;
        payload = range;
        // A fresh buffer per instance, reused by findSeekPosition as its scan window.
        owner = new ParsableByteArray();
    }

    public MultiRoleHolder(FlagSet payload, SparseArray matches) {
        kind = 5;
        this.payload = payload;
        // Holds one entry per id in the FlagSet, in the FlagSet's own order.
        SparseArray adjustedMatches = new SparseArray<>(payload.size());
        for (int i = 0; i < payload.size(); i++) {
            int id = payload.get(i);
            TrackBinding match = (TrackBinding) matches.get(id);
            // getClass() throws NullPointerException when an id has no entry in matches, so every
            // id must be present.
            match.getClass();
            adjustedMatches.append(id, match);
        }
        owner = adjustedMatches;
    }

    public MultiRoleHolder(Handler handler, FormatHolder listener) {
        kind = 6;
        payload = handler;
        owner = listener;
    }

    public MultiRoleHolder(String string, Map map) {
        // Stores the string as payload and the map as owner, with kind 14.
        this(string, map, 14, 0);
    }

    public MultiRoleHolder(TsStreamState streamState) {
        kind = 12;
        this.owner = streamState;
        // A 4-byte buffer that consume refills for each 4-byte program entry.
        this.payload = new BitReader(new byte[4], 2, null);
    }

    public MultiRoleHolder() {
        kind = 7;
        // The set is what releaseSessions snapshots and clears.
        payload = new HashSet<>();
    }

    public MultiRoleHolder(Uri uri) {
        kind = 3;
        payload = uri;
    }

    public MultiRoleHolder(TimeRange range1, TimeRange range2) {
        kind = 15;
        // Throws IllegalArgumentException unless the first range's value is at most the second's.
        Preconditions.checkArgument(range1.value <= range2.value);
        payload = range1;
        owner = range2;
    }

    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    }

    @Override
    public final void onRelease() {
    }
}
