/*
 * Converts FeedBackForm to and from a JSON object with a single nullable "feedbackReasons" key,
 * reading and writing the value through Moshi's String adapter. fromJson uses a bit mask to record
 * whether the key appeared. If it did, the constructor is called directly. Otherwise a reflected
 * defaults constructor is used, so the class's own default value applies.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class FeedBackFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedBackForm>() {
  /**
   * selectName returns 0 for the one known key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedbackReasons")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "feedbackReasons")

  @Volatile
  private var constructorRef: Constructor<FeedBackForm>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "FeedBackForm" + ")"

  override fun fromJson(reader: JsonReader): FeedBackForm {
    var feedbackReasons: String? = null
    // Every bit starts set. Bit 0 is cleared once feedbackReasons is read, even when its value is
    // null.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          feedbackReasons = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1.inv())
          `mask0` = `mask0` and 0x01.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"feedbackReasons":null}, bit 0 is cleared and the mask is 0xfffffffe, so null is passed
    // directly. For {}, the mask stays -1 and the reflective path runs.
    return if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FeedBackForm(
          feedbackReasons = feedbackReasons,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FeedBackForm> = this.constructorRef ?:
          FeedBackForm::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a trailing null marker let the constructor use the default for each parameter
      // whose bit is still set.
      localConstructor.newInstance(
          feedbackReasons,
          `mask0`,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedBackForm?) {
    // Null values are rejected here, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedbackReasons")
    nullableStringAdapter.toJson(writer, value_.feedbackReasons)
    writer.endObject()
  }
}
