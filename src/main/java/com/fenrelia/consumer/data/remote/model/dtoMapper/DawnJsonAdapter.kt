/*
 * Reads and writes Dawn as a JSON object whose only recognised key is "t", skipping any other
 * keys. While reading, a bit mask records whether "t" appeared. If it did, Dawn is built directly;
 * otherwise a cached reflective constructor is called so Kotlin's default for the missing
 * parameter applies. Writing puts the "t" name on every call and rejects a null Dawn.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class DawnJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dawn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("t")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "t")

  /**
   * Reflective constructor, looked up on first need and then reused; volatile so a lookup made on
   * one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Dawn>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Dawn").append(')') }

  override fun fromJson(reader: JsonReader): Dawn {
    var text: String? = null
    // Each cleared bit marks a parameter read from JSON, and bit 0 is t. Example: {"t":null}
    // clears it to 0xfffffffe, while {} leaves it at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
     
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Dawn(
          t = text
      )
    }
     
    val localConstructor: Constructor<Dawn> = this.constructorRef ?:
        Dawn::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Call the constructor using defaults, this way we don't have to reimplement Kotlin's default parameter
    // handling logic
    return localConstructor.newInstance(
      text,
      mask0,
      null)
  }

  override fun toJson(writer: JsonWriter, value_: Dawn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.endObject()
  }
}
