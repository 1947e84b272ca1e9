/*
 * Converts PaymentOrderDTO to and from a JSON object keyed "data", "status", "message" and "code",
 * with "data" delegated to a PaymentOrder adapter. Reading accepts keys in any order, skips
 * unknown ones and notes which known ones were seen in a bit mask. That mask chooses the direct
 * constructor or the cached reflective constructor that fills in missing values. Writing always
 * produces the four keys in the same order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.PaymentOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PaymentOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOrderDTO>() {
  /**
   * Order matters: selectName returns 0 for "data" through 3 for "code", and the when branches
   * rely on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullablePaymentOrderAdapter: JsonAdapter<PaymentOrder?> =
      moshi.adapter(PaymentOrder::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Cached after the first partial object is read; concurrent readers at worst each perform the
   * lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentOrderDTO>? = null

  /**
   * 37 is the length of "GeneratedJsonAdapter(PaymentOrderDTO)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentOrderDTO").append(')') }

  override fun fromJson(reader: JsonReader): PaymentOrderDTO {
    var data0: PaymentOrder? = null
    var status0: String? = null
    var error0: String? = null
    var code0: String? = null
    // Each known key clears one of the four low bits; a repeated key overwrites the earlier value
    // and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data0 = nullablePaymentOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          code0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the entire unknown value keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys present, in any order, the mask is exactly 0xfffffff0 and the direct
    // constructor runs.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Every field was present in the JSON
      PaymentOrderDTO(data0, status0, error0, code0)
    } else {
      // Some fields are missing: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<PaymentOrderDTO> = this.constructorRef ?:
          PaymentOrderDTO::class.java.getDeclaredConstructor(PaymentOrder::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Parameter bits still set in the mask are filled from the declared defaults; the final null
      // is the marker argument.
      localConstructor.newInstance(
          data0,
          status0,
          error0,
          code0,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentOrderDTO?) {
    // Null input throws here instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePaymentOrderAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
