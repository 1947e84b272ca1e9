/*
 * Reads and writes CompanyRatingInfo as a JSON object with the keys "company" and "ratingDTOS",
 * handing each value to a Moshi adapter for its nullable type. fromJson records in a bit mask
 * which keys appeared. If both keys appeared, it calls the two-argument constructor. If a key was
 * absent, it uses a cached reflective constructor so Kotlin fills in the missing defaults. toJson
 * writes both keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyRatingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyRatingInfo>() {
    /**
     * The order here is the index that selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company", "ratingDTOS")

    private val nullableIdNameAdapter: JsonAdapter<IdName?> =
        moshi.adapter(IdName::class.java, emptySet(), "company")

    private val nullableListOfCompanyRatingAdapter: JsonAdapter<List<CompanyRating>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CompanyRating::class.java
            ), emptySet(), "ratingDTOS"
        )

    /**
     * The constructor is looked up the first time it is needed and then shared across threads; a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyRatingInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CompanyRatingInfo"})"
    override fun fromJson(reader: JsonReader): CompanyRatingInfo {
        var company: IdName? = null
        var ratingDTOS: List<CompanyRating>? = null
        // All 32 bits start set, and each key read clears its bit, so a bit still set marks a
        // parameter whose default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // company
                    company = nullableIdNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // ratingDTOS
                    ratingDTOS = nullableListOfCompanyRatingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were present, even if
        // their values were JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters were read from the JSON
            return CompanyRatingInfo(company, ratingDTOS)
        }
        val localConstructor = this.constructorRef ?:
        CompanyRatingInfo::class.java.getDeclaredConstructor(
            IdName::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // If only "company" appeared, mask0 is 0xfffffffe, and the set bit 1 makes the
        // default-arguments constructor use ratingDTOS's declared default; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(company, ratingDTOS, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CompanyRatingInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("company")
        nullableIdNameAdapter.toJson(writer, value_.company)
        writer.name("ratingDTOS")
        nullableListOfCompanyRatingAdapter.toJson(writer, value_.ratingDTOS)
        writer.endObject()
    }
}
