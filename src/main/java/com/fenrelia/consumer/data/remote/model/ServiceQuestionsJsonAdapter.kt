/*
 * Reads and writes ServiceQuestions as a JSON object with the keys question, uname, description
 * and options, passing each value to a nested adapter for its type. fromJson records in a bitmask
 * which keys appeared. If all four appeared it calls the constructor directly; otherwise it uses a
 * cached reflective constructor that fills the missing ones from their declared defaults. toJson
 * writes the four keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link ServiceQuestions}.
 */
public class ServiceQuestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceQuestions>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question", "uname",
      "description", "options")

  private val nullableQuestionsAdapter: JsonAdapter<Questions?> =
      moshi.adapter(Questions::class.java, emptySet(), "question")

  /**
   * One instance serves both uname and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uname")

  private val nullableListOfOptionsAdapter: JsonAdapter<List<Options>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Options::class.java), emptySet(),
      "options")

  /**
   * Set the first time an object arrives with a key missing, then reused. Threads that race here
   * may each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceQuestions>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ServiceQuestions").append(')') }

  override fun fromJson(reader: JsonReader): ServiceQuestions {
    var question: Questions? = null
    var uname: String? = null
    var description: String? = null
    var options: List<Options>? = null
    // Starts with every bit set, and each key read clears its own bit: question is bit 0, uname
    // bit 1, description bit 2, options bit 3. A key whose value is JSON null still clears its
    // bit, so the null is kept rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          question = nullableQuestionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          options = nullableListOfOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when all four keys were seen. With only question and uname
    // the mask ends at 0xfffffffc, so the else branch runs with description and options left for
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      ServiceQuestions(
        question = question,
        uname = uname,
        description = description,
        options = options
      )
    } else {
      val localConstructor = this.constructorRef ?:
          ServiceQuestions::class.java.getDeclaredConstructor(Questions::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell the constructor which parameters to replace with defaults; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          question,
          uname,
          description,
          options,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is rejected rather than written as JSON null, and every field is passed to the
   * writer whether null or not.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceQuestions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("question")
    nullableQuestionsAdapter.toJson(writer, value_.question)

    writer.name("uname")
    nullableStringAdapter.toJson(writer, value_.uname)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("options")
    nullableListOfOptionsAdapter.toJson(writer, value_.options)

    writer.endObject()
  }
}
