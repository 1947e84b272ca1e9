/*
 * Converts PaymentOrder objects to and from JSON objects with sixteen fixed keys. fromJson reads
 * keys in any order through one name table and decodes each value with one of three shared
 * nullable adapters. It records which keys were present in a bit mask. When every key was present
 * it calls the primary constructor; otherwise it passes the mask to the defaults constructor so
 * that absent properties take their declared defaults, and that constructor is cached after the
 * first lookup. toJson writes all sixteen keys back in table order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentOrder>() {
  /**
   * Key order fixes the index that selectName returns: index i is handled by branch i and owns bit
   * i of mask0, so adding or reordering a key means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
      "receiptId", "accessToken", "amount", "email", "mobileNumber", "name", "orderId",
      "orderToken", "orderStatus", "orderAmount", "paymentLink", "transactionMode",
      "paymentModeKey", "paymentSessionId", "cfOrderId")

  /**
   * Reused for every Long? property, so transactionId and mobileNumber both decode through it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "transactionId")

  /**
   * Reused for all twelve String? properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "receiptId")

  /**
   * Reused for amount and orderAmount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<PaymentOrder>? = null

  /**
   * Missing or unrecognised keys never raise an error here; only JSON that is not an object, or a
   * value of the wrong type, fails inside the reader or a value adapter.
   */
  override fun fromJson(reader: JsonReader): PaymentOrder {
    var transactionId: Long? = null
    var receiptId: String? = null
    var accessToken: String? = null
    var amount: Double? = null
    var email: String? = null
    var mobileNumber: Long? = null
    var name: String? = null
    var orderId: String? = null
    var orderToken: String? = null
    var orderStatus: String? = null
    var orderAmount: Double? = null
    var paymentLink: String? = null
    var transactionMode: String? = null
    var paymentModeKey: String? = null
    var paymentSessionId: String? = null
    var cfOrderId: String? = null
    // Starts with all 32 bits set, and each key read clears its own bit, so a set bit among the
    // low 16 marks a property absent from the JSON. A key given as JSON null still clears its bit,
    // so that property stays null instead of taking its default. A repeated key overwrites the
    // earlier value and leaves the bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          transactionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          receiptId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          mobileNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          orderToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          orderStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          orderAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          paymentLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          transactionMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          paymentModeKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          paymentSessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          cfOrderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value has to be consumed as well, or the reader would be left on
          // that value instead of the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if all 16 keys appear, bits 0 to 15 are cleared and mask0 is 0xffff0000. If only
    // amount appears, just bit 3 is cleared, giving 0xfffffff7; that fails this test and sends the
    // mask to the defaults constructor.
    return if (mask0 == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentOrder(
          transactionId = transactionId,
          receiptId = receiptId,
          accessToken = accessToken,
          amount = amount,
          email = email,
          mobileNumber = mobileNumber,
          name = name,
          orderId = orderId,
          orderToken = orderToken,
          orderStatus = orderStatus,
          orderAmount = orderAmount,
          paymentLink = paymentLink,
          transactionMode = transactionMode,
          paymentModeKey = paymentModeKey,
          paymentSessionId = paymentSessionId,
          cfOrderId = cfOrderId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?: PaymentOrder::class.java.getDeclaredConstructor(
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          String::class.java,
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order. Next comes the mask, whose set bits tell
      // the constructor which parameters to replace with their defaults, and last comes null for
      // the marker parameter.
      localConstructor.newInstance(
          transactionId,
          receiptId,
          accessToken,
          amount,
          email,
          mobileNumber,
          name,
          orderId,
          orderToken,
          orderStatus,
          orderAmount,
          paymentLink,
          transactionMode,
          paymentModeKey,
          paymentSessionId,
          cfOrderId,
          mask0,
          null
      )
    }
  }

  /**
   * Emits every key in the same order as options, whatever the values are. Null properties go
   * through the nullable adapters, so whether they appear as JSON null depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PaymentOrder?) {
    // Only the order object itself must be non-null; wrapping the adapter with nullSafe lets
    // callers write a null order.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    nullableLongAdapter.toJson(writer, value.transactionId)
    writer.name("receiptId")
    nullableStringAdapter.toJson(writer, value.receiptId)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("mobileNumber")
    nullableLongAdapter.toJson(writer, value.mobileNumber)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("orderToken")
    nullableStringAdapter.toJson(writer, value.orderToken)
    writer.name("orderStatus")
    nullableStringAdapter.toJson(writer, value.orderStatus)
    writer.name("orderAmount")
    nullableDoubleAdapter.toJson(writer, value.orderAmount)
    writer.name("paymentLink")
    nullableStringAdapter.toJson(writer, value.paymentLink)
    writer.name("transactionMode")
    nullableStringAdapter.toJson(writer, value.transactionMode)
    writer.name("paymentModeKey")
    nullableStringAdapter.toJson(writer, value.paymentModeKey)
    writer.name("paymentSessionId")
    nullableStringAdapter.toJson(writer, value.paymentSessionId)
    writer.name("cfOrderId")
    nullableStringAdapter.toJson(writer, value.cfOrderId)
    writer.endObject()
  }

  /**
   * The capacity of 34 equals the length of the string that is built.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PaymentOrder").append(')')
  }
}
