/*
 * Converts CompanyPage to and from a JSON object with the keys company, similarCompanies and
 * projectPhotos, handing each value to an adapter taken from the Moshi instance at construction.
 * Reading records in a bit mask which keys appeared and uses it to pick either the plain
 * constructor or a cached default-argument constructor; writing emits all three keys in a fixed
 * order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompanyPageJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyPage>() {
  /**
   * The key order fixes the indexes selectName returns: 0 for company, 1 for similarCompanies and
   * 2 for projectPhotos.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company", "similarCompanies",
      "projectPhotos")

  private val nullableCompanyAdapter: JsonAdapter<Company?> =
      moshi.adapter(Company::class.java, emptySet(), "company")

  private val nullableListOfCompanyMiniAdapter: JsonAdapter<List<CompanyMini>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompanyMini::class.java),
      emptySet(), "similarCompanies")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "projectPhotos")

  /**
   * This is filled on the first read that lacks a key, and concurrent first reads may each look it
   * up before storing it.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyPage>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CompanyPage").append(')') }

  override fun fromJson(reader: JsonReader): CompanyPage {
    var company: Company? = null
    var similarCompanies: List<CompanyMini>? = null
    var projectPhotos: List<String>? = null
    // All bits start set, and bit n is cleared when key n is read, so a bit still set means that
    // parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          company = nullableCompanyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          similarCompanies = nullableListOfCompanyMiniAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          projectPhotos = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Reading all three keys clears bits 0 to 2 and leaves 0xfffffff8. A key sent as an explicit
    // null still clears its bit, so null is passed rather than the default.
    if (mask0 == 0xfffffff8.toInt()) {
      return CompanyPage(
          company = company,
          similarCompanies = similarCompanies,
          projectPhotos = projectPhotos
      )
    } else {
      // For example, JSON holding only company leaves 0xfffffffe, so the synthetic constructor
      // applies defaults for the other two fields; the trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef    
    if (localConstructor == null) {
        localConstructor = CompanyPage::class.java.getDeclaredConstructor(Company::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          company,
          similarCompanies,
          projectPhotos,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyPage?) {
    // A null page is rejected here, and callers must wrap the adapter with nullSafe to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    nullableCompanyAdapter.toJson(writer, value_.company)
    writer.name("similarCompanies")
    nullableListOfCompanyMiniAdapter.toJson(writer, value_.similarCompanies)
    writer.name("projectPhotos")
    nullableListOfStringAdapter.toJson(writer, value_.projectPhotos)
    writer.endObject()
  }
}
