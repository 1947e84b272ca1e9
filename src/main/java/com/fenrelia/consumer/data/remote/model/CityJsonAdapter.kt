/*
 * Reads and writes City as JSON with Moshi through eight keys. fromJson decodes each key with one
 * of three shared nullable adapters and records which keys it saw in mask0. It then builds City
 * with the primary constructor when all eight keys appeared. When any key was missing, it uses the
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes the eight keys in the options order.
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
internal class CityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<City>() {

    /**
     * Each key's position is the index that selectName returns, so the when branches and mask bits
     * in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "uname",
        "pincode",
        "minLongitude",
        "minLatitude",
        "maxLongitude",
        "maxLatitude",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * This adapter serves name, uname and pincode alike, and the Double adapter likewise serves
     * all four bounds; each reads JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "minLongitude",
    )

    @Volatile
    private var constructorRef: Constructor<City>? = null

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(City): 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("City").append(')')
    }

    override fun fromJson(reader: JsonReader): City {
        var id: Long? = null
        var name: String? = null
        var uname: String? = null
        var pincode: String? = null
        var minLongitude: Double? = null
        var minLatitude: Double? = null
        var maxLongitude: Double? = null
        var maxLatitude: Double? = null
        // Begins with all bits set, and each key read clears its own bit. An explicit JSON null
        // still clears the bit, giving null instead of City's default, and a repeated key keeps
        // its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the unknown name and its value so the reader stays positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    uname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pincode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    minLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    minLatitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    maxLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    maxLatitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has exactly the low eight bits cleared, which is reached only when every key
        // was present.
        if (mask0 == 0xffffff00.toInt()) {
            return City(
                id = id,
                name = name,
                uname = uname,
                pincode = pincode,
                minLongitude = minLongitude,
                minLatitude = minLatitude,
                maxLongitude = maxLongitude,
                maxLatitude = maxLatitude,
            )
        } else {
            // Each bit still set makes that parameter take City's declared default. Example: JSON
            // with only id and name leaves mask0 at 0xfffffffc, so uname, pincode and the four
            // bounds use their defaults.
            val constructor = constructorRef ?: City::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            val result = constructor.newInstance(
                id,
                name,
                uname,
                pincode,
                minLongitude,
                minLatitude,
                maxLongitude,
                maxLatitude,
                mask0,
                null,
            )
            return result
        }
    }

    /**
     * Writes every key even for null properties; whether those nulls reach the output follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: City?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value_.uname)
        writer.name("pincode")
        nullableStringAdapter.toJson(writer, value_.pincode)
        writer.name("minLongitude")
        nullableDoubleAdapter.toJson(writer, value_.minLongitude)
        writer.name("minLatitude")
        nullableDoubleAdapter.toJson(writer, value_.minLatitude)
        writer.name("maxLongitude")
        nullableDoubleAdapter.toJson(writer, value_.maxLongitude)
        writer.name("maxLatitude")
        nullableDoubleAdapter.toJson(writer, value_.maxLatitude)
        writer.endObject()
    }
}
