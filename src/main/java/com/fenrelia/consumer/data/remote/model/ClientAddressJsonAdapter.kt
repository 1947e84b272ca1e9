/*
 * Converts ClientAddress to and from JSON with Moshi using seven keys, two of which differ from
 * the property names: zipcode feeds zipCode and city_uname feeds cityUname. fromJson records which
 * keys it saw in a bit mask. It calls the primary constructor when all seven keys were present, or
 * the reflectively found default-argument constructor, cached in constructorRef, when any were
 * missing. toJson emits the keys in the options order.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class ClientAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientAddress>() {

    /**
     * Index order here decides which when branch and which mask bit each key uses, so reordering
     * it needs matching changes in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "addressLine1",
        "addressLine2",
        "lat",
        "lng",
        "zipcode",
        "city_uname",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * Shared by addressLine1, addressLine2, zipcode and city_uname; the Long and Double adapters
     * likewise serve id and the two coordinates.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressLine1",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "lat",
    )

    @Volatile
    private var constructorRef: Constructor<ClientAddress>? = null

    /**
     * Capacity 35 fits GeneratedJsonAdapter(ClientAddress) exactly: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClientAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientAddress {
        var id: Long? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var zipCode: String? = null
        var cityUname: String? = null
        var mask0 = -1 // a cleared bit marks a field that was present in the JSON
        
        // An explicit JSON null still clears the key's bit, so that property becomes null rather
        // than taking its declared default; a repeated key keeps its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // id
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> { // addressLine1
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> { // addressLine2
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> { // lat
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> { // lng
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> { // zipcode
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> { // city_uname
                    cityUname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 has only the low seven bits cleared, which happens only when all seven keys
        // were read, so no default is needed.
        return if (mask0 == 0xffffff80u.toInt()) {
            ClientAddress(
                id = id,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                lat = lat,
                lng = lng,
                zipCode = zipCode,
                cityUname = cityUname,
            )
        } else {
            // With keys missing, the synthetic constructor receives the mask and a null marker,
            // and each bit still set selects that parameter's default. Example:
            // {"lat":1.5,"lng":2.5} clears bits 0x8 and 0x10, leaving mask0 at 0xffffffe7, so id,
            // both address lines, zipCode and cityUname take their defaults.
            val constructor = constructorRef ?: ClientAddress::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            constructor.newInstance(
                id,
                addressLine1,
                addressLine2,
                lat,
                lng,
                zipCode,
                cityUname,
                mask0,
                null,
            )
        }
    }

    /**
     * Every key is written even for null properties; whether those nulls appear in the output
     * follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ClientAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("city_uname")
        nullableStringAdapter.toJson(writer, value_.cityUname)
        writer.endObject()
    }
}
