/*
 * Converts LocationDTO to and from a JSON object with the keys "data", "status", "message" and
 * "code", where "message" fills the error property. Reading matches each key against a prebuilt
 * options table and hands its value to a nested adapter. It records in a bit mask which keys
 * appeared, and the mask then picks between the plain constructor and the defaults-filling one,
 * whose reflective handle is cached after first use. Writing emits the four keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LocationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDTO>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with branches 0
   * to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Looked up on first need and reused afterwards; Volatile makes the stored reference visible
   * across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocationDTO>? = null

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(LocationDTO)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LocationDTO").append(')') }

  override fun fromJson(reader: JsonReader): LocationDTO {
    var data0: Location? = null
    var status0: String? = null
    var error0: String? = null
    var code0: String? = null
    // Starts with every bit set, and each key read clears its own low bit (data 0, status 1,
    // message 2, code 3). A key present with a JSON null still clears its bit, so the null is kept
    // rather than replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data0 = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          code0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits are cleared. For example, JSON with only "data" and "code"
    // leaves 0xfffffff6, so the reflective path runs and the still-set bits 1 and 2 mark status
    // and error for defaulting.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Every field was present in the JSON
      LocationDTO(data0, status0, error0, code0)
    } else {
      // Some fields are missing: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<LocationDTO> = this.constructorRef ?:
          LocationDTO::class.java.getDeclaredConstructor(Location::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order given to getDeclaredConstructor; the trailing null
      // fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          data0,
          status0,
          error0,
          code0,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableLocationAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
