/*
 * Converts a Client to and from a JSON object with the keys id, firstName and phoneNumber.
 * fromJson walks the object's names once. It routes each known key through a shared nullable
 * adapter, records which keys appeared in a bit mask, and then picks a construction path from that
 * mask. toJson writes all three keys back in the same order. The only state kept across calls is
 * the cached constructor.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// JsonAdapter for `Client` in the shape of the Moshi kotlin-codegen `GeneratedJsonAdapter`.
// Each field read from the JSON clears its bit in the mask. When all three were present the
// primary constructor is used; otherwise the synthetic defaults constructor (looked up once
// reflectively and cached) receives the mask so it fills in defaults for the missing ones.
@StabilityInferred(parameters = 0)
class ClientJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Client>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson must
     * follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "phoneNumber")
    /**
     * One nullable Long adapter serves both id and phoneNumber; the "id" label does not tie it to
     * that field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Racing threads may each do the reflective lookup; the field only caches a result, and either
     * result works.
     */
    @Volatile
    private var constructorRef: Constructor<Client>? = null

    /**
     * A capacity of 28 matches the output length: 21 characters of prefix, 6 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Client").append(')') }

    override fun fromJson(reader: JsonReader): Client {
        var id: Long? = null
        var firstName: String? = null
        var phoneNumber: Long? = null
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    // A key present with a JSON null still clears its bit, so the field ends up
                    // null rather than taking its default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    phoneNumber = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only id and phoneNumber leaves bit 1 set, giving 0xFFFFFFFA, so
        // this check fails and firstName takes its default.
        if (mask == 0xFFFFFFF8.toInt()) {
            return Client(
                id = id,
                firstName = firstName,
                phoneNumber = phoneNumber,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Client> =
                constructorRef ?: Client::class.java
                    .getDeclaredConstructor(
                        Long::class.javaObjectType,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            return localConstructor.newInstance(
                id,
                firstName,
                phoneNumber,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Client?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("phoneNumber")
        nullableLongAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
