/*
 * Reads and writes AppVersion JSON one key at a time, tracking absent keys in a bit mask so the
 * data class default can apply.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for AppVersion; a missing key keeps the null default.
 */
class AppVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersion>() {
    /**
     * Index 0 of this table is what selectName returns for the key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appVersion")

    /**
     * Reflective constructor cached after the first lookup; volatile so other threads see it, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersion>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppVersion)"

    override fun fromJson(reader: JsonReader): AppVersion {
        var appVersion: String? = null
        // A set bit marks a property that was absent from the JSON and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0: 0xfffffffe is -2, all bits set except the lowest.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"appVersion":"1"} leaves mask0 at -2 and takes the direct path. {} leaves it
        // at -1, and the reflective constructor receives that mask, so appVersion takes its null
        // default. An explicit null value also takes the direct path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppVersion(
                appVersion = appVersion
            )
        } else {
            // Some keys were absent: the synthetic defaults constructor fills them, looked up once.
            val localConstructor: Constructor<AppVersion> =
                this.constructorRef ?: AppVersion::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the default-constructor marker parameter.
            return localConstructor.newInstance(
                appVersion,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the appVersion key; a null value goes to the writer as null.
     */
    override fun toJson(writer: JsonWriter, value_: AppVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }
}
