/*
 * Reads and writes RecommendationForm as a JSON object with five nullable fields: three strings
 * and two doubles, handled by two shared delegate adapters. fromJson records in a bit mask which
 * fields the JSON contained. It calls the primary constructor when all five were seen, or a
 * reflective defaults constructor that fills in the absent ones. That constructor is looked up
 * once and cached in a volatile field. toJson writes the five names in a fixed order.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RecommendationFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationForm>() {
  /**
   * Name order fixes the indexes selectName returns, from 0 for cityUname through 4 for
   * locationName, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityUname", "lat", "lng",
      "serviceUname", "locationName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cityUname")

  /**
   * The boxed Double type lets this adapter return null for a JSON null instead of failing on a
   * primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<RecommendationForm>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecommendationForm").append(')') }

  override fun fromJson(reader: JsonReader): RecommendationForm {
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    var cityUname: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var serviceUname: String? = null
    var locationName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cityUname = nullableStringAdapter.fromJson(reader)
          // A JSON null here still clears the bit, so an explicit null is passed through rather
          // than replaced by the default.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          serviceUname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          locationName = nullableStringAdapter.fromJson(reader)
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
    // -32 is -1 with the low five bits cleared, meaning every field was present. For example, if
    // only lat and lng arrive, mask0 is -7 and the bits for cityUname, serviceUname and
    // locationName stay set, so those take defaults.
    if (mask0 == -32) {
      return RecommendationForm(
          cityUname = cityUname,
          lat = lat,
          lng = lng,
          serviceUname = serviceUname,
          locationName = locationName
      )
    } else {
      // Missing properties fall back to their defaults via the synthetic constructor.
      val localConstructor: Constructor<RecommendationForm> = this.constructorRef
          ?: RecommendationForm::class.java.getDeclaredConstructor(String::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          cityUname,
          lat,
          lng,
          serviceUname,
          locationName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityUname")
    nullableStringAdapter.toJson(writer, value_.cityUname)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.name("serviceUname")
    nullableStringAdapter.toJson(writer, value_.serviceUname)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.endObject()
  }
}
