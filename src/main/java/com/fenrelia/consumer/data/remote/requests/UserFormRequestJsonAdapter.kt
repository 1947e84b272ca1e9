/*
 * Converts UserFormRequest objects to and from JSON objects with Moshi, mapping fifteen keys such
 * as "lat", "mobileNumber" and "description" to the constructor parameters of the same names.
 * fromJson matches each key against the options table and decodes its value with one of five
 * shared nullable adapters. It also records in a bitmask which keys were seen, and that mask
 * decides whether the plain constructor or a reflectively found defaults constructor builds the
 * object. toJson writes all fifteen properties back in one fixed order through the same adapters,
 * and the cached constructor is the only state that changes after construction.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UserFormRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserFormRequest>() {
    /**
     * selectName returns a matched key's position in this list, so "lat" is 0 and "locationSource"
     * is 14. The when branches in fromJson, and the mask bit each one clears, depend on that
     * position, so reordering this list breaks decoding.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lat",
            "lng",
            "locationName",
            "fullName",
            "mobileNumber",
            "clientId",
            "email",
            "serviceUname",
            "description",
            "clientAddressId",
            "whatsappEnabled",
            "cityUname",
            "sourceType",
            "requestStatus",
            "locationSource"
        )

    /**
     * One adapter per value type is shared by every property of that type. The boxed Double class
     * lets it return null for a JSON null, and the trailing name is used only in error messages,
     * not to choose the key.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "locationName")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "mobileNumber")

    /**
     * Builds the List<ServiceQuestionAnswers> type at runtime so Moshi can find an element
     * adapter, which means "description" holds a JSON array of answer objects.
     */
    private val nullableListOfServiceQuestionAnswersAdapter:
            JsonAdapter<List<ServiceQuestionAnswers>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServiceQuestionAnswers::class.java), emptySet(),
        "description")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "whatsappEnabled")

    @Volatile
    private var constructorRef: Constructor<UserFormRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"UserFormRequest"})"

    /**
     * Keys may come in any order; a key repeated later in the object overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): UserFormRequest {
        var lat: Double? = null
        var lng: Double? = null
        var locationName: String? = null
        var fullName: String? = null
        var mobileNumber: Long? = null
        var clientId: Long? = null
        var email: String? = null
        var serviceUname: String? = null
        var description: List<ServiceQuestionAnswers>? = null
        var clientAddressId: Long? = null
        var whatsappEnabled: Boolean? = null
        var cityUname: String? = null
        var sourceType: String? = null
        var requestStatus: String? = null
        var locationSource: String? = null
        // Bits still set mark properties absent from the JSON, which then take their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value, whatever shape that value has.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null reaches the
                    // constructor as null rather than as the parameter's default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    clientId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    serviceUname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    description = nullableListOfServiceQuestionAnswersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    clientAddressId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    whatsappEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    cityUname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    requestStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    locationSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // When all fifteen keys are present, bits 0–14 are cleared and only bits 15–31 remain,
        // which gives 0xffff8000. Every argument is then known, so the ordinary constructor is
        // enough. A body with only "lat" and "email" leaves 0xffffffbe, fails this test and takes
        // the reflective path.
        if (mask0 == 0xffff8000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserFormRequest(
                lat = lat,
                lng = lng,
                locationName = locationName,
                fullName = fullName,
                mobileNumber = mobileNumber,
                clientId = clientId,
                email = email,
                serviceUname = serviceUname,
                description = description,
                clientAddressId = clientAddressId,
                whatsappEnabled = whatsappEnabled,
                cityUname = cityUname,
                sourceType = sourceType,
                requestStatus = requestStatus,
                locationSource = locationSource,
            )
        } else {
            // The parameter list mirrors the fifteen properties in order, followed by the Int
            // bitmask and the marker type that Kotlin's defaults constructor takes. A lookup
            // failure surfaces as a reflection exception from this call.
            val localConstructor: Constructor<UserFormRequest> =
                this.constructorRef ?:
                        UserFormRequest::class.java.getDeclaredConstructor(
                                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                                String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                                String::class.java, String::class.java,
                                List::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType,
                                String::class.java, String::class.java, String::class.java,
                                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The constructor applies the default for each parameter whose bit is still set, so in
            // the example above every property except lat and email gets its default; the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                lat,
                lng,
                locationName,
                fullName,
                mobileNumber,
                clientId,
                email,
                serviceUname,
                description,
                clientAddressId,
                whatsappEnabled,
                cityUname,
                sourceType,
                requestStatus,
                locationSource,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserFormRequest?) {
        // A null value is rejected rather than written as JSON null; callers that need JSON null
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when null, because the nullable adapters emit JSON null.
        // The writer's serializeNulls setting decides whether such keys appear in the output.
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value.mobileNumber)
        writer.name("clientId")
        nullableLongAdapter.toJson(writer, value.clientId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("serviceUname")
        nullableStringAdapter.toJson(writer, value.serviceUname)
        writer.name("description")
        nullableListOfServiceQuestionAnswersAdapter.toJson(writer, value.description)
        writer.name("clientAddressId")
        nullableLongAdapter.toJson(writer, value.clientAddressId)
        writer.name("whatsappEnabled")
        nullableBooleanAdapter.toJson(writer, value.whatsappEnabled)
        writer.name("cityUname")
        nullableStringAdapter.toJson(writer, value.cityUname)
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value.sourceType)
        writer.name("requestStatus")
        nullableStringAdapter.toJson(writer, value.requestStatus)
        writer.name("locationSource")
        nullableStringAdapter.toJson(writer, value.locationSource)
        writer.endObject()
    }
}
