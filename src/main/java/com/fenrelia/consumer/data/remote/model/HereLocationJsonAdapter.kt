/*
 * Converts HereLocation to and from a JSON object with seven optional members; the two nested
 * objects are handled by adapters that Moshi supplies. fromJson reads the members in any order,
 * matches each name against options and clears one mask bit for each member found. Unknown members
 * are skipped. If all seven low bits are cleared, the constructor is called directly; otherwise
 * the cached defaults constructor receives the mask, so absent properties take their defaults.
 * toJson writes all seven names in declaration order and hands each value to its typed adapter.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HereLocationJsonAdapter(moshi: Moshi) : JsonAdapter<HereLocation>() {
  /**
   * selectName returns an index into this list, and the when branches use that index; bit n of
   * mask0 belongs to index n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "pincode",
      "distance",
      "resultType",
      "address",
      "position")

  /**
   * A single String adapter is shared by id, title, pincode and resultType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "distance")

  private val nullableHereAddressAdapter: JsonAdapter<HereAddress?> =
      moshi.adapter(HereAddress::class.java, emptySet(), "address")

  private val nullableHereAddressPositionAdapter: JsonAdapter<HereAddressPosition?> =
      moshi.adapter(HereAddressPosition::class.java, emptySet(), "position")

  /**
   * Cached after the first reflective lookup. Two threads racing here may each do the lookup, but
   * they store equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<HereLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HereLocation)"

  override fun fromJson(reader: JsonReader): HereLocation {
    var id: String? = null
    var title: String? = null
    var pincode: String? = null
    var distance: Long? = null
    var resultType: String? = null
    var address: HereAddress? = null
    var position: HereAddressPosition? = null
    // Starts with every bit set, and each member read clears its bit. A duplicate member just
    // overwrites the value and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pincode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          distance = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          resultType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          address = nullableHereAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          position = nullableHereAddressPositionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only id and position clears bits 0 and 6, giving 0xffffffbe, so the
    // defaults constructor fills the other five properties with their defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HereLocation(
          id = id,
          title = title,
          pincode = pincode,
          distance = distance,
          resultType = resultType,
          address = address,
          position = position
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HereLocation> =
          this.constructorRef ?:
              HereLocation::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, HereAddress::class.java,
          HereAddressPosition::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the parameter types declared above: the seven values, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          id,
          title,
          pincode,
          distance,
          resultType,
          address,
          position,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HereLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("pincode")
    nullableStringAdapter.toJson(writer, value_.pincode)
    writer.name("distance")
    nullableLongAdapter.toJson(writer, value_.distance)
    writer.name("resultType")
    nullableStringAdapter.toJson(writer, value_.resultType)
    writer.name("address")
    nullableHereAddressAdapter.toJson(writer, value_.address)
    writer.name("position")
    nullableHereAddressPositionAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
