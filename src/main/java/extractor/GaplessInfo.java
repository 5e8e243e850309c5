/*
 * Holds encoder delay and padding parsed from iTunSMPB text. setFromMetadata scans metadata
 * entries for a matching comment or internal frame and hands its text to setFromComment, which
 * sets both fields together or leaves both unchanged.
 */
package extractor;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.PacketHeader;

public final class GaplessInfo {
   /**
    * Needs a leading space and a first eight-digit hex group that is ignored; only the second and
    * third groups are captured.
    */
   public static final Pattern GAPLESS_COMMENT_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
   /**
    * Both stay -1 until a comment with a positive delay or padding is parsed.
    */
   public int encoderDelay = -1;
   public int encoderPadding = -1;

   public final boolean setFromComment(String data) {
      Matcher matcher = GAPLESS_COMMENT_PATTERN.matcher(data);
      // For " 00000000 00000840 000001C0", delay is 0x840 = 2112 and padding is 0x1C0 = 448. Eight
      // hex digits can exceed Integer.MAX_VALUE, so a group such as FFFFFFFF makes parseInt throw
      // and the method returns false.
      if(matcher.find()) {
         try {
            String delayText = matcher.group(1);
            int apiLevel = PacketHeader.API_LEVEL;
            int delay = Integer.parseInt(delayText, 16);
            int padding = Integer.parseInt(matcher.group(2), 16);
            if(delay > 0 || padding > 0) {
               this.encoderDelay = delay;
               this.encoderPadding = padding;
               return true;
            }
         } catch (NumberFormatException e) {
            // Not valid hexadecimal: treat as no gapless information.
         }
      }

      return false;
   }

   public final void setFromMetadata(Metadata data) {
      int index = 0;

      while(true) {
         Metadata.Entry[] entries = data.entries;
         if(index >= entries.length) {
            return;
         }

         Metadata.Entry entry = entries[index];
         if(entry instanceof CommentFrame) {
            CommentFrame commentFrame = (CommentFrame)entry;
            // An entry whose text does not parse lets the scan go on to later entries.
            if("iTunSMPB".equals(commentFrame.description) && this.setFromComment(commentFrame.text)) {
               return;
            }
         } else if(entry instanceof InternalFrame) {
            InternalFrame internalFrame = (InternalFrame)entry;
            if("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && this.setFromComment(internalFrame.text)) {
               return;
            }
         }

         ++index;
      }
   }
}
