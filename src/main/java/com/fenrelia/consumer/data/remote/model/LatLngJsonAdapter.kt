/*
 * Converts LatLng to and from a JSON object for Moshi. fromJson matches each key against options,
 * hands its value to a per-type nullable adapter and records in a bit mask which fields appeared.
 * When any field is missing, it builds the object through a reflected constructor that is looked
 * up once and cached in constructorRef. toJson writes all six fields in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RedundantVisibilityModifier",
    "DEPRECATION", "DEPRECATION_ERROR", "unused")
public class LatLngJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatLng>() {
    /**
     * Order matters: the index selectName returns for a name picks both the when branch and the
     * mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lng",
        "city",
        "cityUname",
        "locationName",
        "pinCode",
    )

    /**
     * One Double adapter serves both lat and lng, and one String adapter serves city, cityUname
     * and locationName.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "pinCode")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two simultaneous first
     * calls may simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<LatLng>? = null

    /**
     * Returns the fixed label "GeneratedJsonAdapter(LatLng)", whose 28 characters match the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("LatLng").append(')')
    }

    override fun fromJson(reader: JsonReader): LatLng {
        var lat: Double? = null
        var lng: Double? = null
        var city: String? = null
        var cityUname: String? = null
        var locationName: String? = null
        var pinCode: Long? = null
        // Starts with all bits set; reading a field clears its own bit (lat bit 0 through pinCode
        // bit 5), so a bit still set marks a key absent from the JSON.
        var `mask$0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // lat
                    lat = nullableDoubleAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null and a missing key both
                    // end up as null here.
                    `mask$0` = `mask$0` and (1.inv())
                }
                1 -> {
                    // lng
                    lng = nullableDoubleAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (2.inv())
                }
                2 -> {
                    // city
                    city = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (4.inv())
                }
                3 -> {
                    // cityUname
                    cityUname = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (8.inv())
                }
                4 -> {
                    // locationName
                    locationName = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (16.inv())
                }
                5 -> {
                    // pinCode
                    pinCode = nullableLongAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (32.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all six low bits are cleared, meaning every key appeared, so the plain
        // constructor runs with no defaults.
        if (`mask$0` == 0xffffffc0.toInt()) {
            return LatLng(
                lat = lat,
                lng = lng,
                city = city,
                cityUname = cityUname,
                locationName = locationName,
                pinCode = pinCode,
            )
        } else {
            // Otherwise it uses Kotlin's default-argument constructor, whose trailing Int says
            // which parameters take defaults. Example: only lat and city present gives mask
            // 0xfffffffa, so lng, cityUname, locationName and pinCode get defaults.
            val localConstructor: Constructor<LatLng> = this.constructorRef ?:
                LatLng::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter that constructor's signature requires.
            return localConstructor.newInstance(
                lat,
                lng,
                city,
                cityUname,
                locationName,
                pinCode,
                `mask$0`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LatLng?) {
        // Callers that must write a null LatLng have to wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even for null values; the writer's serializeNulls setting decides
        // whether a null entry is kept.
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("cityUname")
        nullableStringAdapter.toJson(writer, value_.cityUname)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("pinCode")
        nullableLongAdapter.toJson(writer, value_.pinCode)
        writer.endObject()
    }
}
