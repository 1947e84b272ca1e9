/*
 * Reads and writes ServiceCostSummary as JSON through Moshi, mapping the key id to serviceId and
 * the other six keys to properties of the same name. fromJson tracks which keys were seen in a bit
 * mask. It then calls the primary constructor when all seven appeared, or otherwise a cached,
 * reflectively found defaults constructor that fills absent properties with their declared null
 * defaults. Since every default is null, both paths yield the same field values for the same
 * input. toJson emits all seven keys in options order.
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
class ServiceCostSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceCostSummary>() {

    /**
     * A key's index in this list equals its when branch and its mask bit in fromJson; id is index
     * 0, so it sets serviceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cityId", "minCost", "maxCost", "avgCost", "extremeHighCost", "extremeLowCost")

    /**
     * Serves both serviceId and cityId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "serviceId")
    /**
     * Serves all five cost fields, including the extreme high and low values.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "minCost")
    /**
     * Cached after the first reflective lookup, so later incomplete inputs skip
     * getDeclaredConstructor. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceCostSummary>? = null

    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("ServiceCostSummary").append(')') }

    public override fun fromJson(reader: JsonReader): ServiceCostSummary {
        val result: ServiceCostSummary
        // Bit n is cleared when options index n is read. Null values clear it too, and unknown
        // keys leave the mask untouched.
        var mask0 = -1
        reader.beginObject()
        var serviceId: Long? = null
        var cityId: Long? = null
        var minCost: Double? = null
        var maxCost: Double? = null
        var avgCost: Double? = null
        var extremeHighCost: Double? = null
        var extremeLowCost: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    cityId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    minCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    maxCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    avgCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    extremeHighCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    extremeLowCost = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
            }
        }
        reader.endObject()
        // Example: input {"id":5,"avgCost":2.5} clears bits 0 and 4, giving 0xFFFFFFEE rather than
        // 0xFFFFFF80. The reflective branch then runs with serviceId 5 and avgCost 2.5.
        if (mask0 == 0xFFFF_FF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = ServiceCostSummary(
                serviceId,
                cityId,
                minCost as Double?,
                maxCost as Double?,
                avgCost as Double?,
                extremeHighCost as Double?,
                extremeLowCost as Double?,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression", "LocalVariableName")
            val localConstructor = this.constructorRef ?: ServiceCostSummary::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The Int parameter receives mask0, and the final argument fills the marker slot with
            // null. Reflection failures surface as exceptions thrown from newInstance.
            result = localConstructor.newInstance(
                serviceId,
                cityId,
                minCost,
                maxCost,
                avgCost,
                extremeHighCost,
                extremeLowCost,
                mask0,
                null,
            )
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceCostSummary?) {
        if (value_ == null) {
            // Only a non-null summary can be written here; wrapping the adapter with nullSafe()
            // handles null before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON name id, the same key fromJson reads into serviceId, so a round
        // trip keeps the value.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.serviceId)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("minCost")
        nullableDoubleAdapter.toJson(writer, value_.minCost)
        writer.name("maxCost")
        nullableDoubleAdapter.toJson(writer, value_.maxCost)
        writer.name("avgCost")
        nullableDoubleAdapter.toJson(writer, value_.avgCost)
        writer.name("extremeHighCost")
        nullableDoubleAdapter.toJson(writer, value_.extremeHighCost)
        writer.name("extremeLowCost")
        nullableDoubleAdapter.toJson(writer, value_.extremeLowCost)
        writer.endObject()
    }
}
