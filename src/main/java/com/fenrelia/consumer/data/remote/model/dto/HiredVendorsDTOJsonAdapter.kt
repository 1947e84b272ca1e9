/*
 * Converts between a JSON object holding a single "data" key and HiredVendorsDTO. fromJson hands
 * the value to the HiredVendors adapter obtained from Moshi and clears bit 0 of mask0 when the key
 * appears. When the key is missing, the object is built through a reflective defaults constructor
 * that is looked up once and cached in constructorRef. toJson writes only the "data" key.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.HiredVendors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HiredVendorsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HiredVendorsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<HiredVendors?> = moshi.adapter(HiredVendors::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<HiredVendorsDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HiredVendorsDTO").append(')') }

  override fun fromJson(reader: JsonReader): HiredVendorsDTO {
    var data: HiredVendors? = null
    // A set bit 0 tells the defaults constructor to use the data default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys and their whole values, including nested objects, are consumed so
          // that reading stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"data":{}} gives 0xfffffffe and uses the constructor directly, while an empty
    // object {} keeps -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HiredVendorsDTO(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HiredVendorsDTO> =
          this.constructorRef ?:
          HiredVendorsDTO::class.java.getDeclaredConstructor(HiredVendors::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes data, which is null here, the mask with bit 0 set, and null for the marker
      // parameter.
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HiredVendorsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
