/*
 * Reads and writes ClientAddressListDTO, whose only property is a list of client addresses under
 * the "data" key. The list adapter is built from a List<ClientAddress> type, so each element goes
 * through Moshi's ClientAddress adapter. fromJson tracks in mask0 whether "data" was seen. If it
 * was not, it calls Kotlin's defaults constructor through reflection so that the declared null
 * default applies.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.ClientAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ClientAddressListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientAddressListDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType produces List<ClientAddress>, and a JSON null for "data" yields a
     * null list rather than an empty one.
     */
    private val nullableListOfClientAddressAdapter: JsonAdapter<List<ClientAddress>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClientAddress::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ClientAddressListDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClientAddressListDTO)"

    override fun fromJson(reader: JsonReader): ClientAddressListDTO {
        var data: List<ClientAddress>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated "data" key overwrites the earlier value, and the bit stays
                    // cleared.
                    data = nullableListOfClientAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ClientAddressListDTO(
                data = data,
            )
        } else {
            // The constructor takes the list, then an int whose set bits choose which parameters
            // use their defaults, then a marker passed as null; the lookup is stored in
            // constructorRef so later calls skip reflection.
            val localConstructor: Constructor<ClientAddressListDTO> =
                this.constructorRef ?: ClientAddressListDTO::class.java.getDeclaredConstructor(
                    List::class.java,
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

    override fun toJson(writer: JsonWriter, value_: ClientAddressListDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfClientAddressAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
