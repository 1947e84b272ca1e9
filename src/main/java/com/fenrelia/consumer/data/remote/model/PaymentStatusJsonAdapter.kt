/*
 * Converts PaymentStatus objects to and from JSON objects with nine keys, using Moshi. fromJson
 * accepts the keys in any order and records each key it sees by clearing one bit of a mask. When
 * every key was present it calls the plain constructor. Otherwise it calls a cached reflective
 * constructor that fills in defaults for the absent keys. toJson always writes all nine keys in
 * one fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentStatus>() {
  /**
   * Each name's position in this list is the index that selectName returns, so the order must
   * match the branches in fromJson and the mask bit each branch clears.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("orderId", "orderToken", "orderStatus", "orderAmount", "paymentLink",
      "transactionId", "transactionMode", "transferId", "paymentId")

  /**
   * This single adapter reads and writes all eight String properties, and it maps JSON null to a
   * Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  /**
   * The boxed Double type lets a JSON null in orderAmount be read as null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "orderAmount")

  /**
   * Holds the reflective constructor after the first input with a missing key, so later inputs
   * skip the lookup. It is volatile so that other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentStatus>? = null

  /**
   * The capacity of 35 is the exact length of the result: 21 characters of prefix, 13 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentStatus").append(')') }

  override fun fromJson(reader: JsonReader): PaymentStatus {
    var orderId: String? = null
    var orderToken: String? = null
    var orderStatus: String? = null
    var orderAmount: Double? = null
    var paymentLink: String? = null
    var transactionId: String? = null
    var transactionMode: String? = null
    var transferId: String? = null
    var paymentId: String? = null
    // All bits start set, and reading option n clears bit n, so a bit still set marks a key absent
    // from the input. An explicit JSON null still clears its bit, and that property becomes null
    // rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          orderToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          orderStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          orderAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          paymentLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          transactionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          transactionMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          transferId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          paymentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 8 are all cleared only when every key appeared, which leaves exactly 0xfffffe00.
    if (mask0 == 0xfffffe00.toInt()) {
      return PaymentStatus(
        orderId = orderId,
        orderToken = orderToken,
        orderStatus = orderStatus,
        orderAmount = orderAmount,
        paymentLink = paymentLink,
        transactionId = transactionId,
        transactionMode = transactionMode,
        transferId = transferId,
        paymentId = paymentId,
      )
    } else {
      // As an example, input with only orderId and orderAmount leaves mask0 = 0xfffffff6. The
      // constructor that takes a default-argument mask and a marker then applies PaymentStatus's
      // own default for each bit that is still set.
      val localConstructor: Constructor<PaymentStatus> = this.constructorRef ?:
          PaymentStatus::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          orderId,
          orderToken,
          orderStatus,
          orderAmount,
          paymentLink,
          transactionId,
          transactionMode,
          transferId,
          paymentId,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written even when it is null. Whether a null name/value pair appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("orderToken")
    nullableStringAdapter.toJson(writer, value_.orderToken)
    writer.name("orderStatus")
    nullableStringAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderAmount")
    nullableDoubleAdapter.toJson(writer, value_.orderAmount)
    writer.name("paymentLink")
    nullableStringAdapter.toJson(writer, value_.paymentLink)
    writer.name("transactionId")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.name("transactionMode")
    nullableStringAdapter.toJson(writer, value_.transactionMode)
    writer.name("transferId")
    nullableStringAdapter.toJson(writer, value_.transferId)
    writer.name("paymentId")
    nullableStringAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }
}
