/*
 * Converts between JSON objects and StoryDTO values. In fromJson, each key is matched against a
 * fixed options table and its value is handed to either the Story adapter or the shared String
 * adapter, while a mask records which keys were seen. In toJson, all four keys are written in a
 * fixed order. The reflective constructor, once found, is cached in constructorRef and reused by
 * later reads.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Story
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [StoryDTO].
 *
 * Each field that is read clears its bit in a mask that starts at `-1`. When
 * all four fields were present (`-16`) the primary constructor is called
 * directly; otherwise the synthetic defaults constructor is looked up
 * reflectively and given the mask, so missing fields take their declared
 * defaults.
 */
@Suppress("DEPRECATION")
class StoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StoryDTO>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is data, 1 status, 2
     * message, 3 code. The "message" key fills the error property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

    private val nullableStoryAdapter: JsonAdapter<Story?> = moshi.adapter(Story::class.java, emptySet(), "data")
    /**
     * This one adapter reads and writes status, message and code, even though it is requested
     * under the name "status".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile, so a constructor stored by one thread is seen by others. If two threads race, the
     * lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<StoryDTO>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("StoryDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): StoryDTO {
        var data_: Story? = null
        var status_: String? = null
        var error_: String? = null
        var code_: String? = null
        // Example: if only data and status arrive, mask becomes -1 and not 1 and not 2, which is
        // -4. Since that is not -16, the defaults path runs with the bits for message and code
        // still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = nullableStoryAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present and clears the bit, so the
                    // property stays null instead of taking its default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    error_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    code_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unknown key. Both the name and its value must
                    // be skipped to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared. The defaults constructor takes the mask and a
        // null marker after the four values.
        return if (mask == -16) StoryDTO(data_, status_, error_, code_) else {
            (constructorRef ?: StoryDTO::class.java.getDeclaredConstructor(
                Story::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(data_, status_, error_, code_, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoryDTO?) {
        // Only non-null values are accepted. A nullable StoryDTO has to go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStoryAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
