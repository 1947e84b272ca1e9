/*
 * Converts Date values to and from JSON as a millisecond timestamp, the value of getTime, rather
 * than a formatted text date. Reading takes the next token as a long.
 */
package com.fenrelia.consumer.data.remote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomDateAdapter : JsonAdapter<Date>() {

    private val dateFormat: SimpleDateFormat = SimpleDateFormat(SERVER_FORMAT, Locale.getDefault())

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        value?.let {
            synchronized(dateFormat) {
                writer.value(it.time)
            }
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {

        try {
            val timestamp = if (reader.peek() != null) reader.nextLong() else -1
            synchronized(dateFormat) {
                return Date(timestamp)
            }
        } catch (ignored: Exception) {
            // Skipping the bad token keeps the reader positioned for the next value; the caller
            // then gets null.
            reader.skipValue()
            return null
        }
    }

    companion object {

        const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
