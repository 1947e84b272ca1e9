/*
 * Converts between JSON objects and ServiceCostDetails with Moshi, reading seven known keys and
 * writing the same seven back. fromJson matches each key against a prebuilt options table, stores
 * its value in a local variable and clears that key's bit in a mask. It then picks a constructor:
 * the plain one when all seven keys appeared, or otherwise a reflectively found defaults
 * constructor that receives the mask and is cached across calls. toJson writes every field in a
 * fixed order and rejects a null object.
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
class ServiceCostDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceCostDetails>() {
    /**
     * Key order here fixes the indices that selectName returns, so the when branches and mask bits
     * below depend on it; reordering or inserting a key means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "serviceUname",
            "cityId",
            "minCost",
            "maxCost",
            "avgCost",
            "unit",
            "unitValue",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "serviceUname",
        )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "cityId",
        )
    /**
     * One instance decodes and encodes minCost, maxCost and avgCost alike.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "minCost",
        )

    @Volatile
    private var constructorRef: Constructor<ServiceCostDetails>? = null

    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("ServiceCostDetails").append(')') }

    public override fun fromJson(reader: JsonReader): ServiceCostDetails {
        val result: ServiceCostDetails
        // Starts with all bits set. Bit n stands for options index n and is cleared when that key
        // is read, so a bit still set marks a key absent from the input.
        var mask0 = -1
        reader.beginObject()
        var serviceUname: String? = null
        var cityId: Long? = null
        var minCost: Double? = null
        var maxCost: Double? = null
        var avgCost: Double? = null
        var unit: String? = null
        var unitValue: String? = null
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one is kept.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // rather than falling back to its default.
                    serviceUname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    cityId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    minCost = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    maxCost = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    avgCost = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    unit = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    unitValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 6 from -1 leaves 0xFFFFFF80. For example, input with only cityId
        // and minCost yields -1 and ~2 and ~4 = 0xFFFFFFF9, which takes the reflective path.
        if (mask0 == 0xFFFF_FF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result =
                ServiceCostDetails(
                    serviceUname,
                    cityId,
                    minCost as Double?,
                    maxCost as Double?,
                    avgCost as Double?,
                    unit,
                    unitValue,
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression", "LocalVariableName")
            val localConstructor =
                this.constructorRef ?: ServiceCostDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Each bit still set in mask0 tells the constructor to use that parameter's declared
            // default instead of the passed null. The trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                serviceUname,
                cityId,
                minCost,
                maxCost,
                avgCost,
                unit,
                unitValue,
                mask0,
                null,
            )
        }
        return result
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: ServiceCostDetails?,
    ) {
        if (value_ == null) {
            // Nullable instances must go through nullSafe(), which writes JSON null itself before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null; whether such entries survive depends on
        // the writer's serializeNulls setting.
        writer.name("serviceUname")
        this.nullableStringAdapter.toJson(writer, value_.serviceUname)
        writer.name("cityId")
        this.nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("minCost")
        this.nullableDoubleAdapter.toJson(writer, value_.minCost)
        writer.name("maxCost")
        this.nullableDoubleAdapter.toJson(writer, value_.maxCost)
        writer.name("avgCost")
        this.nullableDoubleAdapter.toJson(writer, value_.avgCost)
        // The unit key is written from costUnit, while fromJson passes the same key's value as the
        // sixth constructor argument.
        writer.name("unit")
        this.nullableStringAdapter.toJson(writer, value_.costUnit)
        writer.name("unitValue")
        this.nullableStringAdapter.toJson(writer, value_.unitValue)
        writer.endObject()
    }
}
