/*
 * Declares the byte source that extractors read from, extending datasource.DataReader with a
 * second cursor for peeking. peek, peekFully and advancePeekPosition are declared alongside
 * readFully and skipFully, and getPosition, getPeekPosition and getLength report the two cursors
 * and the length. Each bulk operation also has a variant taking allowEndOfInput that returns a
 * boolean. MultiCallback.readId3Metadata uses peekFully, advancePeekPosition and resetPeekPosition
 * in that order, and treats an EOFException from peekFully as the end of the tags.
 */
package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

import datasource.ContainerException;
import datasource.EndOfStreamException;
import datasource.InvalidDataException;
import datasource.ParserException;
import datasource.SeekException;
import datasource.UnsupportedFormatException;

public interface ExtractorInput extends datasource.DataReader {
   void advancePeekPosition(int length) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   boolean advancePeekPosition(int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   int peek(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   int available() throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   long getLength();

   long getPeekPosition();

   long getPosition();

   void peekFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;

   /**
    * readId3Metadata calls this before advancing by the total length it peeked, so the peek
    * position ends exactly that far past where the reset puts it.
    */
   void resetPeekPosition();

   void skipFully(int length) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException;
}
