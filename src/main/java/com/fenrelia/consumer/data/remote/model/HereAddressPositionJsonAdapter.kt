/*
 * Converts HereAddressPosition to and from a JSON object with optional "lat" and "lng" members.
 * fromJson reads the members in any order and records in a bitmask which ones were present. When
 * both were read it calls the constructor directly. Otherwise it calls the defaults constructor,
 * so any absent property keeps its default. toJson always writes both names, in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HereAddressPositionJsonAdapter(moshi: Moshi) : JsonAdapter<HereAddressPosition>() {
  /**
   * selectName returns an index into this list, so the when branches must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat",
      "lng")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<HereAddressPosition>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HereAddressPosition)"

  override fun fromJson(reader: JsonReader): HereAddressPosition {
    var lat: Double? = null
    var lng: Double? = null
    // Starts with every bit set. Reading lat clears bit 0 and reading lng clears bit 1, even when
    // the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only lat is present the mask is 0xfffffffe, and the bit still set tells the
    // defaults constructor to use lng's default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HereAddressPosition(
          lat = lat,
          lng = lng
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HereAddressPosition> =
          this.constructorRef ?:
              HereAddressPosition::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          lat,
          lng,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HereAddressPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
