/*
 * Maps ServiceCostDetailsDTO to a JSON object whose only known key is "data", which holds an array
 * of ServiceCostDetails. The Kotlin property is named dataService, so the JSON name and the
 * property name differ. fromJson fills dataService from that key and skips the rest, and toJson
 * writes it back under "data".
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ServiceCostDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceCostDetailsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceCostDetailsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfServiceCostDetailsAdapter:
      JsonAdapter<List<ServiceCostDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ServiceCostDetails::class.java), emptySet(), "dataService")

  /**
   * The capacity of 43 comes from 21 for the prefix, 21 for the class name and 1 for the bracket.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ServiceCostDetailsDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): ServiceCostDetailsDTO {
    var dataService: List<ServiceCostDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dataService = nullableListOfServiceCostDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceCostDetailsDTO(
        dataService = dataService,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServiceCostDetailsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfServiceCostDetailsAdapter.toJson(writer, value.dataService)
    writer.endObject()
  }
}
