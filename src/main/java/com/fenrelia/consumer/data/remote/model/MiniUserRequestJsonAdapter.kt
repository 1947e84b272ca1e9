/*
 * Converts MiniUserRequest objects to and from JSON objects with eleven keys, using Moshi adapters
 * fetched once at construction for the Long, String, Date and List<MiniCompanyRequest> values.
 * Reading takes the keys in any order, stores each value in a local, and records in a bit mask
 * which keys appeared. That mask decides between the primary constructor and a reflective defaults
 * constructor cached in constructorRef. Writing emits every property in one fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class MiniUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MiniUserRequest>() {
  /**
   * selectName returns a key's index in this list, and fromJson's branch numbers and mask bits use
   * that same index, so inserting a key here shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "addressLine",
      "serviceName", "companyName", "requestStatus", "createdOn", "connectedCompanies",
      "serviceImageUrl", "serviceUname", "city")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uid")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  private val nullableListOfMiniCompanyRequestAdapter:
      JsonAdapter<List<MiniCompanyRequest>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          MiniCompanyRequest::class.java), emptySet(), "connectedCompanies")

  /**
   * Filled on the first read that lacks a key and volatile so other threads see the stored
   * reference; concurrent first reads may each look it up, and whichever write lands last is kept,
   * since both lookups give an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MiniUserRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MiniUserRequest)"

  override fun fromJson(reader: JsonReader): MiniUserRequest {
    // Each field read from JSON clears its bit in the mask.
    var mask0 = -1
    var id: Long? = null
    var uid: String? = null
    var addressLine: String? = null
    var serviceName: String? = null
    var companyName: String? = null
    var requestStatus: String? = null
    var createdOn: Date? = null
    var connectedCompanies: List<MiniCompanyRequest>? = null
    var serviceImageUrl: String? = null
    var serviceUname: String? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still sets id to null and clears bit 0, so an explicit null replaces the
          // default; only a missing key leaves its bit set.
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          uid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          addressLine = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          requestStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          connectedCompanies = nullableListOfMiniCompanyRequestAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          serviceImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          serviceUname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested arrays and objects included, so unknown
          // keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all 11 keys clears bits 0 to 10 of -1, giving -1 and not 2047 = -2048, so no default
    // is needed and the plain constructor is used; if only city is missing, bit 10 stays set, the
    // mask is -1024 and the reflective path is taken.
    if (mask0 == -2048) {
      return MiniUserRequest(
          id = id,
          uid = uid,
          addressLine = addressLine,
          serviceName = serviceName,
          companyName = companyName,
          requestStatus = requestStatus,
          createdOn = createdOn,
          connectedCompanies = connectedCompanies,
          serviceImageUrl = serviceImageUrl,
          serviceUname = serviceUname,
          city = city
      )
    }
    // Some fields were absent: the defaults constructor lets them keep their default values.
    val localConstructor: Constructor<MiniUserRequest> = this.constructorRef ?:
        MiniUserRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Date::class.java, List::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The types looked up must be the primary constructor's eleven types in order, then Int and
    // the marker class, or the first lookup throws NoSuchMethodException; the mask fills the Int
    // slot, where each set bit makes that parameter take its default, and null fills the marker
    // slot.
    return localConstructor.newInstance(
        id,
        uid,
        addressLine,
        serviceName,
        companyName,
        requestStatus,
        createdOn,
        connectedCompanies,
        serviceImageUrl,
        serviceUname,
        city,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: MiniUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written each time, in the same order as options; a null property is written as
    // JSON null by its nullable adapter, and JsonWriter then drops that name unless serializeNulls
    // is enabled.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value.uid)
    writer.name("addressLine")
    nullableStringAdapter.toJson(writer, value.addressLine)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value.serviceName)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("requestStatus")
    nullableStringAdapter.toJson(writer, value.requestStatus)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value.createdOn)
    writer.name("connectedCompanies")
    nullableListOfMiniCompanyRequestAdapter.toJson(writer, value.connectedCompanies)
    writer.name("serviceImageUrl")
    nullableStringAdapter.toJson(writer, value.serviceImageUrl)
    writer.name("serviceUname")
    nullableStringAdapter.toJson(writer, value.serviceUname)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.endObject()
  }
}
