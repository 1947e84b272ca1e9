/*
 * Converts MiniCompanyRequest to and from a JSON object of eleven nullable fields, handing each
 * value to a Moshi adapter fetched once when the adapter is built. fromJson matches names by their
 * index in options and marks each key it reads by clearing one bit of a mask. When every key was
 * read it calls the primary constructor; otherwise it calls a reflected constructor that fills
 * defaults for missing keys. That constructor is kept in constructorRef for later calls, and
 * toJson writes all eleven names in the same fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniCompanyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiniCompanyRequest>() {
    /**
     * Each name's position is the index selectName returns in fromJson, and index n clears bit 1
     * shl n there, so "reviews" at 8 clears 0x100; reordering this list without the when branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uname", "name",
        "mobileNumber", "logoUrl", "walletAmount", "companyLogoMediaId", "companySummary",
        "reviews", "startYear", "picture")

    /**
     * One adapter per value type serves every field of that type, so this Long adapter also reads
     * mobileNumber, companyLogoMediaId and startYear.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uname")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "walletAmount")

    private val nullableCompanySummaryAdapter: JsonAdapter<CompanySummary?> =
        moshi.adapter(CompanySummary::class.java, emptySet(), "companySummary")

    private val nullableListOfCompanyRatingAdapter: JsonAdapter<List<CompanyRating>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompanyRating::class.java),
            emptySet(), "reviews")

    @Volatile
    private var constructorRef: Constructor<MiniCompanyRequest>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MiniCompanyRequest").append(')') }

    override fun fromJson(reader: JsonReader): MiniCompanyRequest {
        reader.beginObject()
        // All bits start set and each key read clears its own bit. A key present with a JSON null
        // still clears it, so that field gets null rather than its default.
        var mask = -1
        var id: Long? = null
        var uname: String? = null
        var name: String? = null
        var mobileNumber: Long? = null
        var logoUrl: String? = null
        var walletAmount: Double? = null
        var companyLogoMediaId: Long? = null
        var companySummary: CompanySummary? = null
        var reviews: List<CompanyRating>? = null
        var startYear: Long? = null
        var picture: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped with their whole value, nested or not, so extra
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    uname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    walletAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    companyLogoMediaId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    companySummary = nullableCompanySummaryAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    reviews = nullableListOfCompanyRatingAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    startYear = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0x7ff spans the low eleven bits, so this matches only when all eleven keys were read;
        // with just "id" and "name" present, bits 1 and 3 to 10 stay set and the default path
        // runs.
        if (mask == 0x7ff.inv()) {
  // All parameters present, invoke the constructor.
            return MiniCompanyRequest(id, uname, name, mobileNumber, logoUrl, walletAmount,
                companyLogoMediaId, companySummary, reviews, startYear, picture)
        }
        // This is the constructor Kotlin generates for default arguments: the eleven values, an
        // Int mask and a marker parameter; each field whose bit is set in the mask gets its
        // default instead of the passed null.
        val localConstructor = constructorRef ?:
        MiniCompanyRequest::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            Double::class.javaObjectType,
            Long::class.javaObjectType,
            CompanySummary::class.java,
            List::class.java,
            Long::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }

        return localConstructor.newInstance(
            id,
            uname,
            name,
            mobileNumber,
            logoUrl,
            walletAmount,
            companyLogoMediaId,
            companySummary,
            reviews,
            startYear,
            picture,
            mask,
            null
        )
    }

    /**
     * Each property goes through the same adapter fromJson uses; whether null values appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MiniCompanyRequest?) {
        // Wrapping this adapter with nullSafe() writes a null object as JSON null instead of
        // throwing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value_.uname)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("walletAmount")
        nullableDoubleAdapter.toJson(writer, value_.walletAmount)
        writer.name("companyLogoMediaId")
        nullableLongAdapter.toJson(writer, value_.companyLogoMediaId)
        writer.name("companySummary")
        nullableCompanySummaryAdapter.toJson(writer, value_.companySummary)
        writer.name("reviews")
        nullableListOfCompanyRatingAdapter.toJson(writer, value_.reviews)
        writer.name("startYear")
        nullableLongAdapter.toJson(writer, value_.startYear)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }
}
