/*
 * Converts between JSON objects and TokenDTO values. It matches the keys "t" and "v" through an
 * options table, reads both with one shared String adapter, and writes them back in that order. A
 * cached reflective constructor covers reads where a key is absent.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TokenDTO].
 *
 * Each field that is read clears its bit in a mask that starts at `-1`. When
 * both fields were present (`-4`) the primary constructor is called directly;
 * otherwise the synthetic defaults constructor is looked up reflectively and
 * given the mask, so missing fields take their declared defaults.
 */
@Suppress("DEPRECATION")
class TokenDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TokenDTO>() {

    /**
     * Index 0 maps to t and index 1 to v, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "v")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "t")

    @Volatile
    private var constructorRef: Constructor<TokenDTO>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TokenDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenDTO {
        var t_: String? = null
        var v_: String? = null
        // Example: with only "t" present, mask becomes -1 and not 1, which is -2. That is not -4,
        // so v gets its default through the reflective path.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    t_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // A JSON null still clears the bit, so an explicit null is kept rather than
                    // defaulted.
                    v_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown keys, where selectName returns -1, need both skips so that hasNext
                    // and the next selectName stay aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -4) TokenDTO(t_, v_) else {
            (constructorRef ?: TokenDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(t_, v_, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokenDTO?) {
        // A null value is rejected here. Callers needing nulls should use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        nullableStringAdapter.toJson(writer, value_.t)
        writer.name("v")
        nullableStringAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
