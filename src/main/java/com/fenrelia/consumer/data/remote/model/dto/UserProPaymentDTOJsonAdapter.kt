/*
 * Converts between JSON objects and UserProPaymentDTO, which has only a no-argument constructor
 * and a mutable data property. fromJson reads the single data key with a delegate adapter from the
 * Moshi instance and skips all other keys. It then builds the object and assigns data only if the
 * key appeared. toJson always names data and delegates its value.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProPaymentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProPaymentDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val nullableUserProPaymentAdapter: JsonAdapter<UserProPayment?> =
        moshi.adapter(UserProPayment::class.java, emptySet(), "data")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter", '(', "UserProPaymentDTO", ')') }

    override fun fromJson(reader: JsonReader): UserProPaymentDTO {
        var data: UserProPayment? = null
        // Separates an absent key from an explicit null: a JSON null sets data to null, while a
        // missing key leaves the property's initializer in place.
        var data_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableUserProPaymentAdapter.fromJson(reader)
                    data_isSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = UserProPaymentDTO()
        if (data_isSet) {
            result.data = data
        }
        return result
    }

    /**
     * As in the other adapters, a null DTO throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserProPaymentDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableUserProPaymentAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
