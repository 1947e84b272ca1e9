/*
 * Converts RecommendationDTO to and from a JSON object with the keys data, status, message and
 * code, where message is stored in the error property. fromJson accepts the keys in any order,
 * matching them through the options table and recording in a bitmask which ones appeared. It then
 * builds the object with the ordinary constructor, or with the Kotlin defaults constructor if any
 * key was missing; that constructor is found by reflection and cached in constructorRef. toJson
 * writes the same four keys back in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Recommendation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationDTO>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

    private val nullableRecommendationAdapter: JsonAdapter<Recommendation?> =
        moshi.adapter(Recommendation::class.java, emptySet(), "data")

    /**
     * One adapter serves status, message and code, because all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Set by the first fromJson call that needs the defaults constructor. Concurrent first calls
     * may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendationDTO>? = null

    /**
     * The capacity 39 is the label's exact length: 21 characters of prefix, 17 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecommendationDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationDTO {
        var data: Recommendation? = null
        var status: String? = null
        var message: String? = null
        var code: String? = null
        // Starts with all 32 bits set. Each key read clears its own bit: bit 0 for data, 1 for
        // status, 2 for message and 3 for code. A JSON null still counts as read, and a repeated
        // key overwrites the value while its bit stays cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableRecommendationAdapter.fromJson(reader)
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
                    // selectName returned -1 for an unrecognised key, so both its name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask == 0xfffffff0.toInt()) {
            return RecommendationDTO(
                data = data,
                status = status,
                error = message,
                code = code
            )
        } else {
            // Set bits in mask tell the defaults constructor which parameters take their declared
            // defaults. For example, with only data and status present, mask is 0xfffffffc, so
            // message and code fall back to their defaults. The trailing null fills the marker
            // parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                (RecommendationDTO::class.java.getDeclaredConstructor(Recommendation::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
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

    override fun toJson(writer: JsonWriter, value_: RecommendationDTO?) {
        // A null value is rejected here rather than written as JSON null; wrapping the adapter
        // with nullSafe handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are always written. For a null property, whether the key survives depends
        // on the writer's serializeNulls setting.
        writer.name("data")
        nullableRecommendationAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
