/*
 * Converts a Company to and from a flat JSON object of 24 keys, several of which hold nested lists
 * or an object. The per-type adapters are resolved once from the Moshi instance at construction
 * and shared by every field of that type. fromJson reads names in any order into local variables
 * and tracks which keys appeared in one Int mask. It then either calls the constructor directly or
 * hands the mask to the cached defaults constructor. toJson writes every field back under the same
 * names and in the same order as the options list.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// JsonAdapter for `Company` in the shape of the Moshi kotlin-codegen `GeneratedJsonAdapter`.
// Each of the 24 fields read from the JSON clears its bit in the mask. When all of them were
// present (mask = `0xFF000000.toInt()`) the primary constructor is used; otherwise the
// synthetic defaults constructor (looked up once reflectively and cached) receives the mask
// so it fills in defaults for the missing ones.
@StabilityInferred(parameters = 0)
class CompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company>() {
    /**
     * selectName returns the position of a name in this list, and each when branch, mask bit and
     * defaults-constructor slot is keyed to that position. A new field therefore needs a name
     * appended here, a matching branch, the next unused bit and a parameter in the same place in
     * both constructor calls.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "uname",
            "address",
            "professionId",
            "mobileNumber",
            "rechargeCount",
            "salesManagerName",
            "paidLeadsEnable",
            "cityUname",
            "professionName",
            "bankValidated",
            "logoUrl",
            "vetted",
            "verified",
            "positivePercentage",
            "jobsDone",
            "elite",
            "yearExperience",
            "companyServices",
            "awardDTO",
            "ratings",
            "projects",
            "reviewSummary",
        )
    /**
     * This Long adapter is shared by id, professionId, mobileNumber, rechargeCount, jobsDone and
     * yearExperience; the "id" label does not restrict it to one field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * This adapter is shared by all seven String fields: name, uname, address, salesManagerName,
     * cityUname, professionName and logoUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This adapter is shared by the five Boolean fields: paidLeadsEnable, bankValidated, vetted,
     * verified and elite.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paidLeadsEnable")
    /**
     * positivePercentage is the only Float field.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "positivePercentage")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds List<IdName> from an
     * IdName element adapter instead of a raw list. The three list adapters below follow the same
     * pattern.
     */
    private val nullableListOfIdNameAdapter: JsonAdapter<List<IdName>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IdName::class.java), emptySet(), "companyServices")
    private val nullableListOfAwardAdapter: JsonAdapter<List<Award>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Award::class.java), emptySet(), "awardDTO")
    private val nullableListOfCompanyRatingAdapter: JsonAdapter<List<CompanyRating>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CompanyRating::class.java), emptySet(), "ratings")
    private val nullableListOfProjectMiniAdapter: JsonAdapter<List<ProjectMini>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProjectMini::class.java), emptySet(), "projects")
    /**
     * The nested reviewSummary object is read and written entirely by whatever adapter Moshi
     * supplies for ReviewSummary.
     */
    private val nullableReviewSummaryAdapter: JsonAdapter<ReviewSummary?> = moshi.adapter(ReviewSummary::class.java, emptySet(), "reviewSummary")

    /**
     * The cached constructor starts empty and is filled on the first read that lacks a key.
     * Concurrent first calls may each do the lookup, and any of their results serves.
     */
    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * A capacity of 29 is the exact output length: 21 characters of prefix, 7 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Company").append(')') }

    override fun fromJson(reader: JsonReader): Company {
        var id: Long? = null
        var name: String? = null
        var uname: String? = null
        var address: String? = null
        var professionId: Long? = null
        var mobileNumber: Long? = null
        var rechargeCount: Long? = null
        var salesManagerName: String? = null
        var paidLeadsEnable: Boolean? = null
        var cityUname: String? = null
        var professionName: String? = null
        var bankValidated: Boolean? = null
        var logoUrl: String? = null
        var vetted: Boolean? = null
        var verified: Boolean? = null
        var positivePercentage: Float? = null
        var jobsDone: Long? = null
        var elite: Boolean? = null
        var yearExperience: Long? = null
        var companyServices: List<IdName>? = null
        var awardDTO: List<Award>? = null
        var ratings: List<CompanyRating>? = null
        var projects: List<ProjectMini>? = null
        var reviewSummary: ReviewSummary? = null
        // Starting from -1 sets all 32 bits. Bit n stands for option index n, and only bits 0 to
        // 23 are ever cleared, so bits 24 to 31 stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    // The bit is cleared whenever the key is present, even when its value is a
                    // JSON null, so an explicit null overrides the constructor default.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    uname = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    address = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    professionId = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    rechargeCount = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    salesManagerName = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    paidLeadsEnable = nullableBooleanAdapter.fromJson(reader) // kotlin.Boolean?
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    cityUname = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    professionName = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    bankValidated = nullableBooleanAdapter.fromJson(reader) // kotlin.Boolean?
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader) // kotlin.String?
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    vetted = nullableBooleanAdapter.fromJson(reader) // kotlin.Boolean?
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    verified = nullableBooleanAdapter.fromJson(reader) // kotlin.Boolean?
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    positivePercentage = nullableFloatAdapter.fromJson(reader) // kotlin.Float?
                    // Bit 15 is 0x8000; each option index n uses the value 1 shifted left by n,
                    // inverted, so only that field's bit is cleared.
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    jobsDone = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    elite = nullableBooleanAdapter.fromJson(reader) // kotlin.Boolean?
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    yearExperience = nullableLongAdapter.fromJson(reader) // kotlin.Long?
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    companyServices = nullableListOfIdNameAdapter.fromJson(reader) // kotlin.collections.List<IdName>?
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    awardDTO = nullableListOfAwardAdapter.fromJson(reader) // kotlin.collections.List<Award>?
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    ratings =
                        nullableListOfCompanyRatingAdapter.fromJson(
                            reader,
                        ) // kotlin.collections.List<CompanyRating>?
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    projects = nullableListOfProjectMiniAdapter.fromJson(reader) // kotlin.collections.List<ProjectMini>?
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    reviewSummary = nullableReviewSummaryAdapter.fromJson(reader) // ReviewSummary?
                    // reviewSummary uses the highest bit in use, bit 23, which is 0x800000.
                    mask0 = mask0 and 0x800000.inv()
                }

                -1 -> {
                    // An unrecognised key is dropped together with its value and leaves the mask
                    // unchanged. A repeated known key instead overwrites its variable, so the last
                    // value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check passes only when all 24 low bits were cleared. For example, a body lacking
        // only reviewSummary leaves 0x800000 set, giving 0xFF800000, so the defaults constructor
        // is used.
        if (mask0 == 0xFF000000.toInt()) {
            return Company(
                id = id,
                name = name,
                uname = uname,
                address = address,
                professionId = professionId,
                mobileNumber = mobileNumber,
                rechargeCount = rechargeCount,
                salesManagerName = salesManagerName,
                paidLeadsEnable = paidLeadsEnable,
                cityUname = cityUname,
                professionName = professionName,
                bankValidated = bankValidated,
                logoUrl = logoUrl,
                vetted = vetted,
                verified = verified,
                positivePercentage = positivePercentage,
                jobsDone = jobsDone,
                elite = elite,
                yearExperience = yearExperience,
                companyServices = companyServices,
                awardDTO = awardDTO,
                ratings = ratings,
                projects = projects,
                reviewSummary = reviewSummary,
            )
        } else {
            // The lookup needs exact parameter types in declaration order: the 24 field types,
            // then a primitive Int for the mask and the marker type. The four lists are erased to
            // List::class.java at runtime, so their element types cannot be told apart here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Company> =
                constructorRef
                    ?: Company::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Float::class.javaObjectType,
                        Long::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Long::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        ReviewSummary::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The arguments follow the same order as the lookup. Each bit still set in mask0 makes
            // the constructor replace that slot with its default, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                uname,
                address,
                professionId,
                mobileNumber,
                rechargeCount,
                salesManagerName,
                paidLeadsEnable,
                cityUname,
                professionName,
                bankValidated,
                logoUrl,
                vetted,
                verified,
                positivePercentage,
                jobsDone,
                elite,
                yearExperience,
                companyServices,
                awardDTO,
                ratings,
                projects,
                reviewSummary,
                mask0,
                null,
            )
        }
    }

    /**
     * A null Company is rejected here instead of being written as a JSON null; callers needing
     * that must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Company?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, whatever its value. Null fields are passed to the
        // nested adapters instead of being skipped here.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value_.uname)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("professionId")
        nullableLongAdapter.toJson(writer, value_.professionId)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("rechargeCount")
        nullableLongAdapter.toJson(writer, value_.rechargeCount)
        writer.name("salesManagerName")
        nullableStringAdapter.toJson(writer, value_.salesManagerName)
        writer.name("paidLeadsEnable")
        nullableBooleanAdapter.toJson(writer, value_.paidLeadsEnable)
        writer.name("cityUname")
        nullableStringAdapter.toJson(writer, value_.cityUname)
        writer.name("professionName")
        nullableStringAdapter.toJson(writer, value_.professionName)
        writer.name("bankValidated")
        nullableBooleanAdapter.toJson(writer, value_.bankValidated)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("vetted")
        nullableBooleanAdapter.toJson(writer, value_.vetted)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value_.verified)
        writer.name("positivePercentage")
        nullableFloatAdapter.toJson(writer, value_.positivePercentage)
        writer.name("jobsDone")
        nullableLongAdapter.toJson(writer, value_.jobsDone)
        writer.name("elite")
        nullableBooleanAdapter.toJson(writer, value_.elite)
        writer.name("yearExperience")
        nullableLongAdapter.toJson(writer, value_.yearExperience)
        writer.name("companyServices")
        // Each list is written through its parameterized adapter, which delegates every element to
        // the element type's adapter.
        nullableListOfIdNameAdapter.toJson(writer, value_.companyServices)
        writer.name("awardDTO")
        nullableListOfAwardAdapter.toJson(writer, value_.awardDTO)
        writer.name("ratings")
        nullableListOfCompanyRatingAdapter.toJson(writer, value_.ratings)
        writer.name("projects")
        nullableListOfProjectMiniAdapter.toJson(writer, value_.projects)
        writer.name("reviewSummary")
        // The nested object is written through the ReviewSummary adapter before the enclosing
        // object is closed.
        nullableReviewSummaryAdapter.toJson(writer, value_.reviewSummary)
        writer.endObject()
    }
}
