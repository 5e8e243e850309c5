/*
 * Turns an ICY metadata payload into an IcyInfo wrapped in Metadata. The bytes are decoded as
 * UTF-8, with ISO-8859-1 as the fallback. The text is then scanned for key='value'; pairs to pick
 * out the stream title and URL. The undecoded bytes are passed along in both outcomes. Both
 * decoders are fields and are reset after every attempt, so the same instance can decode the next
 * buffer.
 */
package app.metadata

import b2.FrameSource
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import kotlin.jvm.internal.v_2
import kotlin.text.Charsets as CharsetProvider
import q4.MetadataInput
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CharsetDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

/** Decoder for ICY metadata elements. */
class IcyMetadataDecoder : FrameSource() {
    val utf8Decoder: CharsetDecoder = CharsetProvider.UTF_8.newDecoder()
    val latin1Decoder: CharsetDecoder = CharsetProvider.ISO_8859_1.newDecoder()

    override fun decode(input: MetadataInput, byteBuffer: ByteBuffer): Metadata {
        val latin1 = latin1Decoder
        val utf8 : CharsetDecoder = utf8Decoder

        var metadata: String? = try {
            utf8.decode(byteBuffer).toString()
        } catch (ignored: CharacterCodingException) {
            utf8.reset()
            // The failed UTF-8 pass may have consumed part of the buffer, so Latin-1 must start
            // again from the first byte.
            byteBuffer.rewind()

            try {
                latin1.decode(byteBuffer).toString()
            } catch (ignoredFallback: CharacterCodingException) {
                null
            } finally {
                latin1.reset()
                byteBuffer.rewind()
            }
        } finally {
            utf8.reset()
            byteBuffer.rewind()
        }
        // The finally blocks rewind the buffer on every path, so this copy reads every byte from
        // position zero up to the limit.
        val rawMetadata = ByteArray(byteBuffer.limit())
        byteBuffer.get(rawMetadata)

        return if (metadata == null) {
            Metadata(IcyInfo(rawMetadata, null, null))
        } else {
            var streamTitle: String? = null
            var streamUrl: String? = null
            val matcher : Matcher = ICY_PATTERN.matcher(metadata)
            var matchStart = 0
            // find(int) resets the matcher and searches from matchStart. For
            // "StreamTitle='A';StreamUrl='B';" the first match ends at 16, so the second search
            // starts at StreamUrl. A repeated key keeps its last value.
            while (matcher.find(matchStart)) {
                val key = matcher.group(1)

                if (key != null) {
                    when (v_2.N(key)) {
                        "streamtitle" -> streamTitle = matcher.group(2)
                        "streamurl" -> streamUrl = matcher.group(2)
                    }
                }

                matchStart = matcher.end()
            }
            Metadata(IcyInfo(rawMetadata, streamTitle, streamUrl))
        }
    }

    companion object {
        val ICY_PATTERN: Pattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL)
    }
}
