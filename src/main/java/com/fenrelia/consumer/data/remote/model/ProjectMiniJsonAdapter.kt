/*
 * Converts ProjectMini to and from JSON objects with Moshi. Each key is matched against a fixed
 * name table, and each value is handed to a shared nullable Long or String adapter. Reading
 * collects the seven values along with a bitmask of which keys appeared. When every key appeared,
 * the plain constructor builds the object; otherwise Kotlin's default-argument constructor does,
 * found by reflection and cached. Writing emits all seven keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectMiniJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectMini>() {
  /**
   * The order here sets the indices that selectName returns, so it must stay aligned with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uname", "cityName",
      "price", "numberOfMedia", "coverImageUrl")

  /**
   * This one adapter serves id, price and numberOfMedia alike.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Holds the default-argument constructor after the first lookup. Volatile makes the cached value
   * visible across threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProjectMini>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProjectMini)"

  override fun fromJson(reader: JsonReader): ProjectMini {
    var id: Long? = null
    var name: String? = null
    var uname: String? = null
    var cityName: String? = null
    var price: Long? = null
    var numberOfMedia: Long? = null
    var coverImageUrl: String? = null
    // Starts with all bits set, and each key read clears its own bit (id 0x1 through coverImageUrl
    // 0x40). A bit still set therefore marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key simply overwrites the earlier value, so the last one wins. Index -1 means
      // the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          price = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          numberOfMedia = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          coverImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low seven bits cleared equals 0xffffff80, meaning all seven keys were present
    // and no defaults are needed. An explicit JSON null also clears its bit.
    if (mask0 == 0xffffff80.toInt()) {
      return ProjectMini(
          id,
          name,
          uname,
          cityName,
          price,
          numberOfMedia,
          coverImageUrl
      )
    } else {
      // Example: JSON holding only name gives a mask of 0xfffffffd. Bit 0x2 is clear, so name is
      // passed through, while the set bits make the constructor use defaults for the other six.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProjectMini> = this.constructorRef ?:
          ProjectMini::class.java.getDeclaredConstructor(java.lang.Long::class.java,
          String::class.java, String::class.java, String::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          id,
          name,
          uname,
          cityName,
          price,
          numberOfMedia,
          coverImageUrl,
          mask0,
          null, // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProjectMini?) {
    // A null value cannot be written here; callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null actually appears in the
    // output depends on the writer's null setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value_.uname)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value_.cityName)
    writer.name("price")
    nullableLongAdapter.toJson(writer, value_.price)
    writer.name("numberOfMedia")
    nullableLongAdapter.toJson(writer, value_.numberOfMedia)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.endObject()
  }
}
