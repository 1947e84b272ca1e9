/*
 * Converts UserProPaymentRequest to and from JSON with Moshi, using three shared nullable adapters
 * for Long, Double and String values. fromJson reads eight keys, decodes each value and clears a
 * bit per key seen, and that bitmask then picks between the plain constructor and a cached
 * defaults constructor. Every UserProPaymentRequest default is null, so both paths yield the same
 * property values for the same input and differ only in which constructor runs. toJson writes all
 * eight keys in one fixed order.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UserProPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserProPaymentRequest>() {
    /**
     * The index in this list is what selectName returns, and the when branches and mask bits below
     * are keyed on it. For example, "id" is 0 with bit 0x1, and "referenceId" is 7 with bit 0x80.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "companyId",
            "proJobId",
            "userRequestId",
            "amount",
            "paymentStatus",
            "clientId",
            "referenceId"
        )

    /**
     * Shared by the five Long properties id, companyId, proJobId, userRequestId and clientId; the
     * boxed type lets a JSON null decode to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentStatus")

    @Volatile
    private var constructorRef: Constructor<UserProPaymentRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"UserProPaymentRequest"})"

    override fun fromJson(reader: JsonReader): UserProPaymentRequest {
        var id: Long? = null
        var companyId: Long? = null
        var proJobId: Long? = null
        var userRequestId: Long? = null
        var amount: Double? = null
        var paymentStatus: String? = null
        var clientId: Long? = null
        var referenceId: String? = null
        // Bits still set mark properties absent from the JSON, which then take their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key outside the options list is consumed together with its value and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    proJobId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    userRequestId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    paymentStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    clientId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    referenceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // The eight properties use bits 0–7, so with every key seen only bits 8–31 remain, which
        // gives 0xffffff00. A body with only "amount" and "paymentStatus" clears 0x10 and 0x20 and
        // leaves 0xffffffcf, so the defaults constructor is used.
        if (mask0 == 0xffffff00.toInt()) {
            return UserProPaymentRequest(
                id = id,
                companyId = companyId,
                proJobId = proJobId,
                userRequestId = userRequestId,
                amount = amount,
                paymentStatus = paymentStatus,
                clientId = clientId,
                referenceId = referenceId,
            )
        } else {
            // Takes the eight property types in declaration order, then the Int mask and the
            // marker type. The lookup runs once per adapter unless threads race on the first call.
            val localConstructor: Constructor<UserProPaymentRequest> =
                this.constructorRef ?:
                        UserProPaymentRequest::class.java.getDeclaredConstructor(
                                Long::class.javaObjectType, Long::class.javaObjectType,
                                Long::class.javaObjectType, Long::class.javaObjectType,
                                Double::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Each parameter whose bit is still set in mask0 gets its null default; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                companyId,
                proJobId,
                userRequestId,
                amount,
                paymentStatus,
                clientId,
                referenceId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserProPaymentRequest?) {
        // Throws NullPointerException for a null value; wrap this adapter with nullSafe() to write
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written, nulls included, through the nullable adapters. Whether the
        // null-valued keys stay in the output depends on the writer's serializeNulls flag.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("proJobId")
        nullableLongAdapter.toJson(writer, value.proJobId)
        writer.name("userRequestId")
        nullableLongAdapter.toJson(writer, value.userRequestId)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("paymentStatus")
        nullableStringAdapter.toJson(writer, value.paymentStatus)
        writer.name("clientId")
        nullableLongAdapter.toJson(writer, value.clientId)
        writer.name("referenceId")
        nullableStringAdapter.toJson(writer, value.referenceId)
        writer.endObject()
    }
}
