/*
 * Converts CompanyRatingFormDTO to and from JSON with Moshi for the keys "data", "status",
 * "message" and "code". fromJson decodes each known key through a field adapter and clears one
 * mask bit per key seen. It uses the plain constructor only when all four keys were present.
 * Otherwise it uses a reflective constructor that takes the mask and applies the declared
 * defaults, and it caches that constructor in constructorRef after the first lookup.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.CompanyRatingInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyRatingFormDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyRatingFormDTO>() {
  /**
   * The when branches below match on the index order of these names, so adding or reordering names
   * means changing those branches and the mask bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

  private val nullableCompanyRatingInfoAdapter: JsonAdapter<CompanyRatingInfo?> =
      moshi.adapter(CompanyRatingInfo::class.java, emptySet(), "data")

  /**
   * One string adapter serves status, message and code, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<CompanyRatingFormDTO>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CompanyRatingFormDTO").append(')') }

  override fun fromJson(reader: JsonReader): CompanyRatingFormDTO {
    var data: CompanyRatingInfo? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null still clears the
      // bit, so null counts as present.
      when (reader.selectName(options)) {
        0 -> {
          data = nullableCompanyRatingInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit marks a field read from JSON; set bits fall back to the defaults constructor.
    return if (mask0 == -16) {
      CompanyRatingFormDTO(
        data = data,
        status = status,
        error = error,
        code = code
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CompanyRatingFormDTO> = this.constructorRef ?:
          CompanyRatingFormDTO::class.java.getDeclaredConstructor(com.fenrelia.consumer.data.remote.model.CompanyRatingInfo::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          data,
          status,
          error,
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyRatingFormDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableCompanyRatingInfoAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
