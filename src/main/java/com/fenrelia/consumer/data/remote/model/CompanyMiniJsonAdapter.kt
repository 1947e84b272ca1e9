/*
 * Converts CompanyMini to and from JSON for Moshi. fromJson matches each key against a fixed name
 * table and hands the value to an adapter for its type. It clears one bit of a mask for each field
 * it sees, and that mask decides which constructor builds the result. toJson writes all eight
 * fields in a fixed order. The cached reflective constructor is the only state kept between calls.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyMiniJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyMini>() {
  /**
   * Indices 0–7 of this table are the branches in fromJson and the mask bit each field clears, so
   * reordering names here means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uname",
      "professionName", "startYear", "logoUrl", "ratings", "reviewSummary")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves all five string fields; the field name passed here only labels
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableCompanyRatingAdapter: JsonAdapter<CompanyRating?> =
      moshi.adapter(CompanyRating::class.java, emptySet(), "ratings")

  private val nullableReviewSummaryAdapter: JsonAdapter<ReviewSummary?> =
      moshi.adapter(ReviewSummary::class.java, emptySet(), "reviewSummary")

  /**
   * Caches the default-arguments constructor after its first lookup. Volatile makes a stored value
   * visible to other threads; two threads may both look it up, and either equivalent result may be
   * kept.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyMini>? = null

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(CompanyMini)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CompanyMini").append(')') }

  override fun fromJson(reader: JsonReader): CompanyMini {
    var id: Long? = null
    var name: String? = null
    var uname: String? = null
    var professionName: String? = null
    var startYear: String? = null
    var logoUrl: String? = null
    var ratings: CompanyRating? = null
    var reviewSummary: ReviewSummary? = null
    // Starts with all bits set, meaning every field is still absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // A field is counted as present even when its JSON value is null; only a missing key
          // keeps its bit set.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          professionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          startYear = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          ratings = nullableCompanyRatingAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          reviewSummary = nullableReviewSummaryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
    }}
    reader.endObject()
    // All eight low bits cleared means every key appeared, so the plain constructor can take the
    // values as they are.
    if (mask0 == 0xffffff00.toInt()) {
      return CompanyMini(
          id = id,
          name = name,
          uname = uname,
          professionName = professionName,
          startYear = startYear,
          logoUrl = logoUrl,
          ratings = ratings,
          reviewSummary = reviewSummary
      )
    } else {
      // Some key was missing. For example, JSON with only "id" and "name" leaves mask 0xfffffffc.
      // Bits 2–7 still set tell Kotlin's default-arguments constructor to use defaults for uname
      // through reviewSummary.
      val constructorToUse =
          this.constructorRef ?:
          CompanyMini::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, CompanyRating::class.java, ReviewSummary::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that only tells this constructor apart from
      // the primary one.
      val instance = constructorToUse.newInstance(
          id,
          name,
          uname,
          professionName,
          startYear,
          logoUrl,
          ratings,
          reviewSummary,
          mask0,
          null
      )
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyMini?) {
    // This adapter does not accept a null object; a caller that needs one has to wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still handed to the writer, which decides through its serializeNulls setting
    // whether they appear.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value_.uname)
    writer.name("professionName")
    nullableStringAdapter.toJson(writer, value_.professionName)
    writer.name("startYear")
    nullableStringAdapter.toJson(writer, value_.startYear)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("ratings")
    nullableCompanyRatingAdapter.toJson(writer, value_.ratings)
    writer.name("reviewSummary")
    nullableReviewSummaryAdapter.toJson(writer, value_.reviewSummary)
    writer.endObject()
  }
}
