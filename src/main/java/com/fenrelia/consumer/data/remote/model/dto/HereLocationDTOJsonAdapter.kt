/*
 * Reads and writes HereLocationDTO as a JSON object with the single key "items". fromJson records
 * in bit 0 of mask0 whether "items" appeared. It then builds the object directly, or through the
 * cached reflective defaults constructor so that a missing key gets the declared default. toJson
 * always writes the "items" key.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.HereLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HereLocationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HereLocationDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<HereLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HereLocation::class.java), emptySet(),
      "items")

  @Volatile
  private var constructorRef: Constructor<HereLocationDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HereLocationDTO").append(')') }

  override fun fromJson(reader: JsonReader): HereLocationDTO {
    var items: List<HereLocation>? = null
    // Bit 0 set means the items default applies. It is cleared only when the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = itemsAdapter.fromJson(reader)
          // An explicit "items": null also clears the bit, so null is passed as a supplied value
          // rather than as a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"items":[]} yields 0xfffffffe and takes this direct path, while {"other":1}
    // leaves mask0 at -1 and goes reflective.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HereLocationDTO(
          items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HereLocationDTO> =
          this.constructorRef ?:
          HereLocationDTO::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // items is null here and bit 0 is still set, so the constructor substitutes the declared
      // default.
      return localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HereLocationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
