/*
 * Converts between JSON objects and UserRequestDTO, reading and writing one data key through a
 * delegate adapter from the Moshi instance. fromJson clears bit 0 of a mask when data is seen. If
 * data was seen, the public constructor is used. Otherwise a reflected defaults constructor,
 * cached in a field across calls, applies the declared default.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.UserRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequestDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val nullableUserRequestAdapter: JsonAdapter<UserRequest?> =
        moshi.adapter(UserRequest::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UserRequestDTO>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter", '(', "UserRequestDTO", ')') }

    override fun fromJson(reader: JsonReader): UserRequestDTO {
        var data: UserRequest? = null
        // Example: a body with data gives -1 and not 1, which is 0xfffffffe; an empty object keeps
        // -1, so bit 0 stays set and the defaults path runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableUserRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The field was read; otherwise the defaults constructor fills it in
        if (mask0 == 0xfffffffe.toInt()) {
            return UserRequestDTO(data)
        }
        // Looked up once with the parameters data, mask and marker, then reused by later calls.
        val localConstructor: Constructor<UserRequestDTO> = constructorRef ?:
            UserRequestDTO::class.java.getDeclaredConstructor(UserRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableUserRequestAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
