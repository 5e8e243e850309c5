/*
 * Converts java.util.Date values to and from JSON strings for Gson. The constructor fills formats
 * once: a US medium date-time format first, then the default-locale format when the default locale
 * differs, then one more format on Java 9 and later. Writing always uses the first entry, while
 * reading tries each entry in order and then ISO 8601. Both directions synchronize on the adapter
 * because DateFormat instances are not thread-safe.
 */
package app.gson.date

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.v_2
import platform.JavaVersion

/**
 * Writes dates with the first configured format and reads them with any of the configured
 * formats, falling back to ISO 8601.
 */
class DateTypeAdapter : TypeAdapter<Date>() {
    @JvmField
    val formats: ArrayList<DateFormat>

    init {
        formats = ArrayList<DateFormat>()
        formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US))
        if (Locale.getDefault() != Locale.US) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM))
        }
        if (JavaVersion.majorVersion >= 9) {
            formats.add(v_2.s(2, 2))
        }
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val s: String = reader.nextString()
        synchronized(this) {
            // The first format that parses without a ParseException wins; DateFormat.parse(String)
            // can succeed without consuming the whole text.
            for (format in formats) {
                try {
                    return format.parse(s)
                } catch (e: ParseException) {
                }
            }
            try {
                return ISO8601Utils.parse(s, ParsePosition(0))
            } catch (e: ParseException) {
                // Only when every format and ISO 8601 fail is the original text reported, inside a
                // JsonSyntaxException.
                throw JsonSyntaxException(s, e)
            }
        }
    }

    override fun write(writer: JsonWriter, value: Date?) {
        synchronized(this) {
            if (value == null) {
                writer.nullValue()
            } else {
                val dateFormatAsString: String = formats.get(0).format(value)
                writer.value(dateFormatAsString)
            }
        }
    }

    companion object {
        @JvmField
        val DATE_FACTORY = AdapterFactory(1)
    }
}
