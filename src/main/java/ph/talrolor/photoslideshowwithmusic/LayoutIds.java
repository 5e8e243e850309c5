/*
 * Tag-to-layout-id table read by getLayoutId, which returns 0 for any tag missing here.
 */
package ph.talrolor.photoslideshowwithmusic;

public abstract class LayoutIds {
  public static final java.util.HashMap<String, Integer> layouts = new java.util.HashMap<String, Integer>(0);
}
