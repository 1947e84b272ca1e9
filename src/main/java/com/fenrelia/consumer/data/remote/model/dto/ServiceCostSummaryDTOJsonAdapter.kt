/*
 * Converts between ServiceCostSummaryDTO and a JSON object whose only known key, "data", fills the
 * dataService property. fromJson hands that value to a nullable ServiceCostSummary adapter and
 * clears a mask bit to record that the key was seen. The mask then chooses between a direct
 * constructor call and a cached reflective constructor that applies the default. toJson writes the
 * single key back.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ServiceCostSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceCostSummaryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceCostSummaryDTO>() {
    /**
     * selectName returns index 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableServiceCostSummaryAdapter: JsonAdapter<ServiceCostSummary?> =
            moshi.adapter(ServiceCostSummary::class.java, emptySet(), "dataService")

    /**
     * Stored after the first reflective lookup so later parses that lack "data" reuse it; two
     * threads racing here would at most repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceCostSummaryDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServiceCostSummaryDTO)"

    override fun fromJson(reader: JsonReader): ServiceCostSummaryDTO {
        var dataService: ServiceCostSummary? = null
        // Starts with all bits set; bit 0 is cleared once "data" is read, even when its value is
        // JSON null, so a set bit means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataService = nullableServiceCostSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data":{}} clears bit 0 and leaves 0xfffffffe, so the plain constructor runs;
        // {} leaves -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ServiceCostSummaryDTO(
                    dataService
                    )
        } else {
            // Kotlin's default-argument constructor takes the values, the mask and a marker, and
            // uses the parameter default for each set bit.
            val localConstructor: Constructor<ServiceCostSummaryDTO> = this.constructorRef ?:
            ServiceCostSummaryDTO::class.java.getDeclaredConstructor(ServiceCostSummary::class.java,
                                                                     Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    dataService,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ServiceCostSummaryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableServiceCostSummaryAdapter.toJson(writer, value_.dataService)
        writer.endObject()
    }
}
