/*
 * Converts User to and from JSON objects with Moshi. fromJson matches keys by their position in
 * one options table and reads each value through a nullable Long or String adapter. It skips
 * unknown keys and records in a bit mask which properties appeared. toJson always writes all five
 * keys, nulls included. The defaults constructor is looked up by reflection on first need and
 * cached in a field shared by later calls.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so reordering
   * them changes which branch fills which property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "phoneNumber", "firstName",
      "fullName", "token")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter serves all four String properties in both directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  /**
   * Volatile, so a constructor found on one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun fromJson(reader: JsonReader): User {
    var id: Long? = null
    var phoneNumber: String? = null
    var firstName: String? = null
    var fullName: String? = null
    var token: String? = null
    // Each property read clears its bit; if all five were read the primary constructor is used,
    // otherwise the defaults constructor fills in the missing ones.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This constant is -1 with its low five bits cleared, meaning every key was present. For
    // example, JSON without "token" leaves bit 0x10 set and takes the else branch.
    if (mask == 0xffffffe0.toInt()) {
      return User(
          id = id,
          phoneNumber = phoneNumber,
          firstName = firstName,
          fullName = fullName,
          token = token
      )
    } else {
      val localConstructor = this.constructorRef ?: User::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          phoneNumber,
          firstName,
          fullName,
          token,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
