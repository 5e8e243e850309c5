/*
 * Reuses one object with three untyped slots, first, second and third, for unrelated jobs. These
 * include timing transport-stream section payloads into a track, choosing an extractor by
 * sniffing, loading an extension extractor constructor, reading image type and bitmaps, keeping a
 * cache-policy journal, starting a crop activity, and acting as ad, Retrofit, view-binding and
 * drawable-transform callbacks. Each constructor sets type and decides which object sits in which
 * slot. Each method casts the slots to what its job expects, so a method works only on a holder
 * built for that job. Among the methods, only decodeBitmap and getImageType read type.
 */
package ad.callbacks;

import processing.FooterTask;
import processing.HeaderTask;
import processing.MediaConvertTask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads2.AdStatus;
import app.ads2.InterstitialAdHolder;
import app.provider.DelayPolicy;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.adcolony.sdk.AdColony;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.jirbo.adcolony.AdColonyAdapter;

import codec.BitmapTransformer;

import coroutines.AdClickRouter;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.ExtractorsFactory;
import extractor.TrackOutput;

import source.UnrecognizedInputException;

import common.Defaults;

import image.decode.ImageHeaderParser;
import image.decode.Options;

import cache.CacheConfig;
import cache.CacheDirProvider;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import buffer.ByteBufferInputStream;
import buffer.ByteBufferUtil;
import java.io.InputStream;

import datasource.ContainerException;
import datasource.DataSource;
import datasource.EndOfStreamException;
import datasource.InvalidDataException;
import datasource.ParserException;
import datasource.SeekException;
import datasource.UnsupportedFormatException;

import util.PacketHeader;
import util.ParsableByteArray;
import parser.TsPayloadReader;

import retrofit2.Call;
import retrofit2.CallAdapter;
import call.ExecutorCallbackCall;

import section.SectionListener;
import section.TrackIdGenerator;

import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageActivity;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageOptions;

import text.Sanitizer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import mediation.Callback;

import player.Format;
import player.FormatBuilder;
import media.MediaException;
import media.PlayerStateListener;

public final class ObjectHolder
        implements MaxAdListener, ViewBinding, BitmapTransformer,
        SectionListener, Callback, CallAdapter {
    /**
     * What the slots hold depends on the constructor. Type 12 keeps a PlayerStateListener and an
     * AtomicBoolean. Type 17 keeps a CacheDirProvider, a directory name and a LinkedHashSet of
     * files.
     */
    public Object first;
    public Object second;
    public Object third;
    // selects which role the three slots play
    public int type;

    /**
     * Writes one section payload as a single sample. createTrack must have run first, since second
     * and third are read as the reader and track output it stored. The whole unread part of the
     * buffer becomes the sample data.
     */
    @Override
    public final void consume(ParsableByteArray parsableByteArray) {
        com.bumptech.glide.e_2.h((TsPayloadReader) second);
        int i2 = PacketHeader.size;
        TsPayloadReader tsPayloadReader = (TsPayloadReader) second;
        long jComputeTimeUs;
        synchronized (tsPayloadReader) {
            long j11 = tsPayloadReader.baseTimeUs;
            // If baseTimeUs is set, the time is baseTimeUs plus timeOffsetUs: a base of 1,000,000
            // and an offset of 40,000 give 1,040,000 µs. If baseTimeUs equals -9223372036854775807
            // (Long.MIN_VALUE + 1), the reader computes the time instead. The read happens under
            // the reader's lock so both fields come from one state.
            jComputeTimeUs = j11 != -9223372036854775807L ? tsPayloadReader.timeOffsetUs + j11 : tsPayloadReader.computeTimeUs();
        }
        long durationUs = ((TsPayloadReader) second).getDurationUs();
        // If the sample time or the duration still equals the same marker value, the payload is
        // dropped rather than kept for later.
        if (jComputeTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L) {
            return;
        }
        Format format = (Format) first;
        // The Format is rebuilt and resent to the track only when its offsetUs differs from the
        // reader's duration. Durations 90,000 then 90,000 cause one rebuild, not two.
        if (durationUs != format.offsetUs) {
            format.getClass();
            FormatBuilder builderWithSubsampleOffsetUs = new FormatBuilder(format);
            builderWithSubsampleOffsetUs.offsetUs = durationUs;
            Format formatBuild = new Format(builderWithSubsampleOffsetUs);
            first = formatBuild;
            ((TrackOutput) third).format(formatBuild);
        }
        // limit minus position is the unread byte count. sampleData consumes that many bytes, and
        // sampleMetadata marks them as one sample with flags value 1 and offset 0.
        int iLimit = parsableByteArray.limit - parsableByteArray.position;
        ((TrackOutput) third).sampleData(iLimit, parsableByteArray);
        ((TrackOutput) third).sampleMetadata(jComputeTimeUs, 1, iLimit, 0, null);
    }

    /**
     * Stores the reader for consume, resets the generator and takes its next id, and opens a track
     * on the output with type argument 5. It then sends that track the Format in first, which the
     * type-14 String constructor builds.
     */
    @Override
    public final void createTrack(TsPayloadReader tsPayloadReader, ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        second = tsPayloadReader;
        trackIdGenerator.reset();
        trackIdGenerator.nextId();
        TrackOutput trackOutputTrack = extractorOutput.track(trackIdGenerator.trackId, 5);
        third = trackOutputTrack;
        trackOutputTrack.format((Format) first);
    }

    /**
     * Used as a Retrofit CallAdapter, first must hold the response Type; adapt below does the
     * wrapping.
     */
    @Override
    public final Type responseType() {
        return (Type) first;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }
    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    /**
     * MAX interstitial listener: first must be the InterstitialAdHolder and second the
     * MaxInterstitialAd that was loading. The ad is attached to the holder and the status becomes
     * AD_LOADED. Click, hide, failure and display events are ignored by the empty overrides.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d("AperoAd", "Max onInterstitialLoad: ");
        InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) first;
        interstitialAdHolder.maxInterstitial = (MaxInterstitialAd) second;
        interstitialAdHolder.status = AdStatus.AD_LOADED;
    }

    /**
     * Requests an AdColony interstitial for the id string in first, passing a value taken from the
     * AdColonyAdapter in third.
     */
    @Override
    public final void requestAd() {
        AdColony.requestInterstitial((String) first, ((AdColonyAdapter) third).e);
    }

    /**
     * Type 4 reads an image from an InputStream. first holds an object built from the stream and
     * the pool, second is the pool, and third is the list of header parsers.
     */
    public ObjectHolder(ArrayPool arrayPool, InputStream dataFetcher, List list) {
        this.type = 4;
        AdClickRouter.requireNonNull(arrayPool);
        this.second = arrayPool;
        AdClickRouter.requireNonNull(list);
        this.third = (List) list;
        this.first = new com.bumptech.glide.load.data.n_2(dataFetcher, arrayPool);
    }

    /**
     * Type 5 reads from a file descriptor, with a different slot order from type 4. first is the
     * pool, second the parsers, and third an object built from the descriptor. decodeBitmap and
     * getImageType reach this case through their default branch.
     */
    public ObjectHolder(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool arrayPool) {
        this.type = 5;
        AdClickRouter.requireNonNull(arrayPool);
        this.first = arrayPool;
        AdClickRouter.requireNonNull(list);
        this.second = (List) list;
        this.third = new com.bumptech.glide.load.data.n_2(parcelFileDescriptor);
    }

    /**
     * Type 21 crop setup with several sources: the URI list goes in second, first stays null, and
     * third starts as a new CropImageOptions. The int argument is ignored.
     */
    public ObjectHolder(ArrayList list, int i) { // cropImageUris
        this.type = 21;
        this.first = null;
        this.second = list;
        this.third = new CropImageOptions();
    }

    /**
     * Single-source crop setup: the URI goes in first and the list slot stays null. The int
     * argument is ignored.
     */
    public ObjectHolder(Uri uri, int i) { // cropImageUri
        this.type = 21;
        this.first = uri;
        this.second = null;
        this.third = new CropImageOptions();
    }

    public ObjectHolder(Uri uri) {
        this.type = 21;
        this.first = uri;
        this.second = null;
        this.third = new CropImageOptions();
    }

    /**
     * Type 17 tracks cache files in an insertion-ordered set. The journal lives under the
     * directory named clever_cache inside the provider's directory (see getCacheFile).
     */
    public ObjectHolder(CacheDirProvider cacheDirProvider) {
        this.type = 17;
        this.third = new LinkedHashSet();
        this.first = cacheDirProvider;
        this.second = "clever_cache";
    }

    /**
     * Type 18 pairs a Context and a CacheConfig. The simple class name, ObjectHolder, goes in
     * second.
     */
    public ObjectHolder(Context context, CacheConfig cacheConfig) {
        this.type = 18;
        this.second = ObjectHolder.class.getSimpleName();
        this.first = context;
        this.third = cacheConfig;
    }

    /**
     * Position of the input that extract last stored in third, or -1 if none has been stored yet.
     */
    public final long getPosition2() {
        Object input = this.third;
        return input != null ? ((ExtractorInput) input).getPosition() : -1L;
    }

    /**
     * Hands the journal file from getCacheFile, whose directory is created on demand, to a helper
     * together with the current ordered set of files.
     */
    public final void flushJournal() {
        com.vungle.warren.utility.l_2.f(getCacheFile(), (LinkedHashSet) third);
    }

    /**
     * A positive j4 removes the file first, so the add moves it to the end: [a, b, c] with
     * update(5, a) becomes [b, c, a]. With j4 of 0 or less, only add runs. A LinkedHashSet keeps
     * an existing entry's original place, so [a, b, c] stays unchanged.
     */
    public final void updateLruEntry(long j4, File file) {
        if (j4 > 0) {
            ((LinkedHashSet) third).remove(file);
        }
        ((LinkedHashSet) third).add(file);
    }

    /**
     * Type 7 opens the file for reading and writing, and throws IOException if that fails. third
     * is the RandomAccessFile and second its FileDescriptor. first is a buffered stream writing
     * through that same descriptor, so writes through first go to the same open file.
     */
    public ObjectHolder(File file) throws IOException {
        this.type = 7;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        this.third = randomAccessFile;
        this.second = randomAccessFile.getFD();
        this.first = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile) third).getFD()));
    }

    /**
     * The type decides what url becomes. Type 14 puts a built Format whose id is url in first.
     * Type 20 sanitizes url into first, with Defaults.NONE in second and an empty list in third.
     * Every other type stores url unchanged, with empty strings in second and third.
     */
    public ObjectHolder(String url, int n) {
        this.type = n;
        if (n == 14) {
            FormatBuilder builder = new FormatBuilder();
            builder.id = url;
            this.first = builder.build();
        } else if (n != 20) {
            this.second = "";
            this.third = "";
            this.first = url;
        } else {
            this.second = Defaults.NONE;
            this.third = new ArrayList();
            this.first = Sanitizer.sanitize(url);
        }
    }

    /**
     * Type 19 starts with two empty lists and nothing in third.
     */
    public ObjectHolder() {
        this.type = 19;
        this.first = new ArrayList();
        this.second = new ArrayList();
        this.third = null;
    }

    // types 19 and 20 start out like the no-arg and the String constructor, other types stay empty
    public ObjectHolder(int type) {
        this.type = type;
        if (type == 19) {
            this.first = new ArrayList();
            this.second = new ArrayList();
            this.third = null;
        } else if (type == 20) {
            this.second = Defaults.NONE;
            this.third = new ArrayList();
            this.first = Sanitizer.sanitize(UUID.randomUUID().toString());
        }
    }

    /**
     * Delegates to the task-array constructor with a new HeaderTask and FooterTask appended.
     */
    public ObjectHolder(MediaConvertTask[] mediaConvertTaskArr) {
        this(mediaConvertTaskArr, new HeaderTask(), new FooterTask());
        this.type = 11;
    }

    /**
     * Type 12 backs createExtractor. first supplies the constructor, and second is both the lock
     * and the flag that records a failed class lookup.
     */
    public ObjectHolder(PlayerStateListener playerStateListener) {
        this.type = 12;
        this.first = playerStateListener;
        this.second = new AtomicBoolean(false);
    }

    /**
     * Resolves the path "provider directory/second/cache_policy_journal", where second is
     * clever_cache for type 17. If that middle path exists as a plain file, it is handed to
     * deleteRecursively so that mkdirs can make it a directory. The journal File itself is not
     * created here.
     */
    public final File getCacheFile() {
        File file = new File(((CacheDirProvider) first).getDirectory(), (String) second);
        if (file.exists() && !file.isDirectory()) {
            app.media3.MediaFileHelper.deleteRecursively(file);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, "cache_policy_journal");
    }

    /**
     * Opens a DefaultExtractorInput over the data source, starting at j with length j2, and stores
     * it in third for getPosition2. An extractor already in second is kept, and the method then
     * returns without calling init again. A single candidate is taken without sniffing. With
     * several, each sniffs in order and the first to accept is chosen and initialised with the
     * output.
     */
    public final void extract(DataSource dataSource, Uri uri, Map map, long j, long j2, ExtractorOutput extractorOutput) throws InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException, MediaException {
        DefaultExtractorInput defaultExtractorInput = new DefaultExtractorInput(dataSource, j, j2);
        this.third = defaultExtractorInput;
        if (((Extractor) second) != null) {
            return;
        }
        Extractor[] extractorArrCreateExtractors = ((ExtractorsFactory) this.first).createExtractors(uri, map);
        if (extractorArrCreateExtractors.length == 1) {
            second = extractorArrCreateExtractors[0];
        } else {
            int length = extractorArrCreateExtractors.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                Extractor extractor = extractorArrCreateExtractors[i2];
                boolean z10 = true;
                try {
                    if (extractor.sniff(defaultExtractorInput)) {
                        second = extractor;
                        // The peek position is reset after every sniff, so the chosen extractor,
                        // or the next candidate, starts from the beginning of the peeked data.
                        defaultExtractorInput.peekPosition = 0;
                        break;
                    }
                } catch (EOFException unused) {
                    // a stream that ends while sniffing counts as not recognized
                } catch (Throwable th2) {
                    // z10 is false only when no extractor has been chosen and the read position
                    // has moved away from j; that flag is passed to e_2.g before the failure is
                    // rethrown.
                    if (((Extractor) second) == null && defaultExtractorInput.position != j) {
                        z10 = false;
                    }
                    com.bumptech.glide.e_2.g(z10);
                    defaultExtractorInput.peekPosition = 0;
                    throw th2;
                }
                // The same check runs after a sniff that declined or hit the end of the stream.
                if (((Extractor) second) == null && defaultExtractorInput.position != j) {
                    z10 = false;
                }
                com.bumptech.glide.e_2.g(z10);
                defaultExtractorInput.peekPosition = 0;
                i2++;
            }
            // If candidates A and B both decline, the message is "None of the available extractors
            // (A, B) could read the stream.", built from their simple class names.
            if (((Extractor) second) == null) {
                StringBuilder sbM24m = new StringBuilder("None of the available extractors (");
                int i10 = PacketHeader.size;
                StringBuilder sb2 = new StringBuilder();
                for (int i11 = 0; i11 < extractorArrCreateExtractors.length; i11++) {
                    sb2.append(extractorArrCreateExtractors[i11].getClass().getSimpleName());
                    if (i11 < extractorArrCreateExtractors.length - 1) {
                        sb2.append(", ");
                    }
                }
                sbM24m.append(sb2.toString());
                sbM24m.append(") could read the stream.");
                String string = sbM24m.toString();
                uri.getClass();
                throw new UnrecognizedInputException(string);
            }
        }
        ((Extractor) second).init(extractorOutput);
    }

    /**
     * Builds an extractor from a constructor taken from the PlayerStateListener in first, using
     * the AtomicBoolean in second as the lock. While the flag is unset, every call looks the
     * constructor up again. Once a ClassNotFoundException sets the flag, later calls skip the
     * lookup and use whatever third holds. If the resulting constructor is null, the method
     * returns null rather than throwing.
     */
    public final Extractor createExtractor(Object... objArr) {
        Constructor<? extends Extractor> constructorInternalGetConstructorWithArgs;
        synchronized (((AtomicBoolean) second)) {
            if (((AtomicBoolean) second).get()) {
                constructorInternalGetConstructorWithArgs = (Constructor<? extends Extractor>) third;
            } else {
                try {
                    constructorInternalGetConstructorWithArgs = ((PlayerStateListener) first).getConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) second).set(true);
                    constructorInternalGetConstructorWithArgs = (Constructor<? extends Extractor>) third;
                } catch (Exception e7) {
                    // Lookup failures other than a missing class are not remembered, so each call
                    // rethrows them wrapped in a RuntimeException.
                    throw new RuntimeException("Error instantiating extension", e7);
                }
            }
        }
        if (constructorInternalGetConstructorWithArgs == null) {
            return null;
        }
        try {
            // objArr are the constructor arguments, and any failure to construct becomes an
            // IllegalStateException.
            return constructorInternalGetConstructorWithArgs.newInstance(objArr);
        } catch (Exception e11) {
            throw new IllegalStateException("Unexpected error creating extractor", e11);
        }
    }

    /**
     * A BitmapDrawable's bitmap is wrapped in a BitmapResource backed by the BitmapPool in first
     * and passed to the transformer in second. A GifDrawable resource goes unchanged to the
     * transformer in third. Any other drawable yields null.
     */
    @Override
    public final Resource transform(Resource abstractBitmapDrawableSource, Options options) {
        Drawable drawableA = (Drawable) abstractBitmapDrawableSource.get();
        if (drawableA instanceof BitmapDrawable) {
            return ((BitmapTransformer) second).transform(BitmapResource.obtain(((BitmapDrawable) drawableA).getBitmap(), (BitmapPool) first), options);
        }
        if (drawableA instanceof GifDrawable) {
            return ((BitmapTransformer) third).transform(abstractBitmapDrawableSource, options);
        }
        return null;
    }

    public ObjectHolder(ArrayList list) {
        this(list, 0);
        this.type = 21;
    }

    /**
     * Checks the DelayPolicy builder: each of delta (first), maxAllowedDelay (second) and flags
     * (third) that is null adds its name to the message. If only delta is missing, the result is
     * "Missing required properties: delta". With all three set, the policy is built from them.
     */
    public final DelayPolicy build() {
        String str = ((Long) this.first) == null ? " delta" : "";
        if (((Long) this.second) == null) {
            str = str.concat(" maxAllowedDelay");
        }
        if (((Set) this.third) == null) {
            str = android.support.v4.media.a_2.x(str, " flags");
        }
        if (str.isEmpty()) {
            return new DelayPolicy((Long) this.first, (Long) this.second, (Set) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Type 3 decodes from the ByteBuffer in first. Type 4 calls reset on the buffered stream
     * inside first before decoding, so decoding does not start where getImageType's read stopped.
     * Every other type decodes from the file descriptor obtained through third.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.type) {
            case 3:
                ByteBuffer buffer = ByteBufferUtil.copy((ByteBuffer) this.first);
                return BitmapFactory.decodeStream(new ByteBufferInputStream(buffer), null, options);
            case 4:
                RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) ((com.bumptech.glide.load.data.n_2) this.first).b;
                bufferedStream.reset();
                return BitmapFactory.decodeStream(bufferedStream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.third).b().getFileDescriptor(), null, options);
        }
    }

    /**
     * The image source is chosen the same way as in decodeBitmap. Type 3 gives the parsers in
     * second the buffer from first. Type 4 resets the stream and passes it with the pool and the
     * parser list.
     */
    public final ImageType getImageType() throws IOException {
        switch (this.type) {
            case 3:
                return com.bumptech.glide.e_2.p((List) this.second, ByteBufferUtil.copy((ByteBuffer) this.first));
            case 4: {
                List parsers = (List) this.third;
                RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) ((com.bumptech.glide.load.data.n_2) this.first).b;
                bufferedStream.reset();
                return com.bumptech.glide.e_2.q((ArrayPool) this.second, bufferedStream, parsers);
            }
            default: {
                List parsers = (List) this.second;
                com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.third;
                ArrayPool arrayPool = (ArrayPool) this.first;
                int size = parsers.size();
                // Each parser gets its own new buffered stream over the descriptor, which is
                // released afterward. The first answer other than UNKNOWN wins. UNKNOWN is
                // returned when every parser answers UNKNOWN or the list is empty.
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
                    RecyclableBufferedInputStream stream = null;
                    ImageType imageType;
                    try {
                        stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.b().getFileDescriptor()), arrayPool);
                        imageType = parser.getType(stream);
                    } finally {
                        if (stream != null) {
                            stream.release();
                        }
                        rewinder.b();
                    }
                    if (imageType != ImageType.UNKNOWN) {
                        return imageType;
                    }
                }
                return ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Generic constructor whose arguments go to first, second and third in order.
     */
    public ObjectHolder(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The argument order differs from the constructor above: the first argument goes to third, and
     * the next two go to first and second.
     */
    public ObjectHolder(Object obj, Object obj2, int i, Object obj3) {
        this.type = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Type 15 backs extract. first supplies the candidate extractors, while second (the chosen
     * extractor) and third (the input) start out null.
     */
    public ObjectHolder(ExtractorsFactory extractorsFactory) {
        this.type = 15;
        this.first = extractorsFactory;
    }

    /**
     * Copies the given tasks into a new array two longer and appends the header and then the
     * footer: three tasks give [t0, t1, t2, header, footer]. The header and footer are also kept
     * in second and third.
     */
    public ObjectHolder(MediaConvertTask[] mediaConvertTaskArr, HeaderTask header, FooterTask footer) {
        this.type = 11;
        MediaConvertTask[] tasks = new MediaConvertTask[mediaConvertTaskArr.length + 2];
        System.arraycopy(mediaConvertTaskArr, 0, tasks, 0, mediaConvertTaskArr.length);
        this.first = tasks;
        this.second = header;
        this.third = footer;
        tasks[mediaConvertTaskArr.length] = header;
        tasks[mediaConvertTaskArr.length + 1] = footer;
    }

    /**
     * With an Executor in second, the call is wrapped in ExecutorCallbackCall; with null it is
     * returned as is.
     */
    @Override
    public final Object adapt(Call delegate) {
        Executor executor = (Executor) second;
        return executor != null ? new ExecutorCallbackCall(executor, delegate) : delegate;
    }

    /**
     * As a ViewBinding, first must hold the ConstraintLayout root.
     */
    @Override
    public final View getRoot() {
        return (ConstraintLayout) first;
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }
    /**
     * Logs the message under the mediation adapter's tag, then reports the error to the
     * MediationInterstitialListener in second, naming the AdColonyAdapter in third as the source.
     */
    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.w(AdColonyMediationAdapter.TAG, adError.getMessage());
        ((MediationInterstitialListener) second).onAdFailedToLoad((AdColonyAdapter) third, adError);
    }

    /**
     * Launches CropImageActivity for a result with request code 203. The bundle carries the URI
     * list from second, the single URI from first and the options from third. Depending on which
     * type-21 constructor built the holder, either the list or the single URI is null.
     */
    public final void startCropActivity(AppCompatActivity appCompatActivity) {
        CropImageOptions cropImageOptions = (CropImageOptions) third;
        cropImageOptions.applyDefaults();
        CropImageOptions cropImageOptions2 = (CropImageOptions) third;
        cropImageOptions2.applyDefaults();
        Intent intent = new Intent();
        intent.setClass(appCompatActivity, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CROP_IMAGE_EXTRA_SOURCE_LIST", (Serializable) second);
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", (Uri) first);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", (CropImageOptions) third);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        appCompatActivity.startActivityForResult(intent, 203);
    }
}
