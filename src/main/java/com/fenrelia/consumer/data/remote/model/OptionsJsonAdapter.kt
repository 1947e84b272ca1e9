/*
 * Converts Options to and from a JSON object with five string keys, with one nullable String
 * adapter shared by every property. fromJson reads the keys in any order into locals and builds
 * Options directly, while toJson writes all five keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Options>() {
  /**
   * selectName returns a key's index in this list, which must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "answer", "uname",
      "option", "shortOption")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(Options)"

  /**
   * No presence mask is kept because every Options property defaults to null, so passing null for
   * a missing key builds the same object the defaults would; a key holding JSON null also yields
   * null.
   */
  override fun fromJson(reader: JsonReader): Options {
    var status: String? = null
    var answer: String? = null
    var uname: String? = null
    var option: String? = null
    var shortOption: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> answer = nullableStringAdapter.fromJson(reader)
        2 -> uname = nullableStringAdapter.fromJson(reader)
        3 -> option = nullableStringAdapter.fromJson(reader)
        4 -> shortOption = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Options(
        status = status,
        answer = answer,
        uname = uname,
        option = option,
        shortOption = shortOption
    )
  }

  override fun toJson(writer: JsonWriter, value: Options?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go through the nullable adapter as JSON null, and JsonWriter omits those
    // names unless serializeNulls is on.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("answer")
    nullableStringAdapter.toJson(writer, value.answer)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value.uname)
    writer.name("option")
    nullableStringAdapter.toJson(writer, value.option)
    writer.name("shortOption")
    nullableStringAdapter.toJson(writer, value.shortOption)
    writer.endObject()
  }
}
