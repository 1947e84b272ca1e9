/*
 * Converts a Story to and from a JSON object with five keys, passing each value to a Moshi adapter
 * built once when this adapter is created. fromJson reads keys in any order and records which ones
 * it saw in a bit mask. If every key was seen it calls the primary constructor; otherwise it calls
 * the default-argument constructor, found by reflection and then cached. toJson always writes all
 * five keys in a fixed order, null values included.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class StoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Story>() {
  /**
   * selectName returns a position in this list, so this order must match the branch numbers in
   * fromJson; any name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "uname",
      "coverImageUrl", "images")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by title, uname and coverImageUrl; the last argument only names the field in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Built from the parameterized type List<StoryImage> so that each element is read with Moshi's
   * StoryImage adapter.
   */
  private val nullableListOfStoryImageAdapter: JsonAdapter<List<StoryImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoryImage::class.java),
      emptySet(), "images")

  /**
   * The capacity of 27 is the exact length of "GeneratedJsonAdapter(Story)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Story").append(')')
  }

  /**
   * Filled by the first fromJson call that misses a key; there is no lock, so two threads may each
   * look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Story>? = null

  override fun fromJson(reader: JsonReader): Story {
    var id: Long? = null
    var title: String? = null
    var uname: String? = null
    var coverImageUrl: String? = null
    var images: List<StoryImage>? = null
    // All bits start set, and reading a key clears its bit (id 0x1 through images 0x10). A key
    // given an explicit JSON null still counts as present and so overrides any default. A repeated
    // key overwrites the earlier value.
    var mask0: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
            id = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            uname = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            coverImageUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            images = nullableListOfStoryImageAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x20 is -1 with the five low bits cleared, which means every key was present and no
    // defaults are needed.
    if (mask0 == -0x20) {
      return Story(
        id = id,
        title = title,
        uname = uname,
        coverImageUrl = coverImageUrl,
        images = images
      )
    }
    // Kotlin's synthetic constructor for default arguments takes the five values, the mask and a
    // marker, and each set bit makes it use that parameter's default. For example, JSON with only
    // id and title gives -1 and ~0x3 = -4, so uname, coverImageUrl and images get their defaults.
    val localConstructor: Constructor<Story> = this.constructorRef ?:
        Story::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
         /* id = */id,
         /* title = */title,
         /* uname = */uname,
         /* coverImageUrl = */coverImageUrl,
         /* images = */images,
         /* mask0 = */mask0,
         /* constructorMarker = */null,
    )
  }

  /**
   * A null Story throws instead of writing JSON null; callers that need null support must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Story?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value_.uname)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("images")
    nullableListOfStoryImageAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
