/*
 * Converts Questions to and from JSON with Moshi, reading both keys through one nullable String
 * adapter. fromJson records in a two-bit mask which keys appeared. It uses the plain constructor
 * when both did, and otherwise Kotlin's default-argument constructor, found by reflection and
 * cached. toJson always writes both keys.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Questions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question", "shortQuestion")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "question")

  @Volatile
  private var constructorRef: Constructor<Questions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Questions)"

  override fun fromJson(reader: JsonReader): Questions {
    var question: String? = null
    var shortQuestion: String? = null
    // Bit 0x1 stands for question and 0x2 for shortQuestion; each bit is cleared once its key is
    // read, and unknown keys leave the mask untouched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          shortQuestion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared, meaning both keys were present. An explicit
    // JSON null clears its bit yet yields the same null as the default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Questions(
          question,
          shortQuestion
      )
    } else {
      // Example: with only question present the mask is 0xfffffffe, so shortQuestion falls back to
      // its default of null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Questions> = this.constructorRef ?:
          Questions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          question,
          shortQuestion,
          mask0,
          null, // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Questions?) {
    // A null value cannot be written here; callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)
    writer.name("shortQuestion")
    nullableStringAdapter.toJson(writer, value_.shortQuestion)
    writer.endObject()
  }
}
