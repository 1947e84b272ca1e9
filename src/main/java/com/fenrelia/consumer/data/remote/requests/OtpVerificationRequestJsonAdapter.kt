/*
 * Reads and writes OtpVerificationRequest as a JSON object with required string keys "t" and "v".
 * fromJson gathers both values, skips any other key, and constructs the request only after the
 * object closes. A null value or an absent key fails with a JsonDataException. toJson always
 * writes t before v.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class OtpVerificationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpVerificationRequest>() {
  /**
   * selectName maps "t" to 0 and "v" to 1. Any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "v")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "t")

  override fun toString(): String = "GeneratedJsonAdapter(" + "OtpVerificationRequest" + ")"

  override fun fromJson(reader: JsonReader): OtpVerificationRequest {
    var t: String? = null
    var v: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for t or v throws immediately, while a duplicate key keeps its last value.
          t = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("t", "t", reader)
        }
        1 -> {
          v = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "v", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are checked only after the whole object is read, and t is checked before v.
    return OtpVerificationRequest(
        t = t ?: throw Util.missingProperty("t", "t", reader),
        v = v ?: throw Util.missingProperty("v", "v", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtpVerificationRequest?) {
    // Null values must go through nullSafe() to be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    stringAdapter.toJson(writer, value_.t)
    writer.name("v")
    stringAdapter.toJson(writer, value_.v)
    writer.endObject()
  }
}
