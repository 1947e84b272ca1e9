/*
 * Converts StoreServiceQuestionAnswerRequest to and from a JSON object whose only recognized key
 * is "description", holding an array. Per-element conversion is delegated to a list adapter
 * obtained once from the Moshi instance at construction. Reading walks the object's names, keeps
 * the last "description" value and skips every other key; writing emits exactly that one key.
 */
package com.fenrelia.consumer.data.remote.requests

import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreServiceQuestionAnswerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreServiceQuestionAnswerRequest>() {

    /**
     * Index 0 from selectName stands for "description", matching the first when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val listOfServiceQuestionAnswersAdapter: JsonAdapter<List<ServiceQuestionAnswers>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ServiceQuestionAnswers::class.java
            ), emptySet(), "description"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreServiceQuestionAnswerRequest)"
    }

    override fun fromJson(reader: JsonReader): StoreServiceQuestionAnswerRequest {
        var descriptionList: List<ServiceQuestionAnswers>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails at construction
                // below; a repeated key overwrites the earlier list.
                0 -> descriptionList = listOfServiceQuestionAnswersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                else -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"other":1}, descriptionList stays null, so missingProperty is thrown.
        return StoreServiceQuestionAnswerRequest(
            descriptionList
                ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreServiceQuestionAnswerRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        listOfServiceQuestionAnswersAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

}
