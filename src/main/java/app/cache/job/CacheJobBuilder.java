/*
 * Collects the values a CacheJob copies in its constructor. The three-string form sets priority
 * MEDIUM and leaves capacity and limit at 0, so CacheJob falls back to its shared defaults; the
 * two-int form fills every object field with an empty SparseArray.
 */
package app.cache.job;

import android.util.SparseArray;

import app.collector.MetadataCollector;
import app.handler.ResultHandler;
import app.priority.Priority;

public final class CacheJobBuilder {
  public final Object cacheC;
  public final Object name;
  public final Object cacheB;

  public final Object cacheE;
  public int capacity;
  public int limit;
  public SparseArray cacheD;

  public ResultHandler resultHandler;
  public MetadataCollector metadataCollector;


  public CacheJobBuilder(String name, String cacheB, String cacheC) {
    this.cacheE = Priority.MEDIUM;
    this.name = name;
    this.cacheB = cacheB;
    this.cacheC = cacheC;
  }
  public CacheJobBuilder(int capacity, int limit) {
    this.capacity = capacity;
    this.limit = limit;
    this.name = new SparseArray();
    this.cacheB = new SparseArray();
    this.cacheC = new SparseArray();
    this.cacheD = new SparseArray();
    this.cacheE = new SparseArray();
  }
}
