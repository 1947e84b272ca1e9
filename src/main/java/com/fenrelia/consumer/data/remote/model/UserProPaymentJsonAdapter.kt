/*
 * Converts a JSON object to and from UserProPayment with Moshi, handing each value to a nullable
 * Long, Double, Date or String adapter taken from the Moshi instance at construction. fromJson
 * matches keys against a fixed name list and records in a bitmask which of the 13 properties
 * appeared. If all 13 appeared, it calls the primary constructor; otherwise it uses a cached
 * reflective constructor so the class's defaults fill the rest. toJson writes all 13 names in a
 * fixed order, and in both directions the JSON key "companyId" maps to the property proId.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "DEPRECATION")
public class UserProPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProPayment>() {
  /**
   * The position of each name here is the index selectName returns in fromJson. Inserting or
   * reordering a name means renumbering the when branches and their mask bits to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "companyId",
      "proJobId", "userRequestId", "createdOn", "serviceName", "companyName", "status",
      "paymentStatus", "mobileNumber", "clientId", "referenceId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "amount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "createdOn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "serviceName")

  @Volatile
  private var constructorRef: Constructor<UserProPayment>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserProPayment").append(')') }

  public override fun fromJson(reader: JsonReader): UserProPayment {
    var id: Long? = null
    var amount: Double? = null
    var companyId: Long? = null
    var proJobId: Long? = null
    var userRequestId: Long? = null
    var createdOn: Date? = null
    var serviceName: String? = null
    var companyName: String? = null
    var status: String? = null
    var paymentStatus: String? = null
    var mobileNumber: Long? = null
    var clientId: Long? = null
    var referenceId: Long? = null
    // Starts with every bit set, and each key read clears its own bit (bit n for option n).
    // Example: a body with only "id" and "amount" clears bits 0 and 1, which leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra server fields do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The "companyId" value is later passed as the proId argument.
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          proJobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userRequestId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          paymentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          mobileNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          clientId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          referenceId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 means bits 0 through 12 are all clear, so every key was seen, even with a null
    // value, and no defaults are needed. A repeated key clears the same bit again, and its last
    // value wins.
    if (mask0 == 0xffffe000.toInt()) {
      return UserProPayment(
        id = id,
        amount = amount,
        proId = companyId,
        proJobId = proJobId,
        userRequestId = userRequestId,
        createdOn = createdOn,
        serviceName = serviceName,
        companyName = companyName,
        status = status,
        paymentStatus = paymentStatus,
        mobileNumber = mobileNumber,
        clientId = clientId,
        referenceId = referenceId
      )
    } else {
      // Looks up the defaults constructor, whose parameters are the 13 values, then an Int mask
      // naming the parameters to default, then the marker type.
      val localConstructor: Constructor<UserProPayment> = this.constructorRef ?:
          UserProPayment::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Double::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Date::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the class to use the declared default for those parameters.
      // The trailing null fills the marker slot.
      return localConstructor.newInstance(id, amount, companyId, proJobId, userRequestId,
          createdOn, serviceName, companyName, status, paymentStatus, mobileNumber, clientId,
          referenceId, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserProPayment?) {
    // This adapter rejects null outright, so callers that may hold null must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    // Writes proId under "companyId", mirroring how fromJson reads it.
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.proId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value_.proJobId)
    writer.name("userRequestId")
    nullableLongAdapter.toJson(writer, value_.userRequestId)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("paymentStatus")
    nullableStringAdapter.toJson(writer, value_.paymentStatus)
    writer.name("mobileNumber")
    nullableLongAdapter.toJson(writer, value_.mobileNumber)
    writer.name("clientId")
    nullableLongAdapter.toJson(writer, value_.clientId)
    writer.name("referenceId")
    nullableLongAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }
}
