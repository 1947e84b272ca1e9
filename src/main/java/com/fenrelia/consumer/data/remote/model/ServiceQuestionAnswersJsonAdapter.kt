/*
 * Converts ServiceQuestionAnswers to and from a two-key JSON object, using one String adapter for
 * both properties. fromJson fails on a JSON null for either key, and after closing the object it
 * also fails on any key that never appeared. Unknown keys are skipped.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceQuestionAnswersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceQuestionAnswers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "question")

    /**
     * Capacity 44 matches the result's length: 21 for the prefix, 22 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ServiceQuestionAnswers").append(')')
    }

    public override fun fromJson(reader: JsonReader): ServiceQuestionAnswers {
        var question: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null is rejected here at once, with the property name and reader path; a
                // repeated key keeps its last value.
                0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                    "question", reader)
                1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                    "answer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a missing key is reported after the whole object has
        // been consumed.
        return ServiceQuestionAnswers(
                question = question ?: throw Util.missingProperty("question", "question", reader),
                answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
        )
    }

    /**
     * Writes question and then answer. A null value must be handled through nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: ServiceQuestionAnswers?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
}
