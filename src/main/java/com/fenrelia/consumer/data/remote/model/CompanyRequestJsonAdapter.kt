/*
 * Reads and writes CompanyRequest JSON for Moshi. fromJson walks the object once, storing each
 * known key in a local and clearing that key's bit in mask0. It builds the object directly when
 * all six keys were seen; otherwise a cached reflective constructor applies the defaults. toJson
 * writes all six keys back, with requestId under "reqId".
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Moshi adapter for CompanyRequest. The JSON key "reqId" is stored in requestId.
 */
class CompanyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyRequest>() {
    /**
     * Order matters: the position of a name here is the index selectName returns and the mask bit
     * that key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "reqId", "jobId", "companyId", "company", "createdOn")

    /**
     * Boxed Long type, so a JSON null decodes to null; shared by id and companyId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by requestId and jobId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    private val nullableCompanyV1Adapter: JsonAdapter<CompanyV1?> =
        moshi.adapter(CompanyV1::class.java, emptySet(), "company")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must supply one, or this lookup
     * throws when the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "createdOn")

    /**
     * Filled by the first decode that misses a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyRequest)"

    override fun fromJson(reader: JsonReader): CompanyRequest {
        var id: Long? = null
        var requestId: String? = null
        var jobId: String? = null
        var companyId: Long? = null
        var company: CompanyV1? = null
        var createdOn: Date? = null
        // A set bit marks a property that was absent from the JSON and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in one object is read each time, so the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    // Index 1, "reqId", clears bit 1; index n always clears bit n.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    jobId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    company = nullableCompanyV1Adapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is the mask with its low six bits cleared, meaning every key appeared.
        // Example: an object with only "id" and "reqId" leaves 0xfffffffc, so the reflective path
        // runs and the four missing properties take their defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CompanyRequest(
                id = id,
                requestId = requestId,
                jobId = jobId,
                companyId = companyId,
                company = company,
                createdOn = createdOn
            )
        } else {
            // Some keys were absent: the synthetic defaults constructor fills them, looked up once.
            val localConstructor: Constructor<CompanyRequest> =
                this.constructorRef ?: CompanyRequest::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    CompanyV1::class.java,
                    Date::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter order looked up above: the six properties, then the
            // mask, then null for the marker.
            return localConstructor.newInstance(
                id,
                requestId,
                jobId,
                companyId,
                company,
                createdOn,
                mask0,
                null
            )
        }
    }

    /**
     * Null properties are handed to the writer as null values rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("reqId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("jobId")
        nullableStringAdapter.toJson(writer, value_.jobId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("company")
        nullableCompanyV1Adapter.toJson(writer, value_.company)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.endObject()
    }
}
