/*
 * Describes one cached download job and drives it. The constructor copies a CacheJobBuilder's
 * values, using shared defaults for a zero timeout or disk cache size. start derives an int key
 * from an MD5 of the cache path, registers the job in PipelineStep's jobMap, numbers it and
 * submits a DownloadTask. releasePending then drops the job's listeners and that jobMap entry.
 */
package app.cache.job;

import com.bumptech.glide.h_2;

import app.ads.MultiTaskRunnable2;
import app.download.AudioTranscodeThread;
import app.download.DownloadTask;
import app.download.PipelineStep;
import app.core.DownloadCore;
import app.priority.Priority;
import app.ui2.PlayerViewHolder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheJob{
  public final String resourceId;
  public final String signature;
  public final Priority priority;
  public final Object decoder;
  public final HashMap headers;
  public final int timeoutMillis;
  public final int diskCacheSize;
  public String extra;
  public long startTime;
  public long timestamp;
  public int key;
  public int sequence;
  /**
   * start sets 1 and notifyFailure sets 6; at 5, neither notifyFailure nor scheduleRetry posts
   * anything.
   */
  public int state;
  public Future future;
  public String cacheRoot;
  public PlayerViewHolder pendingFetch;
  public PlayerViewHolder pendingRetry;
  public PlayerViewHolder pendingDecode;
  public PlayerViewHolder pendingWrite;
  public PlayerViewHolder pendingCommit;


  public CacheJob(CacheJobBuilder builder) {
    // Needs a builder from the three-string constructor: the two-int one stores SparseArrays, and
    // these String casts would throw ClassCastException.
    this.cacheRoot = (String)builder.name;
    this.resourceId = (String)builder.cacheB;
    this.signature = (String)builder.cacheC;
    this.headers = (HashMap)(Object)builder.metadataCollector;
    this.priority = (Priority)builder.cacheE;
    this.decoder = builder.resultHandler;
    int value = builder.capacity;
    // A zero capacity takes the shared default, which is set to 20000 the first time it is needed.
    if(value == 0) {
      AudioTranscodeThread defaults = AudioTranscodeThread.instance;
      int current = defaults.defaultTimeoutMillis;
      if(current == 0) {
        synchronized(AudioTranscodeThread.class) {
          // Re-read under the lock because another thread may have set the default after the first
          // check.
          current = defaults.defaultTimeoutMillis;
          if(current == 0) {
            defaults.defaultTimeoutMillis = 20000;
          }
        }
      }
      value = defaults.defaultTimeoutMillis;
    }

    this.timeoutMillis = value;
    value = builder.limit;
    if(value == 0) {
      // A zero limit takes the shared disk cache size, which is set to 20000 on first use in the
      // same way.
      value = getDefaultDiskCacheSize();
    }

    this.diskCacheSize = value;
    this.extra = (String)(Object)builder.cacheD;
  }


  public final void notifyFailure(h_2 failure) {
    if(this.state != 5) {
      this.state = 6;
      MultiTaskRunnable2 task = new MultiTaskRunnable2(this, failure, 4);
      DownloadCore.getInstance().executorSupplier.mainThreadExecutor.execute(task);
    }
  }
  public final void scheduleRetry() {
    if(this.state != 5) {
      RetryTask retryTask = new RetryTask(this, 1);
      DownloadCore.getInstance().executorSupplier.mainThreadExecutor.execute(retryTask);
    }
  }

  public static int getDefaultDiskCacheSize() {
    AudioTranscodeThread defaults = AudioTranscodeThread.instance;
    int current = defaults.defaultDiskCacheSize;
    if(current == 0) {
      synchronized(AudioTranscodeThread.class) {
        current = defaults.defaultDiskCacheSize;
        if(current == 0) {
          current = 20000;
          defaults.defaultDiskCacheSize = current;
        }
      }
    }

    return current;
  }
  public static void releasePending(CacheJob job) {

    // Drops all five listener references and removes the jobMap entry under the key that start
    // stored.
    job.pendingFetch = null;
    job.pendingRetry = null;
    job.pendingDecode = null;
    job.pendingWrite = null;
    job.pendingCommit = null;
    Map jobs = (Map)PipelineStep.getInstance().jobMap;
    Integer boxedKey = Integer.valueOf(job.key);
    jobs.remove(boxedKey);
  }

  public final int start(PlayerViewHolder listener) {
    this.pendingRetry = listener;
    // The path is what n returns for cacheRoot, then separator, resourceId, separator and
    // signature, so equal inputs always give the same key.
    StringBuilder builder = android.support.v4.media.a_2.n(this.cacheRoot);
    String separator = File.separator;
    builder.append(separator);
    builder.append(this.resourceId);
    builder.append(separator);
    builder.append(this.signature);
    String path = builder.toString();
    byte[] digest;
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      String charset = "UTF-8";
      byte[] bytes = path.getBytes(charset);
      digest = md5.digest(bytes);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("NoSuchAlgorithmException", e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("UnsupportedEncodingException", e);
    }

    // hex encoding of the digest
    StringBuilder hex = new StringBuilder(digest.length * 2);
    int length = digest.length;

    for(int index = 0; index < length; ++index) {
      // Masking with 255 maps the signed byte to 0..255, and values below 16 get a leading 0, so
      // 0x0A becomes 0a and the 16-byte digest becomes 32 hex characters.
      int value = digest[index] & 255;
      if(value < 16) {
        hex.append("0");
      }
      String part = Integer.toHexString(value);
      hex.append(part);
    }

    String hash = hex.toString();
    // The key is the String hashCode of that hex text; when two jobs share a key, put replaces the
    // earlier one.
    int hashCode = hash.hashCode();

    this.key = hashCode;
    PipelineStep registry = PipelineStep.getInstance();
    Map jobs = (Map)registry.jobMap;
    Integer boxedKey = Integer.valueOf(this.key);
    // The job is registered before submission, so it is already in jobMap when the DownloadTask
    // runs.
    jobs.put(boxedKey, this);
    this.state = 1;
    // incrementAndGet returns the counter after adding one, so a counter at 4 gives sequence 5.
    int andIncrement = ((AtomicInteger)registry.sequenceCounter).incrementAndGet();

    this.sequence = andIncrement;
    DownloadTask task = new DownloadTask(this);
    this.future = DownloadCore.getInstance().executorSupplier.downloadExecutor.submit(task);
    return key;
  }
}
