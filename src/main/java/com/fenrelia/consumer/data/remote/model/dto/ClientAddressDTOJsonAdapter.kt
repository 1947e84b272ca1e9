/*
 * Converts JSON objects to and from ClientAddressDTO, passing the single "data" property to
 * Moshi's ClientAddress adapter. fromJson scans the object's keys and records in a bitmask whether
 * "data" appeared. It then picks either the plain constructor or a reflective defaults
 * constructor, which it keeps in constructorRef. toJson writes that same single key back.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.ClientAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ClientAddressDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientAddressDTO>() {
    /**
     * selectName matches each key against this list, returning 0 for "data" and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableClientAddressAdapter: JsonAdapter<ClientAddress?> =
        moshi.adapter(ClientAddress::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ClientAddressDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClientAddressDTO)"

    override fun fromJson(reader: JsonReader): ClientAddressDTO {
        var data: ClientAddress? = null
        // All bits set means no property has been seen yet, and clearing bit 0 marks "data" as
        // present, so an object with only unknown keys leaves the mask at -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = nullableClientAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"data": {...}} turns -1 into 0xfffffffe, which is -2, so the plain constructor
        // runs; {} keeps -1 and goes to the defaults constructor, which applies ClientAddressDTO's
        // declared default for data.
        if (mask0 == 0xfffffffe.toInt()) {
            return ClientAddressDTO(
                data = data,
            )
        } else {
            val localConstructor: Constructor<ClientAddressDTO> =
                this.constructorRef ?: ClientAddressDTO::class.java.getDeclaredConstructor(
                    ClientAddress::class.java,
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

    override fun toJson(writer: JsonWriter, value_: ClientAddressDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableClientAddressAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
