/*
 * Converts a TransactionDetail to and from a JSON object with ten keys, sharing one Moshi adapter
 * for each value type among the properties. fromJson reads keys in any order and clears a bit in a
 * mask for each key it finds. If all ten were found it calls the primary constructor; otherwise it
 * calls the default-argument constructor, looked up by reflection once and cached, which fills the
 * missing properties with their null defaults. toJson always writes all ten keys in declaration
 * order.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@StabilityInferred(parameters = 0)
class TransactionDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionDetail>() {
  /**
   * selectName returns a position in this list, so this order must match the branch numbers in
   * fromJson; any name not listed gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "paymentId",
      "amount", "transactionMethod", "paymentStatus", "requestId", "serviceName", "companyName",
      "vendorMobileNumber", "transactionTime")

  /**
   * Shared by transactionId and requestId; the name argument only labels errors.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "transactionId")

  /**
   * Shared by paymentId, transactionMethod, paymentStatus, serviceName, companyName and
   * vendorMobileNumber.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered or this initializer throws; that adapter decides the text format of
   * transactionTime.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "transactionTime")

  /**
   * The capacity of 39 is the exact length of "GeneratedJsonAdapter(TransactionDetail)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TransactionDetail").append(')')
  }

  /**
   * Cached after the first lookup; a race between threads only repeats the reflection lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TransactionDetail>? = null

  override fun fromJson(reader: JsonReader): TransactionDetail {
    var transactionId: Long? = null
    var paymentId: String? = null
    var amount: Double? = null
    var transactionMethod: String? = null
    var paymentStatus: String? = null
    var requestId: Long? = null
    var serviceName: String? = null
    var companyName: String? = null
    var vendorMobileNumber: String? = null
    var transactionTime: Date? = null
    // Bits 0x1 (transactionId) to 0x200 (transactionTime) follow the options order. A bit is
    // cleared even when the value is JSON null, and a repeated key keeps the last value.
    var mask0: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
            transactionId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            paymentId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            amount = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            transactionMethod = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            paymentStatus = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            requestId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            serviceName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            companyName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            vendorMobileNumber = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
        }
        9 -> {
            transactionTime = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x400 is -1 with the ten low bits cleared, which means every key was present.
    if (mask0 == -0x400) {
      return TransactionDetail(
        transactionId = transactionId,
        paymentId = paymentId,
        amount = amount,
        transactionMethod = transactionMethod,
        paymentStatus = paymentStatus,
        requestId = requestId,
        serviceName = serviceName,
        companyName = companyName,
        vendorMobileNumber = vendorMobileNumber,
        transactionTime = transactionTime
      )
    }
    // The synthetic constructor takes the ten values, then the mask, then a marker. Example: JSON
    // with only amount and transactionTime clears 0x4 and 0x200, which leaves -1 - 4 - 512 = -517,
    // so the other eight properties get their defaults.
    val localConstructor: Constructor<TransactionDetail> = this.constructorRef ?:
        TransactionDetail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
        Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Values passed for set bits are ignored by the synthetic constructor. Here they are all null
    // anyway, because the locals start as null.
    return localConstructor.newInstance(
         /* transactionId = */transactionId,
         /* paymentId = */paymentId,
         /* amount = */amount,
         /* transactionMethod = */transactionMethod,
         /* paymentStatus = */paymentStatus,
         /* requestId = */requestId,
         /* serviceName = */serviceName,
         /* companyName = */companyName,
         /* vendorMobileNumber = */vendorMobileNumber,
         /* transactionTime = */transactionTime,
         /* mask0 = */mask0,
         /* constructorMarker = */null,
    )
  }

  /**
   * A null value throws; callers must use nullSafe() to write null. Null properties are still
   * handed to their adapters, so their keys go out with JSON null values.
   */
  override fun toJson(writer: JsonWriter, value_: TransactionDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    nullableLongAdapter.toJson(writer, value_.transactionId)
    writer.name("paymentId")
    nullableStringAdapter.toJson(writer, value_.paymentId)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("transactionMethod")
    nullableStringAdapter.toJson(writer, value_.transactionMethod)
    writer.name("paymentStatus")
    nullableStringAdapter.toJson(writer, value_.paymentStatus)
    writer.name("requestId")
    nullableLongAdapter.toJson(writer, value_.requestId)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("vendorMobileNumber")
    nullableStringAdapter.toJson(writer, value_.vendorMobileNumber)
    writer.name("transactionTime")
    nullableDateAdapter.toJson(writer, value_.transactionTime)
    writer.endObject()
  }
}
