/*
 * Converts PopularService objects to and from JSON objects with six keys, using Moshi. fromJson
 * reads the keys in any order and clears one mask bit for each key it finds. If all six were found
 * it uses the plain constructor. Otherwise it uses a cached reflective constructor, which applies
 * the class's null defaults to the missing keys. toJson writes all six keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PopularServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularService>() {
  /**
   * The index selectName returns is each name's position here, so this order must match the
   * branches in fromJson and the bits they clear.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("service_id", "service_name", "service_uname", "service_image_url",
      "service_cost_lower_limit", "service_cost_higher_limit")

  /**
   * The boxed Long type allows service_id to be read as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "service_id")

  /**
   * All five String properties share this single adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "service_name")

  /**
   * Caches the reflective constructor once the first input with a missing key has been parsed.
   */
  @Volatile
  private var constructorRef: Constructor<PopularService>? = null

  /**
   * The capacity of 36 equals 21 characters of prefix, plus 14 for "PopularService", plus 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PopularService").append(')') }

  override fun fromJson(reader: JsonReader): PopularService {
    var service_id: Long? = null
    var service_name: String? = null
    var service_uname: String? = null
    var service_image_url: String? = null
    var service_cost_lower_limit: String? = null
    var service_cost_higher_limit: String? = null
    // Bit n stays set only if key n never appeared. Reading an explicit null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          service_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          service_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          service_uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          service_image_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          service_cost_lower_limit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          service_cost_higher_limit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all six keys appeared are bits 0 to 5 cleared, which gives 0xffffffc0.
    if (mask0 == 0xffffffc0.toInt()) {
      return PopularService(
        service_id = service_id,
        service_name = service_name,
        service_uname = service_uname,
        service_image_url = service_image_url,
        service_cost_lower_limit = service_cost_lower_limit,
        service_cost_higher_limit = service_cost_higher_limit,
      )
    } else {
      // As an example, input with only service_id and service_name gives mask0 = 0xfffffffc, and
      // the four set bits make the constructor use the null defaults for those properties. Because
      // every default is null, a missing key and an explicit null end up the same.
      val localConstructor: Constructor<PopularService> = this.constructorRef ?:
          PopularService::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          service_id,
          service_name,
          service_uname,
          service_image_url,
          service_cost_lower_limit,
          service_cost_higher_limit,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws. Every property is passed to its adapter, even a null one, and the
   * writer's serializeNulls setting decides whether null pairs are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: PopularService?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service_id")
    nullableLongAdapter.toJson(writer, value_.service_id)
    writer.name("service_name")
    nullableStringAdapter.toJson(writer, value_.service_name)
    writer.name("service_uname")
    nullableStringAdapter.toJson(writer, value_.service_uname)
    writer.name("service_image_url")
    nullableStringAdapter.toJson(writer, value_.service_image_url)
    writer.name("service_cost_lower_limit")
    nullableStringAdapter.toJson(writer, value_.service_cost_lower_limit)
    writer.name("service_cost_higher_limit")
    nullableStringAdapter.toJson(writer, value_.service_cost_higher_limit)
    writer.endObject()
  }
}
