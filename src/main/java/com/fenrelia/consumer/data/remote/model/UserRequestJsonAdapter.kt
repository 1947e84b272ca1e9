/*
 * Converts UserRequest objects to and from JSON objects with nine keys, handing each property's
 * value to a Moshi adapter for its type. fromJson reads keys in any order and matches them against
 * options by index. It records in a bitmask which keys it saw, then builds the object with the
 * ordinary constructor when all nine were present. When some keys were missing, it uses Kotlin's
 * synthetic defaults constructor instead, found by reflection and cached in constructorRef. toJson
 * writes the nine keys in a fixed order.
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
import java.util.Date

/**
 * [JsonAdapter] for [UserRequest].
 */
@StabilityInferred(parameters = 0)
class UserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequest>() {
    /**
     * Key order here defines the indices that selectName returns in fromJson, and bit i of mask0
     * stands for the key at index i, so adding or reordering a key means renumbering the when
     * branches and masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "uid", "service", "locationName", "connectedCompanies", "createdOn",
            "city", "recommendedVendors", "requestStatus")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One String adapter is shared by uid, locationName and requestStatus.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    private val nullableServiceAdapter: JsonAdapter<Service?> = moshi.adapter(Service::class.java,
            emptySet(), "service")

    private val nullableListOfCompanyRequestAdapter: JsonAdapter<List<CompanyRequest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompanyRequest::class.java),
            emptySet(), "connectedCompanies")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createdOn")

    private val nullableIdNameAdapter: JsonAdapter<IdName?> = moshi.adapter(IdName::class.java,
            emptySet(), "city")

    private val nullableListOfCompanyV2Adapter: JsonAdapter<List<CompanyV2>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompanyV2::class.java),
            emptySet(), "recommendedVendors")

    @Volatile
    private var constructorRef: Constructor<UserRequest>? = null

    /**
     * Capacity 33 is exact: 21 characters for "GeneratedJsonAdapter(", 11 for "UserRequest" and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserRequest").append(')') }

    override fun fromJson(reader: JsonReader): UserRequest {
        var id: Long? = null
        var uid: String? = null
        var service: Service? = null
        var locationName: String? = null
        var connectedCompanies: List<CompanyRequest>? = null
        var createdOn: Date? = null
        var city: IdName? = null
        var recommendedVendors: List<CompanyV2>? = null
        var requestStatus: String? = null
        // Starts with every bit set; each key read clears its own bit, so set bits among the low
        // nine mark keys absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, nested objects or
                    // arrays included, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the property's default; a repeated key simply overwrites the
                    // earlier value.
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    service = nullableServiceAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    connectedCompanies = nullableListOfCompanyRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    city = nullableIdNameAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    recommendedVendors = nullableListOfCompanyV2Adapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    requestStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, meaning all nine keys appeared; JSON holding
        // only id and uid leaves mask0 at 0xfffffffc, so the else branch runs and the other seven
        // properties take their declared defaults.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserRequest(
                    id = id,
                    uid = uid,
                    service = service,
                    locationName = locationName,
                    connectedCompanies = connectedCompanies,
                    createdOn = createdOn,
                    city = city,
                    recommendedVendors = recommendedVendors,
                    requestStatus = requestStatus)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserRequest> = this.constructorRef ?:
                    UserRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, Service::class.java, String::class.java,
                    List::class.java, Date::class.java, IdName::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The synthetic constructor treats each set bit in mask0 as a request to use the
            // default for the parameter at that position, so the nulls passed for absent keys are
            // not stored; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
            id,
            uid,
            service,
            locationName,
            connectedCompanies,
            createdOn,
            city,
            recommendedVendors,
            requestStatus,
            mask0,
            /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Rejects null so callers must wrap the adapter with nullSafe(); each property is then written
     * under its key, and whether null properties appear or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("service")
        nullableServiceAdapter.toJson(writer, value_.service)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("connectedCompanies")
        nullableListOfCompanyRequestAdapter.toJson(writer, value_.connectedCompanies)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("city")
        nullableIdNameAdapter.toJson(writer, value_.city)
        writer.name("recommendedVendors")
        nullableListOfCompanyV2Adapter.toJson(writer, value_.recommendedVendors)
        writer.name("requestStatus")
        nullableStringAdapter.toJson(writer, value_.requestStatus)
        writer.endObject()
    }
}
