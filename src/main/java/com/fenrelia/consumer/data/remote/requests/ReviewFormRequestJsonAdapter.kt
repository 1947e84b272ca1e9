/*
 * Reads and writes ReviewFormRequest as a JSON object with three required fields: a long and two
 * strings, with the strings sharing one delegate adapter. fromJson rejects an explicit null as
 * soon as it is read. After the object closes, it rejects any field that never appeared, so both
 * cases throw rather than yield a partial form.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReviewFormRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewFormRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "comment", "feedback")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReviewFormRequest").append(')') }

  override fun fromJson(reader: JsonReader): ReviewFormRequest {
    reader.beginObject()
    // Boxed locals start null so that an absent key can be told apart from a value that was read.
    var valueValue: Long? = null
    var commentValue: String? = null
    var feedbackValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          valueValue = longAdapter.fromJson(reader)
          if (valueValue == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        1 -> {
          commentValue = stringAdapter.fromJson(reader)
          if (commentValue == null) {
            throw Util.unexpectedNull("comment", "comment", reader)
          }
        }
        2 -> {
          feedbackValue = stringAdapter.fromJson(reader)
          if (feedbackValue == null) {
            throw Util.unexpectedNull("feedback", "feedback", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws in constructor argument order, so when several are absent the error
    // names value first.
    return ReviewFormRequest(
        value = valueValue ?: throw Util.missingProperty("value__", "value", reader),
        comment = commentValue ?: throw Util.missingProperty("comment", "comment", reader),
        feedback = feedbackValue ?: throw Util.missingProperty("feedback", "feedback", reader)
    )
  }

  /**
   * Writes all three keys in a fixed order; a null form throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ReviewFormRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    longAdapter.toJson(writer, value_.value)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("feedback")
    stringAdapter.toJson(writer, value_.feedback)
    writer.endObject()
  }
}
