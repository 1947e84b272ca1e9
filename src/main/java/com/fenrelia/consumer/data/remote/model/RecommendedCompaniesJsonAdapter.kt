/*
 * Maps JSON objects to RecommendedCompanies values and back across twenty-one keys, using five
 * delegate adapters from the Moshi instance: Long, String, Boolean, Double and a list of
 * CompanyRating. fromJson walks the object once, routes each recognized key through the delegate
 * for its type and clears that key's bit in a mask, skipping unknown keys. When every key appeared
 * it calls the primary constructor; otherwise it calls Kotlin's default-arguments constructor,
 * located by reflection on first need and cached in a volatile field, so absent keys take their
 * declared defaults. toJson emits all twenty-one keys in options order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedCompaniesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedCompanies>() {
    /**
     * Index i of a name here is the when branch that handles it in fromJson and the mask bit it
     * clears, from id at 0 to review at 20; the three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "picture", "logoUrl", "name", "userName", "trusted", "verified", "walletAmount",
        "featured", "lat", "lng", "jobsDone", "yearExperience", "positivePercentage",
        "totalReviews", "ratingValue", "address", "desc", "mobileNumber", "isExclusivePartner",
        "review")

    /**
     * Shared by id, jobsDone, yearExperience, positivePercentage, totalReviews and mobileNumber;
     * the trailing name only appears in Moshi's message if no adapter exists for the type.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * Shared by picture, logoUrl, name, userName, address and desc.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "picture")

    /**
     * Shared by trusted, verified, featured and isExclusivePartner; boxed so that an absent or
     * null value stays distinguishable from false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trusted")

    /**
     * Shared by walletAmount, lat, lng and ratingValue; JSON integers such as 4 are read into
     * these as 4.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "walletAmount")

    /**
     * Elements are converted by whatever adapter Moshi resolves for CompanyRating, so this adapter
     * only handles the array itself and null.
     */
    private val nullableListOfCompanyRatingAdapter: JsonAdapter<List<CompanyRating>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompanyRating::class.java),
        emptySet(), "review")

    /**
     * Capacity 42 matches the result exactly: 21 characters for the prefix with its parenthesis,
     * 20 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RecommendedCompanies")
                .append(')')
        }

    /**
     * Looked up only when some key is missing; volatile publishes the cached constructor to other
     * threads, and a race on first use just repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendedCompanies>? = null
    override fun fromJson(reader: JsonReader): RecommendedCompanies {
        var id: Long? = null
        var picture: String? = null
        var logoUrl: String? = null
        var name: String? = null
        var userName: String? = null
        var trusted: Boolean? = null
        var verified: Boolean? = null
        var walletAmount: Double? = null
        var featured: Boolean? = null
        var lat: Double? = null
        var lng: Double? = null
        var jobsDone: Long? = null
        var yearExperience: Long? = null
        var positivePercentage: Long? = null
        var totalReviews: Long? = null
        var ratingValue: Double? = null
        var address: String? = null
        var desc: String? = null
        var mobileNumber: Long? = null
        var isExclusivePartner: Boolean? = null
        var review: List<CompanyRating>? = null
        // One int is enough because Kotlin packs up to 32 default flags per mask parameter and
        // there are 21 here; a body holding only id and name leaves mask at 0xfffffff6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 to 20 for a listed name, or -1 otherwise; a present key whose value is
            // JSON null still clears its bit, so that property becomes null instead of its
            // default.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    trusted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    verified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    walletAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    featured = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                // lng is index 10, so it clears bit 10, and 0xfffffbff is -1 without 0x400.
                10 ->{
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    jobsDone = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 ->{
                    yearExperience = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 ->{
                    positivePercentage = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 ->{
                    totalReviews = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    ratingValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    isExclusivePartner = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                // review is the last index, 20, so 0xffefffff clears bit 20, the highest bit any
                // branch touches.
                20 -> {
                    review = nullableListOfCompanyRatingAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Skipping the value as a whole keeps unknown nested objects or arrays from
                    // being mistaken for keys of this object.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace that ended the loop, leaving the reader at whatever follows
        // this object.
        reader.endObject()
        // 0xffe00000 is -1 with bits 0 through 20 cleared, reached only when each of the
        // twenty-one keys was read at least once.
        return if (mask == 0xffe00000.toInt()) {
            // All parameters have been read: call the constructor directly
            RecommendedCompanies(id, picture, logoUrl, name, userName, trusted, verified,
                walletAmount, featured, lat, lng, jobsDone, yearExperience, positivePercentage,
                totalReviews, ratingValue, address, desc, mobileNumber, isExclusivePartner, review)
        } else {
            // Reflectively invoke the synthetic defaults constructor so that unread
            // parameters get their default values.
            val localConstructor: Constructor<RecommendedCompanies> = this.constructorRef ?:
                RecommendedCompanies::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Positions whose bit is still set receive null here but are replaced by their
            // defaults inside the constructor, and the final null fills the marker parameter. An
            // exception thrown by the constructor reaches the caller wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                id,
                picture,
                logoUrl,
                name,
                userName,
                trusted,
                verified,
                walletAmount,
                featured,
                lat,
                lng,
                jobsDone,
                yearExperience,
                positivePercentage,
                totalReviews,
                ratingValue,
                address,
                desc,
                mobileNumber,
                isExclusivePartner,
                review,
                mask,
                null
            )
        }
    }

    /**
     * Writes the keys in the same order as options, with one delegate call per property, so the
     * output of this method read back through fromJson clears every bit and takes the
     * direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendedCompanies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nothing is written before the null check passes, so a rejected value leaves the writer
        // untouched.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("trusted")
        nullableBooleanAdapter.toJson(writer, value_.trusted)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value_.verified)
        writer.name("walletAmount")
        nullableDoubleAdapter.toJson(writer, value_.walletAmount)
        writer.name("featured")
        nullableBooleanAdapter.toJson(writer, value_.featured)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("jobsDone")
        nullableLongAdapter.toJson(writer, value_.jobsDone)
        writer.name("yearExperience")
        nullableLongAdapter.toJson(writer, value_.yearExperience)
        writer.name("positivePercentage")
        nullableLongAdapter.toJson(writer, value_.positivePercentage)
        writer.name("totalReviews")
        nullableLongAdapter.toJson(writer, value_.totalReviews)
        writer.name("ratingValue")
        nullableDoubleAdapter.toJson(writer, value_.ratingValue)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("isExclusivePartner")
        nullableBooleanAdapter.toJson(writer, value_.isExclusivePartner)
        writer.name("review")
        nullableListOfCompanyRatingAdapter.toJson(writer, value_.review)
        writer.endObject()
    }
}
