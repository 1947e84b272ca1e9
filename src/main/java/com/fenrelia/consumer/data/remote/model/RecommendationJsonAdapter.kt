/*
 * Converts between JSON objects and Recommendation values in both directions. fromJson reads each
 * known key through a delegate adapter taken from the Moshi instance at construction and records
 * which keys appeared in a bitmask. If every key appeared, it builds the object with the plain
 * constructor. If any key was absent, it uses Kotlin's default-arguments constructor, found by
 * reflection and cached. toJson writes the ten properties back under the same names in a fixed
 * order, and the delegates are reused across calls and shared by properties of the same type.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Recommendation>() {
    /**
     * Names are listed in the order of the when branches in fromJson, because selectName returns
     * the index of the matched name; reordering or inserting a name here shifts the branch and
     * mask bit it maps to unless both are changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recommendedPros",
        "service", "city", "locationName", "requestUid", "serviceWebCostSummary",
        "serviceQuestions", "connectedCompanies", "bookingCount", "isUserActive")

    private val nullableListOfCompanyV2Adapter: JsonAdapter<List<CompanyV2>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompanyV2::class.java),
        emptySet(), "recommendedPros")

    /**
     * This single instance serves both service and city; the trailing name is only used by Moshi
     * in the message it raises if no adapter can be found for the type.
     */
    private val nullableIdNameAdapter: JsonAdapter<IdName?> = moshi.adapter(IdName::class.java,
        emptySet(), "service")

    /**
     * Shared by locationName and requestUid, so both keys are read and written identically.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "locationName")

    private val nullableServiceCostSummaryAdapter: JsonAdapter<ServiceCostSummary?> =
        moshi.adapter(ServiceCostSummary::class.java, emptySet(), "serviceWebCostSummary")

    private val nullableListOfServiceQuestionsAdapter: JsonAdapter<List<ServiceQuestions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceQuestions::class.java),
        emptySet(), "serviceQuestions")

    private val nullableListOfIdNameAdapter: JsonAdapter<List<IdName>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IdName::class.java), emptySet(),
        "connectedCompanies")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "bookingCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isUserActive")

    /**
     * Capacity 36 is the exact length of the result: 21 characters for the prefix with its
     * parenthesis, 14 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Recommendation").append(')')
        }

    /**
     * Cached on first need; volatile makes the stored constructor visible to other threads, and
     * two threads racing on the first lookup would each just find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Recommendation>? = null
    override fun fromJson(reader: JsonReader): Recommendation {
        var recommendedPros: List<CompanyV2>? = null
        var service: IdName? = null
        var city: IdName? = null
        var locationName: String? = null
        var requestUid: String? = null
        var serviceWebCostSummary: ServiceCostSummary? = null
        var serviceQuestions: List<ServiceQuestions>? = null
        var connectedCompanies: List<IdName>? = null
        var bookingCount: Long? = null
        var isUserActive: Boolean? = null
        // Starts with all 32 bits set, and bit i is cleared when the key at options index i is
        // read; for example, a body holding only recommendedPros and service ends with mask
        // 0xfffffffc.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matched index 0 to 9, or -1 for a name not in options; the name is
            // consumed on a match and left in place on -1.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default value, and a repeated key simply overwrites the
                    // earlier value.
                    recommendedPros = nullableListOfCompanyV2Adapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    service = nullableIdNameAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    city = nullableIdNameAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    requestUid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    serviceWebCostSummary = nullableServiceCostSummaryAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    serviceQuestions = nullableListOfServiceQuestionsAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    connectedCompanies = nullableListOfIdNameAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    bookingCount = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    isUserActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // skipName consumes only the key, and skipValue then consumes the whole value,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Reached once hasNext reports the closing brace; endObject consumes it so the reader is
        // positioned after this object for the caller.
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 through 9 cleared, which happens only when each of the ten
        // keys was seen at least once.
        return if (mask == 0xfffffc00.toInt()) {
            // All parameters have been read: call the constructor directly
            Recommendation(recommendedPros, service, city, locationName, requestUid,
                serviceWebCostSummary, serviceQuestions, connectedCompanies, bookingCount,
                isUserActive)
        } else {
            // Reflectively invoke the synthetic defaults constructor so that unread
            // parameters get their default values.
            val localConstructor: Constructor<Recommendation> = this.constructorRef ?:
                Recommendation::class.java.getDeclaredConstructor(List::class.java, IdName::class.java,
                    IdName::class.java, String::class.java, String::class.java,
                    ServiceCostSummary::class.java, List::class.java, List::class.java,
                    Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, whose set bits make
            // the constructor ignore the passed null and use the default, then null for the
            // marker; with mask 0xfffffffc, city through isUserActive take their defaults.
            localConstructor.newInstance(
                recommendedPros,
                service,
                city,
                locationName,
                requestUid,
                serviceWebCostSummary,
                serviceQuestions,
                connectedCompanies,
                bookingCount,
                isUserActive,
                mask,
                null
            )
        }
    }

    /**
     * Null is rejected outright unless the adapter is wrapped with nullSafe; every name is written
     * even when its value is null, and the writer's serializeNulls setting decides whether such
     * pairs appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: Recommendation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendedPros")
        nullableListOfCompanyV2Adapter.toJson(writer, value_.recommendedPros)
        writer.name("service")
        nullableIdNameAdapter.toJson(writer, value_.service)
        writer.name("city")
        nullableIdNameAdapter.toJson(writer, value_.city)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("requestUid")
        nullableStringAdapter.toJson(writer, value_.requestUid)
        writer.name("serviceWebCostSummary")
        nullableServiceCostSummaryAdapter.toJson(writer, value_.serviceWebCostSummary)
        writer.name("serviceQuestions")
        nullableListOfServiceQuestionsAdapter.toJson(writer, value_.serviceQuestions)
        writer.name("connectedCompanies")
        nullableListOfIdNameAdapter.toJson(writer, value_.connectedCompanies)
        writer.name("bookingCount")
        nullableLongAdapter.toJson(writer, value_.bookingCount)
        writer.name("isUserActive")
        nullableBooleanAdapter.toJson(writer, value_.isUserActive)
        writer.endObject()
    }
}
