/*
 * Converts ReviewSummary to and from JSON with Moshi. Reading matches each key against a fixed
 * options table and hands its value to a nullable Long, Double or String adapter. It also clears
 * one bit for each key it sees, and that mask decides between the plain constructor and a cached
 * reflective defaults constructor. Writing emits all eight keys in table order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewSummary>() {
  /**
   * The position of each name is the index selectName returns, so this list must stay in step with
   * the when branches and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "rating",
      "total",
      "avgRating",
      "fiveStarRating",
      "fourStarRating",
      "threeStarRating",
      "twoStarRating",
      "oneStarRating"
  )

  /**
   * This single adapter reads and writes all six Long properties; the name argument is only used
   * to label errors.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "rating")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "avgRating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "oneStarRating")

  @Volatile
  private var constructorRef: Constructor<ReviewSummary>? = null

  /**
   * A capacity of 35 is the exact length of GeneratedJsonAdapter(ReviewSummary).
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ReviewSummary").append(')')
  }

  override fun fromJson(reader: JsonReader): ReviewSummary {
    var rating: Long? = null
    var total: Long? = null
    var avgRating: Double? = null
    var fiveStarRating: Long? = null
    var fourStarRating: Long? = null
    var threeStarRating: Long? = null
    var twoStarRating: Long? = null
    var oneStarRating: String? = null
    // Every bit starts set, and reading option i clears bit i, so any bit still set marks a key
    // absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values; a repeated known key overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rating = nullableLongAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so that key counts as present.
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          total = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          avgRating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          fiveStarRating = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          fourStarRating = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          threeStarRating = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          twoStarRating = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          oneStarRating = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // This is true only when all eight low bits were cleared, meaning every key appeared.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReviewSummary(
          rating,
          total,
          avgRating,
          fiveStarRating,
          fourStarRating,
          threeStarRating,
          twoStarRating,
          oneStarRating
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ReviewSummary> = this.constructorRef ?:
    ReviewSummary::class.java.getDeclaredConstructor(
        Long::class.javaObjectType,
        Long::class.javaObjectType,
        Double::class.javaObjectType,
        Long::class.javaObjectType,
        Long::class.javaObjectType,
        Long::class.javaObjectType,
        Long::class.javaObjectType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Set bits in mask0 tell the synthetic constructor which arguments to replace with defaults,
    // and the final null fills the marker slot. For example, JSON holding only rating and total
    // leaves mask0 = 0xfffffffc, so the other six properties get their default null.
    return localConstructor.newInstance(
        rating,
        total,
        avgRating,
        fiveStarRating,
        fourStarRating,
        threeStarRating,
        twoStarRating,
        oneStarRating,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewSummary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in options order; the writer either emits null values or drops
    // them with their names, depending on its serializeNulls setting.
    writer.beginObject()
    writer.name("rating")
    nullableLongAdapter.toJson(writer, value.rating)
    writer.name("total")
    nullableLongAdapter.toJson(writer, value.total)
    writer.name("avgRating")
    nullableDoubleAdapter.toJson(writer, value.avgRating)
    writer.name("fiveStarRating")
    nullableLongAdapter.toJson(writer, value.fiveStarRating)
    writer.name("fourStarRating")
    nullableLongAdapter.toJson(writer, value.fourStarRating)
    writer.name("threeStarRating")
    nullableLongAdapter.toJson(writer, value.threeStarRating)
    writer.name("twoStarRating")
    nullableLongAdapter.toJson(writer, value.twoStarRating)
    writer.name("oneStarRating")
    nullableStringAdapter.toJson(writer, value.oneStarRating)
    writer.endObject()
  }
}
