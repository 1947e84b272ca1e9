/*
 * Converts CompanyV2 objects to and from JSON objects with 26 named fields through Moshi. fromJson
 * reads each recognised name into a local variable and clears that property's bit in a mask. When
 * all 26 names were seen it calls the primary constructor directly; otherwise it calls a cached
 * synthetic constructor that fills in CompanyV2's default values for the missing ones. toJson
 * writes all 26 names in a fixed order. The option table, the delegate adapters built once from
 * the Moshi instance, and the constructor cache are shared by every call.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class CompanyV2JsonAdapter(moshi: Moshi) : JsonAdapter<CompanyV2>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uname", "picture", "totalReviews",
      "reviewedBy", "reviewedOn", "review", "ratingValue", "logoUrl", "logoMediaId", "jobsDone",
      "status", "serviceParentId", "serviceName", "serviceUname", "serviceStatus", "city",
      "projectImageUrls", "completedJobsCount", "rechargeCount", "paidLeadsEnable", "startYear",
      "yearExperience", "elite", "walletAmount")

  /**
   * This single adapter serves every Long? property; the "id" argument only labels it, which is
   * also true of the String?, Double? and List<String>? adapters below.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "ratingValue")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "projectImageUrls")

  /**
   * Typed as non-null, yet fromJson still checks each result for null and throws, so a JSON null
   * for either Boolean field is rejected rather than defaulted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "paidLeadsEnable")

  /**
   * Holds the reflective constructor after the first lookup. Volatile makes a stored value visible
   * to other threads; if two threads race, both look it up and one overwrites the other with an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyV2>? = null

  /**
   * The capacity 31 is the exact length of "GeneratedJsonAdapter(CompanyV2)": 21 + 9 + 1
   * characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CompanyV2").append(')') }

  override fun fromJson(reader: JsonReader): CompanyV2 {
    // These false values are only placeholders. If either name is absent, its mask bit stays set,
    // and the constructor's own default replaces the placeholder.
    var paidLeadsEnable: Boolean? = false
    var elite: Boolean? = false
    // All 32 bits start set; bit n is cleared when the name at options index n is read, so 26 low
    // bits track presence.
    var mask0 = -1
    var id: Long? = null
    var name: String? = null
    var uname: String? = null
    var picture: String? = null
    var totalReviews: Long? = null
    var reviewedBy: String? = null
    var reviewedOn: String? = null
    var review: String? = null
    var ratingValue: Double? = null
    var logoUrl: String? = null
    var logoMediaId: Long? = null
    var jobsDone: Long? = null
    var status: String? = null
    var serviceParentId: String? = null
    var serviceName: String? = null
    var serviceUname: String? = null
    var serviceStatus: String? = null
    var city: String? = null
    var projectImageUrls: List<String>? = null
    var completedJobsCount: Long? = null
    var rechargeCount: Long? = null
    var startYear: Long? = null
    var yearExperience: Long? = null
    var walletAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a name not in the table.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values, including nested objects or arrays, are consumed so
          // the loop stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          id = this.nullableLongAdapter.fromJson(reader)
          // Index n clears bit 1 shl n. Here index 0 clears 1, and walletAmount at index 25 clears
          // 33554432 (1 shl 25). A JSON null still counts as present and clears the bit.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          uname = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          picture = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          totalReviews = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          reviewedBy = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          reviewedOn = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          review = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          ratingValue = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          logoUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          logoMediaId = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          jobsDone = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (2048.inv())
        }
        12 -> {
          status = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4096.inv())
        }
        13 -> {
          serviceParentId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8192.inv())
        }
        14 -> {
          serviceName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16384.inv())
        }
        15 -> {
          serviceUname = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32768.inv())
        }
        16 -> {
          serviceStatus = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (65536.inv())
        }
        17 -> {
          city = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (131072.inv())
        }
        18 -> {
          projectImageUrls = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (262144.inv())
        }
        19 -> {
          completedJobsCount = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (524288.inv())
        }
        20 -> {
          rechargeCount = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1048576.inv())
        }
        21 -> {
          paidLeadsEnable = this.booleanAdapter.fromJson(reader)
          // Util.unexpectedNull builds an exception that names the property, the JSON name and the
          // reader's path.
          if (paidLeadsEnable == null) {
            throw Util.unexpectedNull("paidLeadsEnable", "paidLeadsEnable", reader)
          }
          mask0 = mask0 and (2097152.inv())
        }
        22 -> {
          startYear = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (4194304.inv())
        }
        23 -> {
          yearExperience = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (8388608.inv())
        }
        24 -> {
          elite = this.booleanAdapter.fromJson(reader)
          if (elite == null) {
            throw Util.unexpectedNull("elite", "elite", reader)
          }
          mask0 = mask0 and (16777216.inv())
        }
        25 -> {
          walletAmount = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (33554432.inv())
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace; the reader must be positioned at the end of this object for
    // later reads to continue correctly.
    reader.endObject()
    // With all 26 low bits cleared, -1 becomes 0xfc000000. Example: if "city" (index 17) never
    // appears, bit 131072 stays set, mask0 is 0xfc020000, and the reflective branch runs so that
    // city gets its declared default instead of null.
    return if (mask0 == 0xfc000000.toInt()) {
      // Every property was read, so the primary constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      CompanyV2(
        id = id,
        name = name,
        uname = uname,
        picture = picture,
        totalReviews = totalReviews,
        reviewedBy = reviewedBy,
        reviewedOn = reviewedOn,
        review = review,
        ratingValue = ratingValue,
        logoUrl = logoUrl,
        logoMediaId = logoMediaId,
        jobsDone = jobsDone,
        status = status,
        serviceParentId = serviceParentId,
        serviceName = serviceName,
        serviceUname = serviceUname,
        serviceStatus = serviceStatus,
        city = city,
        projectImageUrls = projectImageUrls,
        completedJobsCount = completedJobsCount,
        rechargeCount = rechargeCount,
        paidLeadsEnable = paidLeadsEnable!!,
        startYear = startYear,
        yearExperience = yearExperience,
        elite = elite!!,
        walletAmount = walletAmount
      )
    } else {
      // Reflection lookup
      val localConstructor: Constructor<CompanyV2> = this.constructorRef ?:
          CompanyV2::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored so later calls that reach this branch skip getDeclaredConstructor. The
          // parameter list must list every constructor type in order, then the Int mask and the
          // marker, or the lookup fails.
          this.constructorRef = it
        }
      // mask0 tells the synthetic constructor which arguments to ignore in favour of defaults; the
      // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter. Placeholder values passed
      // for absent properties, such as false or null, are discarded.
      localConstructor.newInstance(
        id,
        name,
        uname,
        picture,
        totalReviews,
        reviewedBy,
        reviewedOn,
        review,
        ratingValue,
        logoUrl,
        logoMediaId,
        jobsDone,
        status,
        serviceParentId,
        serviceName,
        serviceUname,
        serviceStatus,
        city,
        projectImageUrls,
        completedJobsCount,
        rechargeCount,
        paidLeadsEnable,
        startYear,
        yearExperience,
        elite,
        walletAmount,
        mask0,
        null
      )
    }
  }

  /**
   * Writes names in the same order as the options table, independent of the order in which they
   * were read.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyV2?) {
    if (value_ == null) {
      // Null is rejected here, so callers that need to write nullable values must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // For null properties the delegate writes a JSON null; whether the name then appears in the
    // output depends on the writer's serializeNulls setting.
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("uname")
    this.nullableStringAdapter.toJson(writer, value_.uname)
    writer.name("picture")
    this.nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("totalReviews")
    this.nullableLongAdapter.toJson(writer, value_.totalReviews)
    writer.name("reviewedBy")
    this.nullableStringAdapter.toJson(writer, value_.reviewedBy)
    writer.name("reviewedOn")
    this.nullableStringAdapter.toJson(writer, value_.reviewedOn)
    writer.name("review")
    this.nullableStringAdapter.toJson(writer, value_.review)
    writer.name("ratingValue")
    this.nullableDoubleAdapter.toJson(writer, value_.ratingValue)
    writer.name("logoUrl")
    this.nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("logoMediaId")
    this.nullableLongAdapter.toJson(writer, value_.logoMediaId)
    writer.name("jobsDone")
    this.nullableLongAdapter.toJson(writer, value_.jobsDone)
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value_.status)
    writer.name("serviceParentId")
    this.nullableStringAdapter.toJson(writer, value_.serviceParentId)
    writer.name("serviceName")
    this.nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.name("serviceUname")
    this.nullableStringAdapter.toJson(writer, value_.serviceUname)
    writer.name("serviceStatus")
    this.nullableStringAdapter.toJson(writer, value_.serviceStatus)
    writer.name("city")
    this.nullableStringAdapter.toJson(writer, value_.city)
    writer.name("projectImageUrls")
    this.nullableListOfStringAdapter.toJson(writer, value_.projectImageUrls)
    writer.name("completedJobsCount")
    this.nullableLongAdapter.toJson(writer, value_.completedJobsCount)
    writer.name("rechargeCount")
    this.nullableLongAdapter.toJson(writer, value_.rechargeCount)
    writer.name("paidLeadsEnable")
    // paidLeadsEnable and elite are non-null in CompanyV2, so they are always written as true or
    // false and never dropped as null.
    this.booleanAdapter.toJson(writer, value_.paidLeadsEnable)
    writer.name("startYear")
    this.nullableLongAdapter.toJson(writer, value_.startYear)
    writer.name("yearExperience")
    this.nullableLongAdapter.toJson(writer, value_.yearExperience)
    writer.name("elite")
    this.booleanAdapter.toJson(writer, value_.elite)
    writer.name("walletAmount")
    this.nullableDoubleAdapter.toJson(writer, value_.walletAmount)
    // Closes the object that beginObject opened, so the writer can continue with any enclosing
    // structure.
    writer.endObject()
  }
}
