/*
 * Converts Award to and from a JSON object with six nullable keys. fromJson accepts the keys in
 * any order, skips unknown keys and records in a bit mask which keys it saw. When all six keys
 * appear, it calls the Award constructor directly. Otherwise it calls Kotlin's default-argument
 * constructor through a cached reflective Constructor, so the missing properties get their
 * declared defaults. toJson writes the six keys back in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AwardJsonAdapter(moshi: Moshi) : JsonAdapter<Award>() {
    private val options = JsonReader.Options.of(
        "id", "awardName", "description", "awardImage", "proId", "awardId"
    )
    /**
     * One Long adapter serves id, proId and awardId, and one String adapter serves the three text
     * fields; the last argument only names a property for error messages.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "awardName")

    @Volatile
    private var constructorRef: Constructor<Award>? = null

    override fun toString() = "GeneratedJsonAdapter(Award)"

    override fun fromJson(reader: JsonReader): Award {
        var id: Long? = null
        var awardName: String? = null
        var description: String? = null
        var awardImage: String? = null
        var proId: Long? = null
        var awardId: Long? = null
        // A set bit marks a property that was absent from the JSON and needs its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so branches 0 to 5 must follow that
            // order; -1 means an unknown key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key that is present with a JSON null still clears its bit, so the explicit
                // null replaces the default instead of triggering it.
                0 -> { id = nullableLongAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { awardName = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { awardImage = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { proId = nullableLongAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { awardId = nullableLongAdapter.fromJson(reader); mask = mask and 32.inv() }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, which means every key was seen; if awardImage
        // were missing, bit 8 would stay set and mask would be -56.
        if (mask == -64) {
            return Award(id, awardName, description, awardImage, proId, awardId)
        }
        val ctor = constructorRef ?: Award::class.java.getDeclaredConstructor(
            Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask fills the Int slot and null fills the marker slot.
        return ctor.newInstance(id, awardName, description, awardImage, proId, awardId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Award?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); nullableLongAdapter.toJson(writer, value_.id)
        writer.name("awardName"); nullableStringAdapter.toJson(writer, value_.awardName)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("awardImage"); nullableStringAdapter.toJson(writer, value_.awardImage)
        writer.name("proId"); nullableLongAdapter.toJson(writer, value_.proId)
        writer.name("awardId"); nullableLongAdapter.toJson(writer, value_.awardId)
        writer.endObject()
    }
}
