/*
 * Moshi adapter mapping HereAddress to and from a JSON object with one member, label. fromJson
 * reads members in any order, skips unknown ones and notes in a bitmask whether label appeared,
 * which selects the primary or the cached defaults constructor. toJson writes label through the
 * nullable String delegate.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HereAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HereAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<HereAddress>? = null

  /**
   * 33 is the exact length of the built text.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HereAddress").append(')') }

  public override fun fromJson(reader: JsonReader): HereAddress {
    var label: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so label was present; an empty object leaves the mask at
    // -1 and takes the defaults path.
    if (mask0 == 0xfffffffe.toInt()) {
      return HereAddress(
        label = label,
      )
    } else {
      // The field was absent: go through the defaults constructor so its default applies.
      val localConstructor: Constructor<HereAddress> = this.constructorRef
          ?: HereAddress::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Passes label, the mask with bit 0 still set so label takes its default, and null for the
      // marker parameter.
      return localConstructor.newInstance(label, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: HereAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
