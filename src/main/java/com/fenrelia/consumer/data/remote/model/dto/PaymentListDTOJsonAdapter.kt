/*
 * Converts PaymentListDTO to and from a JSON object keyed "data", "status", "message" and "code",
 * with "data" read as a list of UserProPayment. fromJson walks the object once, tracking seen keys
 * in a bit mask. A full set of keys builds the object directly, while any gap goes through the
 * cached defaults-filling constructor. toJson writes the four keys back in fixed order, mapping
 * error to "message".
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PaymentListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentListDTO>() {
  /**
   * The index of each name here is what selectName returns, matching the when branches 0 to 3
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  /**
   * Built from a parameterized List<UserProPayment> type so Moshi knows the element type when it
   * supplies the list adapter.
   */
  private val nullableListOfUserProPaymentAdapter: JsonAdapter<List<UserProPayment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserProPayment::class.java),
      emptySet(), "data")

  /**
   * One adapter instance is shared by status, message and code.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<PaymentListDTO>? = null

  /**
   * 36 is the length of "GeneratedJsonAdapter(PaymentListDTO)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentListDTO").append(')') }

  override fun fromJson(reader: JsonReader): PaymentListDTO {
    var data0: List<UserProPayment>? = null
    var status0: String? = null
    var error0: String? = null
    var code0: String? = null
    // All bits start set, and reading data, status, message or code clears bit 0, 1, 2 or 3
    // respectively.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data0 = nullableListOfUserProPaymentAdapter.fromJson(reader)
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
          // Both the unknown name and its whole value, nested arrays or objects included, are
          // consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves the mask at -1, so the else branch runs and all four properties
    // take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Every field was present in the JSON
      PaymentListDTO(data0, status0, error0, code0)
    } else {
      // Some fields are missing: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<PaymentListDTO> = this.constructorRef ?:
          PaymentListDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask's set bits tell this constructor which parameters to replace with their declared
      // defaults.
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

  override fun toJson(writer: JsonWriter, value_: PaymentListDTO?) {
    // A null value is rejected here; nullSafe() adds the null handling.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null properties appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("data")
    nullableListOfUserProPaymentAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
