/*
 * Converts UserRequestListMiniDTO to and from a JSON object whose one known key, "data", is handed
 * to a Moshi adapter for List<MiniUserRequest>. Other keys are skipped. fromJson tracks in mask0
 * whether "data" was seen, then picks the plain constructor or a reflectively found
 * default-arguments constructor cached in constructorRef.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserRequestListMiniDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRequestListMiniDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfMiniUserRequestAdapter:
      JsonAdapter<List<MiniUserRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MiniUserRequest::class.java),
      emptySet(), "data")

  /**
   * Volatile so that a constructor cached by one thread is seen by others. Threads that miss the
   * cache at the same moment may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<UserRequestListMiniDTO>? = null

  /**
   * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the bracket.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserRequestListMiniDTO").append(')') }

  public override fun fromJson(reader: JsonReader): UserRequestListMiniDTO {
    var data: List<MiniUserRequest>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          data = this.nullableListOfMiniUserRequestAdapter.fromJson(reader)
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
      return UserRequestListMiniDTO(
        data = data,
      )
    }
    val localConstructor = this.constructorRef ?:
        UserRequestListMiniDTO::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: the JSON {} leaves mask0 at -1, so bit 0 makes this constructor apply the default,
    // and data ends up null.
    return localConstructor.newInstance(
      data,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserRequestListMiniDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.nullableListOfMiniUserRequestAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
