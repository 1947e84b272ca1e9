/*
 * Converts UserRequestListDTO to and from a JSON object whose one known key, "data", is handed to
 * a Moshi adapter for PageMetaData<UserRequest>. Any other key is skipped. fromJson records in a
 * bit mask whether "data" appeared. It then calls either the plain constructor or a
 * default-arguments constructor found by reflection and cached in constructorRef.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.PageMetaData
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserRequestListDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRequestListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullablePageMetaDataOfUserRequestAdapter: JsonAdapter<PageMetaData<UserRequest>?> =
      moshi.adapter(Types.newParameterizedType(PageMetaData::class.java, UserRequest::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UserRequestListDTO>? = null

  /**
   * Capacity 40 is the exact length: 21 characters of prefix, 18 of the class name and one closing
   * bracket.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserRequestListDTO").append(')') }

  public override fun fromJson(reader: JsonReader): UserRequestListDTO {
    var data: PageMetaData<UserRequest>? = null
    // All bits start set. Bit 0 is cleared once "data" is read, even when its value is JSON null,
    // so -2 means present and -1 means absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          data = this.nullablePageMetaDataOfUserRequestAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }

        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return UserRequestListDTO(
        data = data,
      )
    }
    // This is reached only when "data" was absent. The mask of -1 tells this constructor to use
    // the class's own default for data, and the trailing null fills its marker parameter.
    val localConstructor = this.constructorRef ?:
        UserRequestListDTO::class.java.getDeclaredConstructor(PageMetaData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      data,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserRequestListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.nullablePageMetaDataOfUserRequestAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
