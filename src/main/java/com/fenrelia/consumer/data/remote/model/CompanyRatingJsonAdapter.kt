/*
 * Converts CompanyRating to and from a JSON object with eight keys. One Long adapter serves id and
 * value, one String adapter serves the five text fields, and an IdName adapter serves company.
 * fromJson clears one mask bit per recognized key and skips unknown keys. If every key appeared,
 * it calls the constructor directly; otherwise it uses the cached default-arguments constructor.
 * toJson emits the same eight keys in option order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyRatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyRating>() {
    /**
     * Positions 0 to 7 line up with the when branches and with bits 0 to 7 of mask0; the JSON key
     * "reviewer" feeds the reviewedBy property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "company", "comment", "location", "value",
        "reviewer", "isoDate", "feedBack")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableIdNameAdapter: JsonAdapter<IdName?> = moshi.adapter(IdName::class.java, emptySet(), "company")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    @Volatile
    private var constructorRef: Constructor<CompanyRating>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CompanyRating"})"
    override fun fromJson(reader: JsonReader): CompanyRating {
        var id: Long? = null
        var company: IdName? = null
        var comment: String? = null
        var location: String? = null
        var value: Long? = null
        var reviewedBy: String? = null
        var isoDate: String? = null
        var feedBack: String? = null
        // A set bit n means the parameter at option index n has not been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // company
                    company = nullableIdNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // comment
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // location
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // value
                    value = nullableLongAdapter.fromJson(reader)
                    // Option index 4 clears bit 4, giving 0xffffffef; value shares the Long
                    // adapter with id.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    // reviewedBy
                    reviewedBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // isoDate
                    isoDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    // feedBack
                    feedBack = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // extra fields in the JSON do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing only the low eight bits gives 0xffffff00, which means all eight keys were seen.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters were read from the JSON
            return CompanyRating(id, company, comment, location, value, reviewedBy, isoDate, feedBack)
        }
        // The lookup lists the eight parameter types, then the Int mask and the marker type,
        // matching the Kotlin default-arguments constructor for eight parameters.
        val localConstructor = this.constructorRef ?:
        CompanyRating::class.java.getDeclaredConstructor(
            Long::class.javaObjectType, IdName::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For example, JSON holding only "id" and "value" leaves mask0 at 0xffffffee, so the other
        // six parameters take their declared defaults.
        return localConstructor.newInstance(id, company, comment, location, value, reviewedBy, isoDate,
            feedBack, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CompanyRating?) {
        // Input must be non-null; callers that need null handling wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("company")
        nullableIdNameAdapter.toJson(writer, value_.company)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("value")
        nullableLongAdapter.toJson(writer, value_.value)
        // The value is written under "reviewer", the same key that fromJson reads into reviewedBy.
        writer.name("reviewer")
        nullableStringAdapter.toJson(writer, value_.reviewedBy)
        writer.name("isoDate")
        nullableStringAdapter.toJson(writer, value_.isoDate)
        writer.name("feedBack")
        nullableStringAdapter.toJson(writer, value_.feedback)
        writer.endObject()
    }
}
