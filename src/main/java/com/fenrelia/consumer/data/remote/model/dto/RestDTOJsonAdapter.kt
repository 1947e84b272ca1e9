/*
 * Converts RestDTO to and from a JSON object with four nullable string keys, data, status, message
 * and code, where message maps to the error property. fromJson walks the object, clearing one bit
 * of a mask per recognised key. It then builds the object directly if all four keys appeared, or
 * through the cached defaults constructor otherwise. toJson writes the keys back in the same fixed
 * order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestDTO>() {
    /**
     * Index order 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

    /**
     * A single string adapter handles all four keys, since each is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "data")

    /**
     * Stays null until a response missing some key arrives; concurrent first lookups just repeat
     * the reflection work.
     */
    @Volatile
    private var constructorRef: Constructor<RestDTO>? = null

    /**
     * Capacity 29 equals 21 prefix characters, 7 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RestDTO {
        var data: String? = null
        var status: String? = null
        var message: String? = null
        var code: String? = null
        // For example, a body holding only status and code clears bits 1 and 3, leaving
        // 0xfffffff5, so data and message come from their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped whole so the reader stays positioned at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask == 0xfffffff0.toInt()) {
            return RestDTO(
                data = data,
                status = status,
                error = message,
                code = code
            )
        } else {
            // The lookup takes four String parameters, then the int mask and the marker type.
            // Because every RestDTO default is null, absent keys end up null on this path just as
            // they would on the direct one.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                (RestDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            return localConstructor.newInstance(
                data,
                status,
                message,
                code,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RestDTO?) {
        // Null input throws here; nullSafe is needed to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are emitted each time; null values are kept or dropped according to the
        // writer's serializeNulls setting.
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
