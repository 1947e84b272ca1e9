/*
 * Converts Location objects to and from JSON objects with Moshi, handing each field's value to a
 * nullable adapter taken once from the Moshi instance. Reading matches keys against a prebuilt
 * options list and records which of the five keys appeared in a bit mask. That mask then picks
 * either the full constructor or a reflected defaults constructor, while writing emits all five
 * keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

    /**
     * selectName returns the index in this list, so this order must match the branch numbers in
     * fromJson and the mask bits they clear.
     */
    private val options = JsonReader.Options.of("address", "lat", "lng", "city", "locationSource")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "address")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "lat")
    private val nullableCityAdapter = moshi.adapter<City?>(City::class.java, emptySet(), "city")

    /**
     * Caches the reflected defaults constructor; concurrent first reads may each look it up, and
     * the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(").append("Location").append(')') }

    override fun fromJson(reader: JsonReader): Location {
        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var city: City? = null
        var locationSource: String? = null
        // Each bit still set marks a parameter that was absent and keeps its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice clears its bit again and its later value wins, and an explicit JSON
            // null still counts as present.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    locationSource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing the low five bits of -1 gives -32, so this holds only when all five keys
        // appeared; with only lat and lng present the mask is -7 and the defaults path runs
        // instead.
        if (mask == -32) {
            return Location(address, lat, lng, city, locationSource)
        }

        // Some fields were missing: use the synthetic defaults constructor
        val localConstructor: Constructor<Location> = this.constructorRef
            ?: Location::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                City::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which parameters take their declared defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            address,
            lat,
            lng,
            city,
            locationSource,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        // A null Location is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value_.city)
        writer.name("locationSource")
        nullableStringAdapter.toJson(writer, value_.locationSource)
        writer.endObject()
    }
}
