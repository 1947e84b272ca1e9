/*
 * Converts ReviewDTO to and from a JSON object with one known key: fromJson walks the object's
 * names, reads "data" as a nullable Long and skips every other key, while toJson writes that
 * single key back.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDTO>() {
  /**
   * Index 0 of these options is the 0 branch of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "data")

  /**
   * The capacity of 31 is the exact length: 21 for the prefix, 9 for ReviewDTO and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ReviewDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): ReviewDTO {
    var data: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewDTO(
        data = data,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReviewDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableLongAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
