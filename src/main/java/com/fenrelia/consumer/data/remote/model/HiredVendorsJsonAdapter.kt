/*
 * Converts HiredVendors to and from JSON with Moshi, handing each of the three fields to a nested
 * adapter built once in the constructor. Reading records which keys appeared in a bit mask, then
 * calls either the normal constructor or a cached reflective defaults constructor. Writing always
 * emits all three keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HiredVendorsJsonAdapter(moshi: Moshi) : JsonAdapter<HiredVendors>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for userRequest, 1 for
   * companiesHired and 2 for company.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userRequest", "companiesHired",
      "company")

  private val nullableUserRequestAdapter: JsonAdapter<UserRequest?> =
      moshi.adapter(UserRequest::class.java, emptySet(), "userRequest")

  private val nullableListOfIdNameAdapter: JsonAdapter<List<IdName>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IdName::class.java), emptySet(),
      "companiesHired")

  private val nullableCompanyAdapter: JsonAdapter<Company?> =
      moshi.adapter(Company::class.java, emptySet(), "company")

  @Volatile
  private var constructorRef: Constructor<HiredVendors>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HiredVendors").append(')') }

  override fun fromJson(reader: JsonReader): HiredVendors {
    var userRequest: UserRequest? = null
    var companiesHired: List<IdName>? = null
    var company: Company? = null
    // The mask starts with every bit set, and each key read clears its bit (1, 2 or 4). An
    // explicit JSON null therefore still counts as present, and a repeated key overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userRequest = nullableUserRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          companiesHired = nullableListOfIdNameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          company = nullableCompanyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. If only company arrived, mask0 is 0xfffffffb,
    // and bits 0 and 1 tell the defaults constructor to use the null defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HiredVendors(
          userRequest = userRequest,
          companiesHired = companiesHired,
          company = company
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<HiredVendors> = this.constructorRef ?:
          HiredVendors::class.java.getDeclaredConstructor(UserRequest::class.java,
          List::class.java, Company::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the constructor's marker parameter, and mask0 selects which
      // arguments are replaced by defaults.
      localConstructor.newInstance(
          userRequest,
          companiesHired,
          company,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HiredVendors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userRequest")
    nullableUserRequestAdapter.toJson(writer, value_.userRequest)
    writer.name("companiesHired")
    nullableListOfIdNameAdapter.toJson(writer, value_.companiesHired)
    writer.name("company")
    nullableCompanyAdapter.toJson(writer, value_.company)
    writer.endObject()
  }
}
