/*
 * Moshi adapter converting ConnectedCompany to and from a JSON object with nine named members.
 * fromJson takes members in any order, passes each value to a shared per-type delegate, skips
 * unknown names and records in a bitmask which members appeared. That mask chooses between the
 * primary constructor and a cached defaults constructor. toJson writes all nine names in one fixed
 * order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class ConnectedCompanyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectedCompany>() {
  /**
   * Positions here are the indexes selectName returns, so they must stay aligned with the when
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "jobId",
      "serviceName", "companyName", "companyId", "mobileNumber", "requestStatus", "createdOn",
      "serviceUname")

  /**
   * The boxed Long type lets the delegate yield null; this one adapter serves all four Long
   * properties, as the String one below serves four String ones.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "requestId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceName")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  @Volatile
  private var constructorRef: Constructor<ConnectedCompany>? = null

  /**
   * 38 is the exact length of the built text, used as the builder's initial capacity.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConnectedCompany").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectedCompany {
    var requestId: Long? = null
    var jobId: Long? = null
    var serviceName: String? = null
    var companyName: String? = null
    var companyId: Long? = null
    var mobileNumber: Long? = null
    var requestStatus: String? = null
    var createdOn: Date? = null
    var serviceUname: String? = null
    // Starts with every bit set; reading option i clears bit i, so a set bit among the low nine
    // marks a missing member.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          mobileNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          requestStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          serviceUname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine low bits cleared means every member was present, even as explicit null. With only
    // requestId and jobId present the mask ends as 0xfffffffc, so bits 2 to 8 tell the defaults
    // constructor which parameters to default.
    if (mask0 == 0xfffffe00.toInt()) {
      return ConnectedCompany(
        requestId = requestId,
        jobId = jobId,
        serviceName = serviceName,
        companyName = companyName,
        companyId = companyId,
        mobileNumber = mobileNumber,
        requestStatus = requestStatus,
        createdOn = createdOn,
        serviceUname = serviceUname,
      )
    } else {
      // Some fields were absent: go through the defaults constructor so their defaults apply.
      val localConstructor: Constructor<ConnectedCompany> = this.constructorRef
          ?: ConnectedCompany::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, String::class.java, String::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
              Date::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing arguments are the mask and a null for the marker parameter that identifies
      // this synthetic constructor.
      return localConstructor.newInstance(
          requestId, jobId, serviceName, companyName, companyId, mobileNumber, requestStatus,
          createdOn, serviceUname, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConnectedCompany?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null or not; the delegates take the nulls, and the writer's
    // serializeNulls setting decides whether they appear.
    writer.beginObject()
    writer.name("requestId")
    nullableLongAdapter.toJson(writer, value_.requestId)
    writer.name("jobId")
    nullableLongAdapter.toJson(writer, value_.jobId)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("mobileNumber")
    nullableLongAdapter.toJson(writer, value_.mobileNumber)
    writer.name("requestStatus")
    nullableStringAdapter.toJson(writer, value_.requestStatus)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("serviceUname")
    nullableStringAdapter.toJson(writer, value_.serviceUname)
    writer.endObject()
  }
}
