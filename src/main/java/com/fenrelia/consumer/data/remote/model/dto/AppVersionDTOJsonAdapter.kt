/*
 * Reads and writes AppVersionDTO as a JSON object with the keys data, status, message and code.
 * The payload goes through an AppVersion adapter, and the three text fields share one String
 * adapter. fromJson tracks seen keys in a bitmask, then uses either the plain constructor or the
 * cached reflective defaults constructor. toJson writes the four keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.AppVersion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [AppVersionDTO].
 */
@StabilityInferred(parameters = 0)
class AppVersionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionDTO>() {
    /**
     * Indices 0 to 3 match the when branches and mask bits 0x1 to 0x8; "message" at index 2 fills
     * the error property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "code")

    private val nullableAppVersionAdapter: JsonAdapter<AppVersion?> = moshi.adapter(
            AppVersion::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Filled on the first use of the defaults path and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionDTO>? = null

    /**
     * 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "AppVersionDTO" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AppVersionDTO").append(')') }

    override fun fromJson(reader: JsonReader): AppVersionDTO {
        var data: AppVersion? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // All bits start set and each key read clears one, so a key given as JSON null still
        // counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableAppVersionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
            }
        }
        reader.endObject()
        // Equal only when all four low bits were cleared; a body with just status and message
        // gives 0xfffffff9, which sends the call down the reflective path so data and code take
        // their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppVersionDTO(
                    data = data,
                    status = status,
                    error = error,
                    code = code)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AppVersionDTO> = this.constructorRef ?:
                    AppVersionDTO::class.java.getDeclaredConstructor(AppVersion::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters to default; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
            data,
            status,
            error,
            code,
            mask0,
            /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null values must go through nullSafe(); the error property is written back under "message".
     */
    override fun toJson(writer: JsonWriter, value_: AppVersionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAppVersionAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
