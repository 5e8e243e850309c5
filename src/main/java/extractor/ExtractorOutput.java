package extractor;

/**
 * Receives the seek map, one TrackOutput per (id, type) pair, and the signal that all tracks are
 * declared.
 */
public interface ExtractorOutput {
   ads.AdEventListener DEFAULT_LISTENER = new ads.AdEventListener(1);

   void seekMap(SeekMap seekMap);

   void endTracks();

   TrackOutput track(int id, int type);
}
