/*
 * Maps StoriesDTO to and from a JSON object with the keys data, status, message and code. fromJson
 * matches each name to an index in a fixed options table and decodes the list through a
 * parameterized List<Story> adapter. The three strings go through one shared nullable String
 * adapter, and each key seen clears one mask bit. The mask decides whether the constructor is
 * called directly or through a cached reflective constructor that fills defaults for missing keys.
 * toJson writes all four keys in the same order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Story
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoriesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoriesDTO>() {
    /**
     * Order here sets the selectName indices 0 to 3 used below and the mask bit each key clears
     * (1, 2, 4, 8).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "status", "message", "code")

    private val nullableListOfStoryAdapter: JsonAdapter<List<Story>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Story::class.java
        ), emptySet(), "data"
    )

    /**
     * One instance serves status, message and code, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<StoriesDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoriesDTO)"

    override fun fromJson(reader: JsonReader): StoriesDTO {
        var data: List<Story>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfStoryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // "message" fills the error property; no property is named message.
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only data and code clears bits 0 and 3, giving 0xfffffff6; since
        // that differs from 0xfffffff0, status and error take their defaults through the
        // reflective constructor.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StoriesDTO(
                data,
                status,
                error,
                code
            )
        } else {
            // The parameter types must match the data class's property order and types, followed
            // by the int mask and the marker.
            val localConstructor: Constructor<StoriesDTO> = this.constructorRef ?:
            StoriesDTO::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                data,
                status,
                error,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoriesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order the input used, and "message" is
        // written from error.
        writer.beginObject()
        writer.name("data")
        nullableListOfStoryAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
