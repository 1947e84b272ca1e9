/*
 * Converts JSON objects to and from PaymentStatusDTO through Moshi. fromJson matches each key to
 * an index in options, reads its value with a nested adapter and records in mask0 which of the
 * four keys were seen. If all four were present, the constructor is called directly. Otherwise a
 * defaults constructor that takes the mask is looked up once by reflection and cached in
 * constructorRef. toJson writes the same four keys back in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.PaymentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentStatusDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentStatusDTO>() {
  /**
   * The index order here matters: selectName returns 0 for "data" up to 3 for "code", and the when
   * branches below rely on that order, so "message" at index 2 lands in error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullablePaymentStatusAdapter: JsonAdapter<PaymentStatus?> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; a race between threads
   * at most repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentStatusDTO>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentStatusDTO").append(')') }

  override fun fromJson(reader: JsonReader): PaymentStatusDTO {
    var data: PaymentStatus? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // All bits start set, and each key found clears its own bit (1, 2, 4 or 8), even when its JSON
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the value read earlier.
          data = nullablePaymentStatusAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is dropped together with its whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "status" is present, mask0 ends as 0xFFFFFFFD rather than 0xFFFFFFF0, so
    // the reflective branch runs and data, error and code take their null defaults.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentStatusDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentStatusDTO> =
          this.constructorRef ?: PaymentStatusDTO::class.java.getDeclaredConstructor(
          PaymentStatus::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits in mask0 tell the constructor which parameters take their declared defaults;
      // the trailing null fills the marker parameter of the looked-up signature.
      return localConstructor.newInstance(
          data,
          status,
          error,
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentStatusDTO?) {
    if (value_ == null) {
      // A null DTO is rejected outright; callers with nullable values must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePaymentStatusAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    // error goes out under "message", mirroring how fromJson reads it, so a round trip keeps the
    // value.
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
