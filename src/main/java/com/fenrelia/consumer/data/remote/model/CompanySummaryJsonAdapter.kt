/*
 * Reads and writes CompanySummary as a JSON object through Moshi. fromJson walks the object's
 * keys, decodes each known one with a boxed Double or Long adapter taken from the Moshi instance,
 * and records in mask0 which keys appeared. It then builds the object with the plain constructor
 * or with the Kotlin defaults constructor. toJson writes both keys in a fixed order, and the
 * cached constructor is the only state kept between calls.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for CompanySummary; every property is nullable, so absent keys stay null.
 */
class CompanySummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanySummary>() {
    /**
     * selectName gives a key's position in this list: 0 for avgRating and 1 for totalReviews. That
     * position is also the property's bit in mask0 and its branch in fromJson, so all three must
     * stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgRating", "totalReviews")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "avgRating")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalReviews")

    @Volatile
    private var constructorRef: Constructor<CompanySummary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanySummary)"

    override fun fromJson(reader: JsonReader): CompanySummary {
        var avgRating: Double? = null
        var totalReviews: Long? = null
        // A set bit marks a property that was absent from the JSON and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avgRating = nullableDoubleAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalReviews = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Worked: mask0 starts at -1, and seeing both keys clears bits 0 and 1, giving 0xfffffffc,
        // so the plain constructor runs. Seeing only avgRating leaves 0xfffffffe, and the set bit
        // 1 tells the defaults constructor to use totalReviews' default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CompanySummary(
                avgRating = avgRating,
                totalReviews = totalReviews
            )
        } else {
            // Some keys were absent: the synthetic defaults constructor fills them, looked up once.
            val localConstructor: Constructor<CompanySummary> =
                this.constructorRef ?: CompanySummary::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes in unchanged, and the last argument fills the marker parameter with
            // null.
            return localConstructor.newInstance(
                avgRating,
                totalReviews,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanySummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgRating")
        nullableDoubleAdapter.toJson(writer, value_.avgRating)
        writer.name("totalReviews")
        nullableLongAdapter.toJson(writer, value_.totalReviews)
        writer.endObject()
    }
}
