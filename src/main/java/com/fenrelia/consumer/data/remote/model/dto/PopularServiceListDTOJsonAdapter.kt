/*
 * Converts JSON objects to and from PopularServiceListDTO, whose only key, "data", is read as a
 * list of PopularService. A one-bit mask records whether that key appeared. The mask chooses
 * between a direct constructor call and a reflective defaults constructor that is cached after its
 * first lookup.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.PopularService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PopularServiceListDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PopularServiceListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The list type is built with Types.newParameterizedType so the nested adapter knows the element
   * type is PopularService.
   */
  private val nullableListOfPopularServiceAdapter:
      JsonAdapter<List<PopularService>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PopularService::class.java), emptySet(),
      "data")

  /**
   * Volatile so that other threads see the cached constructor; concurrent first calls may each
   * perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PopularServiceListDTO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PopularServiceListDTO").append(')') }

  override fun fromJson(reader: JsonReader): PopularServiceListDTO {
    var data: List<PopularService>? = null
    // Bit 1 is cleared once "data" is seen, even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfPopularServiceAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With "data" present, mask0 becomes 0xFFFFFFFE and the constructor is called directly; if
    // "data" is absent, mask0 stays -1 and the reflective call fills data with its null default.
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PopularServiceListDTO(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PopularServiceListDTO> =
          this.constructorRef ?:
          PopularServiceListDTO::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The arguments follow the looked-up signature: the list, then the mask, then null for the
      // marker.
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PopularServiceListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when data is null; whether it appears in the output depends on the
    // writer's null-serialization setting.
    writer.name("data")
    nullableListOfPopularServiceAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
