/*
 * Names binding ids by number for convertBrIdToString, with only 0 registered, as "_all".
 */
package ph.talrolor.photoslideshowwithmusic;

public abstract class DataBindingIds {
  public static final android.util.SparseArray<String> idNames = new android.util.SparseArray<String>(1);

  static {
    idNames.put(0, "_all");
  }
}
