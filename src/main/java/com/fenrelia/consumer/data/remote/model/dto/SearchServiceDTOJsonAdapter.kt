/*
 * Reads and writes SearchServiceDTO as a JSON object whose "data" key holds an array of Service
 * objects, each element decoded by the Moshi adapter for Service. Keys other than "data" are
 * skipped, and a missing key leaves the list null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Service
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchServiceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchServiceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java), emptySet(),
      "data")

  /**
   * The capacity of 38 comes from 21 for the prefix, 16 for the class name and 1 for the closing
   * bracket.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchServiceDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): SearchServiceDTO {
    var data: List<Service>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "data" key overwrites the earlier list, so the last one wins.
        0 -> data = nullableListOfServiceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchServiceDTO(
        data = data,
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchServiceDTO?) {
    // Null input is refused here, so callers that need to write null wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfServiceAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
