/*
 * Reads and writes AppTokenForm JSON objects field by field through Moshi string adapters.
 * fromJson matches each name to an index in options, keeps the values in locals and records in a
 * bitmask which fields were present. toJson writes all four fields in a fixed order. When every
 * field was present, the primary constructor builds the result. Otherwise a cached reflective
 * constructor fills in the Kotlin defaults for the missing fields.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppTokenFormJsonAdapter(moshi: Moshi) : JsonAdapter<AppTokenForm>() {
  /**
   * The index order here must match the when branches in fromJson: 0 token, 1 app, 2 appVersion, 3
   * platform.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "app", "appVersion", "platform")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app")

  @Volatile
  private var constructorRef: Constructor<AppTokenForm>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AppTokenForm").append(')')
    }

  override fun fromJson(reader: JsonReader): AppTokenForm {
    reader.beginObject()
    var token: String? = null
    var app: String? = null
    var appVersion: String? = null
    var platform: String? = null
    // Every bit starts set, and each field clears its own bit when read. A set bit tells the
    // defaults constructor to use that parameter's default. For example, if only token is present,
    // the mask goes from -1 to -2.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // token
          token = nullableStringAdapter.fromJson(reader)
          mask = mask and (0b0001.inv())
      }
      1 -> {
          // app
          app = stringAdapter.fromJson(reader)
          // A JSON null for a non-null field throws at once instead of falling back to the default
          // value.
          if (app == null) {
              throw Util.unexpectedNull("app", "app", reader)
          }
          mask = mask and (0b0010.inv())
      }
      2 -> {
          // appVersion
          appVersion = stringAdapter.fromJson(reader)
          if (appVersion == null) {
              throw Util.unexpectedNull("appVersion",
                  "appVersion", reader)
          }
          mask = mask and (0b0100.inv())
      }
      3 -> {
          // platform
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
              throw Util.unexpectedNull("platform", "platform", reader)
          }
          mask = mask and (0b1000.inv())
      }
      -1 -> {
        // Unknown name, skip it
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // All four low bits cleared means every field appeared in the input.
    if (mask == 0b1111.inv()) {
      return AppTokenForm(
        token = token,
        app = app!!,
        appVersion = appVersion!!,
        platform = platform!!
      )
    }
    // The reflective lookup runs only while no constructor is cached; the result is then stored
    // for later calls.
    val localConstructorRef = this.constructorRef
    return (localConstructorRef ?: AppTokenForm::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
          token,
          app,
          appVersion,
          platform,
          mask, /* DefaultConstructorMarker */null)
  }

  override fun toJson(writer: JsonWriter, value: AppTokenForm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("app")
    stringAdapter.toJson(writer, value.app)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.endObject()
  }
}
