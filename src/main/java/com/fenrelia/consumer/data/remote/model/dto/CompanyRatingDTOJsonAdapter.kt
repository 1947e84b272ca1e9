/*
 * Converts CompanyRatingDTO to and from JSON with Moshi, reading only the "data" key and passing
 * its value to a nested PageMetaData<CompanyRating> adapter. fromJson records in a bit mask
 * whether "data" was seen. It then builds the object either through the plain constructor or
 * through a defaults-aware constructor that is found by reflection and cached for later calls.
 * toJson writes the "data" key from the property.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.CompanyRating
import com.fenrelia.consumer.data.remote.model.PageMetaData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyRatingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyRatingDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved once when the adapter is built; the parameterized type keeps the CompanyRating
   * element type, so the nested page is decoded into that class.
   */
  private val nullablePageMetaDataOfCompanyRatingAdapter:
      JsonAdapter<PageMetaData<CompanyRating>?> = moshi.adapter(Types.newParameterizedType(PageMetaData::class.java,
      com.fenrelia.consumer.data.remote.model.CompanyRating::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CompanyRatingDTO>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CompanyRatingDTO").append(')') }

  override fun fromJson(reader: JsonReader): CompanyRatingDTO {
    var data: PageMetaData<CompanyRating>? = null
    // Example: with "data" present, mask0 goes from -1 to -1 and ~1 = -2; with it absent, mask0
    // stays -1 and the reflective path runs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullablePageMetaDataOfCompanyRatingAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, including any nested value, so extra fields sent by
          // the server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit marks a field read from JSON; set bits fall back to the defaults constructor.
    return if (mask0 == -2) {
      CompanyRatingDTO(
        data = data
      )
    } else {
      val localConstructor: Constructor<CompanyRatingDTO> = this.constructorRef ?:
          CompanyRatingDTO::class.java.getDeclaredConstructor(PageMetaData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyRatingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePageMetaDataOfCompanyRatingAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
