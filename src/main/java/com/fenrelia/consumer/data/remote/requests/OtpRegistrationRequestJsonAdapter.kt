/*
 * Reads and writes OtpRegistrationRequest as a JSON object with two required string keys,
 * "phoneNumber" and "name". fromJson collects both values and skips unknown keys. It builds the
 * request only after the object is closed. A JSON null or a missing key raises a JsonDataException
 * through Moshi's Util helpers. toJson writes both keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class OtpRegistrationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpRegistrationRequest>() {
  /**
   * The index order here matches the branches below: 0 is phoneNumber and 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "name")

  /**
   * One non-null String adapter serves both properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(" + "OtpRegistrationRequest" + ")"

  override fun fromJson(reader: JsonReader): OtpRegistrationRequest {
    var phoneNumber: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null value fails at once and reports the reader's path. A repeated key
          // just overwrites the earlier value.
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject. If both keys are absent, phoneNumber is
    // reported first.
    return OtpRegistrationRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtpRegistrationRequest?) {
    // Null values are rejected here; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
