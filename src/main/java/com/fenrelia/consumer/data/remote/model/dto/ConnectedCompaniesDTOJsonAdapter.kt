/*
 * Converts between JSON objects and ConnectedCompaniesDTO through Moshi. fromJson walks the
 * object's keys and matches each one against the options list by index. It hands each value to the
 * list adapter or the shared string adapter and clears one bit of mask0 for each key it
 * recognises. Unknown keys are skipped. Once the object closes, mask0 decides whether to call the
 * Kotlin constructor directly or the reflective defaults constructor, which is looked up once and
 * cached in constructorRef. toJson writes the same four keys back in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ConnectedCompany
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectedCompaniesDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectedCompaniesDTO>() {
  /**
   * Indices 0 to 3 here must line up with the branches in fromJson, so reordering these names
   * means reordering those branches. The "message" key fills the error property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val dataAdapter: JsonAdapter<List<ConnectedCompany>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConnectedCompany::class.java),
      emptySet(), "data")

  /**
   * One String adapter serves status, message and code, even though its name hint is "status".
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. Concurrent first
   * calls may each look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectedCompaniesDTO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConnectedCompaniesDTO").append(')') }

  override fun fromJson(reader: JsonReader): ConnectedCompaniesDTO {
    var data: List<ConnectedCompany>? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // All bits start set. In the defaults constructor a set bit means "use the default", so each
    // key that is read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          // Reading a key twice clears the same bit again and the last value wins. An explicit
          // JSON null still counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          code = stringAdapter.fromJson(reader)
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
    // This holds only when all four low bits were cleared, meaning every key appeared. For
    // example, a body with only data and status leaves 0xfffffffc, and bits 2 and 3 then make the
    // constructor default error and code.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConnectedCompaniesDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConnectedCompaniesDTO> =
          this.constructorRef ?:
          ConnectedCompaniesDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's order: the four values, the mask, then null
      // for the marker parameter.
      return localConstructor.newInstance(
          data,
          status,
          error,
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConnectedCompaniesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    // The error property goes out under "message", mirroring fromJson, so a round trip keeps the
    // server's key names.
    writer.name("message")
    stringAdapter.toJson(writer, value_.error)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
