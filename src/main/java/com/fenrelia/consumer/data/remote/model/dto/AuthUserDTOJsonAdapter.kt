/*
 * Converts AuthUserDTO to and from JSON with Moshi. fromJson reads one object, hands the value
 * under "data" to the User adapter taken from Moshi, skips every other key, and tracks in mask0
 * whether "data" appeared. The object is then built with the plain constructor or with the
 * defaults constructor, which is looked up once and cached in constructorRef. Input that is not an
 * object makes beginObject throw.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes AuthUserDTO under the one key "data"; other keys are skipped.
 */
class AuthUserDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthUserDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AuthUserDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthUserDTO)"

    override fun fromJson(reader: JsonReader): AuthUserDTO {
        var data: User? = null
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
                    // If "data" appears twice, it is read again and the later value wins; the bit
                    // is already clear.
                    data = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Worked: {"data":{...}} clears bit 0, giving 0xfffffffe, and takes the direct path. {}
        // leaves -1, so the defaults constructor sets data to its default, null, the same value an
        // explicit "data": null gives.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AuthUserDTO(
                data = data
            )
        } else {
            // Some keys were absent: the synthetic defaults constructor fills them, looked up once.
            val localConstructor: Constructor<AuthUserDTO> =
                this.constructorRef ?: AuthUserDTO::class.java.getDeclaredConstructor(
                    User::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthUserDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The "data" key is always named; a null User is passed to the writer's own null handling.
        writer.beginObject()
        writer.name("data")
        nullableUserAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
