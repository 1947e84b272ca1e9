/*
 * Reads and writes IdName as JSON through Moshi, using one nullable Long adapter for id and one
 * nullable String adapter for both uname and name. Parsing records the keys present in a bit mask
 * to choose between the direct and the reflective defaults constructor. Writing emits id, uname
 * and name in that order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdNameJsonAdapter(moshi: Moshi) : JsonAdapter<IdName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uname", "name")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * This adapter serves both uname and name, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uname")

  @Volatile
  private var constructorRef: Constructor<IdName>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("IdName").append(')') }

  override fun fromJson(reader: JsonReader): IdName {
    var id: Long? = null
    var uname: String? = null
    var name: String? = null
    // Bits 0, 1 and 2 stand for id, uname and name. For example, JSON with only id leaves mask0 at
    // 0xfffffffe, so the reflective path runs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IdName(
          id = id,
          uname = uname,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<IdName> = this.constructorRef ?:
          IdName::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is looked up once and kept in constructorRef, and the trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
          id,
          uname,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IdName?) {
    // Unlike the fields, a null IdName itself is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value_.uname)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
