/*
 * Sink receiving an extractor's seek map, track outputs and end-of-tracks signal.
 */
package extractor;

public interface ExtractorOutput {
   ExtractorOutput DEFAULT_LISTENER = new PlaceholderOutput();

   void seekMap(SeekMap seekMap);

   void endTracks();

   TrackOutput track(int id, int type);
}
