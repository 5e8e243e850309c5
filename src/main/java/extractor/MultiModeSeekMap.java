/*
 * Seek map with three modes chosen by type. Mode 0 searches a seek table in StreamMetadata and
 * adds value as a byte offset. Mode 1 returns the one seek-point pair fixed at construction and
 * reports itself unseekable. Any other type asks each track of a TrackCollection and keeps the
 * pair that starts at the smallest position. getDurationUs reads StreamMetadata in mode 0 and
 * returns value otherwise.
 */
package extractor;

import app.media.metadata.MultiRoleHolder;

import multitrack.TrackCollection;
import multitrack.TrackIndex;

import util.PacketHeader;

public class MultiModeSeekMap implements SeekMap {
   public int type;
   public final long value;
   public final Object payload;

   public MultiModeSeekMap(Object data, long value, int type) {
      this.type = type;
      this.payload = data;
      this.value = value;
   }

   public MultiModeSeekMap(long durationUs) {
      this(durationUs, 0L);
   }

   /**
    * Mode 1: value is the duration, and both seek points are time 0 at dataStartPosition;
    * SeekPoint.START is reused when that position is 0.
    */
   public MultiModeSeekMap(long durationUs, long dataStartPosition) {
      this.type = 1;
      this.value = durationUs;
      SeekPoint point;
      if(dataStartPosition == 0L) {
         point = SeekPoint.START;
      } else {
         point = new SeekPoint(0L, dataStartPosition);
      }

      this.payload = new CommandResultListener(point, point);
   }

   @Override
   public final long getDurationUs() {
      switch(this.type) {
      case 0:
         return ((StreamMetadata)this.payload).getDurationUs();
      default:
         return this.value;
      }
   }

   @Override
   public final CommandResultListener getSeekPoints(long timeUs) {
      int type = this.type;
      int trackIndex = 1;
      Object payload = this.payload;
      switch(type) {
      case 0: {
         StreamMetadata metadata = (StreamMetadata)payload;
         com.bumptech.glide.e_2.h(metadata.seekTable);
         MultiRoleHolder seekTable = metadata.seekTable;
         long[] sampleNumbers = (long[])seekTable.payload;
         long[] offsets = (long[])seekTable.owner;
         // Clamps the wanted sample, sampleRate * timeUs / 1000000, to [0, totalSamples - 1] and
         // takes the floor entry found by floorIndex. At 44100 Hz, 1.5 s is sample 66150; with
         // table entries 0, 44100 and 88200, index 1 gives 1000000 us.
         int index = PacketHeader.floorIndex(sampleNumbers, PacketHeader.clamp(metadata.sampleRate * timeUs / 1000000L, 0L, metadata.totalSamples - 1L), false);
         // With no entry at or below the target, the point falls back to sample 0 and table offset
         // 0.
         long sampleNumber = index == -1 ? 0L : sampleNumbers[index];
         long offset = index != -1 ? offsets[index] : 0L;
         long seekTimeUs = sampleNumber * 1000000L / ((StreamMetadata)payload).sampleRate;
         long offsetBase = this.value;
         SeekPoint point = new SeekPoint(seekTimeUs, offset + offsetBase);
         CommandResultListener result;
         // A second point from the next entry is added only when the match is not exact and is not
         // the last entry; in the example above it lands at 2000000 us.
         if(seekTimeUs != timeUs && index != sampleNumbers.length - 1) {
            int nextIndex = index + 1;
            long nextSampleNumber = sampleNumbers[nextIndex];
            long nextOffset = offsets[nextIndex];
            long nextTimeUs = nextSampleNumber * 1000000L / ((StreamMetadata)payload).sampleRate;
            SeekPoint nextPoint = new SeekPoint(nextTimeUs, offsetBase + nextOffset);
            result = new CommandResultListener(point, nextPoint);
         } else {
            result = new CommandResultListener(point, point);
         }

         return result;
      }
      case 1:
         return (CommandResultListener)payload;
      default: {
         TrackCollection collection = (TrackCollection)payload;
         CommandResultListener best = collection.tracks[0].getSeekPoints(timeUs);

         // Keep the seek points whose first position is the smallest over all tracks.
         while(true) {
            TrackIndex[] tracks = collection.tracks;
            if(trackIndex >= tracks.length) {
               return best;
            }

            CommandResultListener candidate = tracks[trackIndex].getSeekPoints(timeUs);
            if(candidate.first.position < best.first.position) {
               best = candidate;
            }

            ++trackIndex;
         }
      }
      }
   }

   @Override
   public final boolean isSeekable() {
      switch(this.type) {
      case 1:
         return false;
      default:
         return true;
      }
   }
}
