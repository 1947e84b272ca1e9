/*
 * Converts AuthTokenDTO to and from a JSON object with the single key data, whose value goes
 * through Moshi's adapter for Dawn. fromJson ignores other keys and uses the direct constructor
 * when data was present. When data is missing, it uses the cached synthetic defaults constructor
 * instead. toJson writes the data key with its value.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dtoMapper.Dawn
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [AuthTokenDTO].
 */
@StabilityInferred(parameters = 0)
class AuthTokenDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDawnAdapter: JsonAdapter<Dawn?> = moshi.adapter(Dawn::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AuthTokenDTO>? = null

    /**
     * 34 is exact: 21 for "GeneratedJsonAdapter(", 12 for "AuthTokenDTO" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthTokenDTO").append(')') }

    override fun fromJson(reader: JsonReader): AuthTokenDTO {
        var data: Dawn? = null
        // Bit 0 stays set until the data key is read, even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableDawnAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means data was present; an empty object {} leaves mask0 at -1, so the
        // reflective constructor applies the default for data.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AuthTokenDTO(
                    data = data)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AuthTokenDTO> = this.constructorRef ?:
                    AuthTokenDTO::class.java.getDeclaredConstructor(Dawn::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bit 0 of mask0 tells the synthetic constructor to use the default for data; the null
            // fills the marker parameter.
            return localConstructor.newInstance(
            data,
            mask0,
            /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws on null; wrap the adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AuthTokenDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDawnAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
