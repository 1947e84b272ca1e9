/*
 * Reads and writes RequestServiceQuestionForm as a JSON object whose only field,
 * serviceQuestionFormDTOList, must be a non-null array. fromJson scans keys, delegates the array
 * to a list adapter and skips unknown keys. It fails separately for a null value and for an absent
 * key.
 */
package com.fenrelia.consumer.data.remote.requests

import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RequestServiceQuestionFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestServiceQuestionForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceQuestionFormDTOList")

  /**
   * Built for the parameterized type List<ServiceQuestionAnswers>, so each element is parsed by
   * whatever adapter Moshi resolves for ServiceQuestionAnswers.
   */
  private val listOfServiceQuestionAnswersAdapter:
      JsonAdapter<List<ServiceQuestionAnswers>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ServiceQuestionAnswers::class.java), emptySet(), "serviceQuestionFormDTOList")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RequestServiceQuestionForm").append(')') }

  override fun fromJson(reader: JsonReader): RequestServiceQuestionForm {
    reader.beginObject()
    var serviceQuestionFormDTOListValue: List<ServiceQuestionAnswers>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, the last value wins.
        0 -> serviceQuestionFormDTOListValue =
            listOfServiceQuestionAnswersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serviceQuestionFormDTOList", "serviceQuestionFormDTOList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local stays null only when the key never appeared, since a null value already threw
    // above.
    return RequestServiceQuestionForm(
        serviceQuestionFormDTOList = serviceQuestionFormDTOListValue ?: throw
            Util.missingProperty("serviceQuestionFormDTOList", "serviceQuestionFormDTOList", reader)
    )
  }

  /**
   * A null form throws; wrapping the adapter with nullSafe() makes it write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: RequestServiceQuestionForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceQuestionFormDTOList")
    listOfServiceQuestionAnswersAdapter.toJson(writer, value_.serviceQuestionFormDTOList)
    writer.endObject()
  }
}
