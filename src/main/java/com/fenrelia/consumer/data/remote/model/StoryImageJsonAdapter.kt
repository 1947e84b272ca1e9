/*
 * Converts StoryImage to and from a JSON object with the keys id, title, description and imageUrl,
 * using a Long adapter for id and one String adapter for the other three. fromJson tracks the keys
 * it finds in a bitmask. It calls the plain constructor only when all four appear; otherwise it
 * uses a cached reflective constructor that applies declared defaults to the missing fields.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link StoryImage}.
 */
public class StoryImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoryImage>() {
  /**
   * The when branches in fromJson depend on each name's position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "imageUrl")

  /**
   * The boxed type matches the nullable id and the first parameter type of the reflective
   * constructor.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Looked up the first time an object lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<StoryImage>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StoryImage").append(')') }

  override fun fromJson(reader: JsonReader): StoryImage {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    // Bits 0 to 3 stand for id, title, description and imageUrl, and each bit is cleared as its
    // key is read, even when the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unrecognised key together with its value, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":5,"imageUrl":"x"} the mask ends at 0xfffffff6, which leaves bits 1 and 2 set, so
    // title and description take their defaults through the else branch.
    return if (mask0 == 0xfffffff0.toInt()) {
      StoryImage(
        id = id,
        title = title,
        description = description,
        imageUrl = imageUrl
      )
    } else {
      val localConstructor = this.constructorRef ?:
          StoryImage::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the four values, and null fills the trailing marker parameter.
      localConstructor.newInstance(
          id,
          title,
          description,
          imageUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Throws instead of writing JSON null, and passes every field to the writer in this order, null
   * or not.
   */
  override fun toJson(writer: JsonWriter, value_: StoryImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)

    writer.endObject()
  }
}
