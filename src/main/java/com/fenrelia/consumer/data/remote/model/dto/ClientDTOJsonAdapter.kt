/*
 * Maps the ClientDTO wrapper to and from a JSON object with one "data" key holding a Client, and
 * hands the inner object to Moshi's Client adapter. Reading skips every other key and notes in
 * mask0 whether "data" appeared. Writing always emits the "data" name, followed by whatever the
 * Client adapter writes for value_.data.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.Client
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ClientDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableClientAdapter: JsonAdapter<Client?> =
        moshi.adapter(Client::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ClientDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClientDTO)"

    override fun fromJson(reader: JsonReader): ClientDTO {
        var data: Client? = null
        // Starts at -1, so every parameter counts as missing until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = nullableClientAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When "data" is present, the mask is -2 and the ordinary constructor receives the parsed
        // value, including a parsed JSON null.
        if (mask0 == 0xfffffffe.toInt()) {
            return ClientDTO(
                data = data,
            )
        } else {
            // A missing "data" leaves the mask at -1, and its set bit 0 tells the defaults
            // constructor to use the declared null, so the outcome matches a JSON null.
            val localConstructor: Constructor<ClientDTO> =
                this.constructorRef ?: ClientDTO::class.java.getDeclaredConstructor(
                    Client::class.java,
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

    override fun toJson(writer: JsonWriter, value_: ClientDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableClientAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
