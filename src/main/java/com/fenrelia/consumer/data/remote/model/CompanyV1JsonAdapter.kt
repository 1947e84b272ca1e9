/*
 * Converts CompanyV1 values to and from JSON objects with Moshi. fromJson walks the object's names
 * through the options table and reads each known value with the shared adapter for its type. It
 * also records which names appeared in a presence mask. That mask decides between calling the
 * primary constructor directly and calling the Kotlin defaults constructor through reflection,
 * which is looked up once and cached in constructorRef. toJson writes the same 24 names in the
 * same order as the options table.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyV1JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyV1>() {
  /**
   * Each name's position in this list is the index selectName returns, and it must match the
   * same-numbered branch in fromJson and the bit that branch clears. The JSON names "invoice" and
   * "gateway_account_id" map to the properties long and gatewayAccountId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uname",
      "mobileNumber", "phoneNumber", "email", "picture", "professionId", "logoMedia",
      "businssDescription", "address", "registeredEntity", "registeredEntityAddress", "trusted",
      "claimed", "verified", "walletAmount", "image", "invoice", "featured", "companySummary",
      "logoUrl", "city", "gateway_account_id")

  /**
   * One adapter per value type is shared by every field of that type. The last argument names the
   * first field that uses it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trusted")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "walletAmount")

  private val nullableCompanySummaryAdapter: JsonAdapter<CompanySummary?> =
      moshi.adapter(CompanySummary::class.java, emptySet(), "companySummary")

  private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(),
      "city")

  /**
   * Holds the reflective handle to the defaults constructor, filled by the first fromJson call
   * that misses any name. Volatile, so a reference written by one thread is seen by others.
   * Concurrent first calls may each look it up, and all of them find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyV1>? = null

  /**
   * The capacity 31 is the exact length of the result, "GeneratedJsonAdapter(CompanyV1)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CompanyV1").append(')')
  }

  override fun fromJson(reader: JsonReader): CompanyV1 {
    val result: CompanyV1
    // All 32 bits start set. Reading the name at options index i clears bit i, so any low bit
    // still set after the loop marks a name that never appeared.
    var mask0 = -1
    var id: Long? = null
    var name: String? = null
    var uname: String? = null
    var mobileNumber: Long? = null
    var phoneNumber: Long? = null
    var email: String? = null
    var picture: String? = null
    var professionId: Long? = null
    var logoMedia: Long? = null
    var businssDescription: String? = null
    var address: String? = null
    var registeredEntity: String? = null
    var registeredEntityAddress: String? = null
    var trusted: Boolean? = null
    var claimed: Boolean? = null
    var verified: Boolean? = null
    var walletAmount: Double? = null
    var image: Boolean? = null
    var invoice: String? = null
    var featured: Boolean? = null
    var companySummary: CompanySummary? = null
    var logoUrl: String? = null
    var city: City? = null
    var gatewayAccountId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. Such names are dropped along with their
      // whole value, nested objects included.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null yields null here and still clears the bit, so an explicit null overrides
          // the constructor default, while an absent name keeps the default. If a name repeats,
          // the later value replaces the earlier one.
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobileNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          phoneNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          picture = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          professionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          logoMedia = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          businssDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          registeredEntity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          registeredEntityAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          trusted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          claimed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          verified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          walletAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          image = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          invoice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          featured = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          companySummary = nullableCompanySummaryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          city = nullableCityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          gatewayAccountId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
      }
    }
    reader.endObject()
    // Only the eight bits above the 24 field bits survive when every name was read. For example,
    // an object with only "id" and "name" clears bits 0 and 1, leaving 0xfffffffc. That differs
    // from 0xff000000, so the else branch runs.
    if (mask0 == 0xff000000.toInt()) {
      result = CompanyV1(
          id = id,
          name = name,
          uname = uname,
          mobileNumber = mobileNumber,
          phoneNumber = phoneNumber,
          email = email,
          picture = picture,
          professionId = professionId,
          logoMedia = logoMedia,
          businssDescription = businssDescription,
          address = address,
          registeredEntity = registeredEntity,
          registeredEntityAddress = registeredEntityAddress,
          trusted = trusted,
          claimed = claimed,
          verified = verified,
          walletAmount = walletAmount,
          image = image,
          long = invoice,
          featured = featured,
          companySummary = companySummary,
          logoUrl = logoUrl,
          city = city,
          gatewayAccountId = gatewayAccountId
      )
    } else {
      // Some fields were absent: use the synthetic defaults constructor with the presence mask.
      val localConstructor: Constructor<CompanyV1> = this.constructorRef ?:
          CompanyV1::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          CompanySummary::class.java, String::class.java, City::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup happens only on this branch, so inputs that always carry all 24 names never
          // touch reflection.
          this.constructorRef = it
        }
      // The 24 values go in declaration order, with nulls standing for absent names. The mask
      // follows, and each set bit makes the constructor ignore the passed null and use that
      // parameter's default. The final null fills the marker parameter. The high bits set above
      // the 24 fields match no parameter.
      result = localConstructor.newInstance(
          id,
          name,
          uname,
          mobileNumber,
          phoneNumber,
          email,
          picture,
          professionId,
          logoMedia,
          businssDescription,
          address,
          registeredEntity,
          registeredEntityAddress,
          trusted,
          claimed,
          verified,
          walletAmount,
          image,
          invoice,
          featured,
          companySummary,
          logoUrl,
          city,
          gatewayAccountId,
          mask0,
          null
      )
    }
    // Both branches assign result exactly once, so the val is definitely set here.
    return result
  }

  /**
   * Writes every property under its JSON name, null ones included, through the same nullable
   * adapters fromJson uses, so the name table and this method must change together.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyV1?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value_.uname)
    writer.name("mobileNumber")
    nullableLongAdapter.toJson(writer, value_.mobileNumber)
    writer.name("phoneNumber")
    nullableLongAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("professionId")
    nullableLongAdapter.toJson(writer, value_.professionId)
    writer.name("logoMedia")
    nullableLongAdapter.toJson(writer, value_.logoMedia)
    writer.name("businssDescription")
    nullableStringAdapter.toJson(writer, value_.businssDescription)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("registeredEntity")
    nullableStringAdapter.toJson(writer, value_.registeredEntity)
    writer.name("registeredEntityAddress")
    nullableStringAdapter.toJson(writer, value_.registeredEntityAddress)
    writer.name("trusted")
    nullableBooleanAdapter.toJson(writer, value_.trusted)
    writer.name("claimed")
    nullableBooleanAdapter.toJson(writer, value_.claimed)
    writer.name("verified")
    nullableBooleanAdapter.toJson(writer, value_.verified)
    writer.name("walletAmount")
    nullableDoubleAdapter.toJson(writer, value_.walletAmount)
    writer.name("image")
    nullableBooleanAdapter.toJson(writer, value_.image)
    writer.name("invoice")
    // The property long goes out under "invoice", mirroring branch 18 of fromJson, so a written
    // object reads back into the same property.
    nullableStringAdapter.toJson(writer, value_.long)
    writer.name("featured")
    nullableBooleanAdapter.toJson(writer, value_.featured)
    writer.name("companySummary")
    nullableCompanySummaryAdapter.toJson(writer, value_.companySummary)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("city")
    nullableCityAdapter.toJson(writer, value_.city)
    // The snake_case name here must stay identical to the last options entry, or this value would
    // be skipped as unknown when read back.
    writer.name("gateway_account_id")
    nullableStringAdapter.toJson(writer, value_.gatewayAccountId)
    writer.endObject()
  }
}
