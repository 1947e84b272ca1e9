/*
 * Reads and writes ServiceQuestionDTO as a JSON object whose "data" key carries a list of
 * ServiceQuestions. The list goes through an adapter Moshi builds for the parameterized
 * List<ServiceQuestions> type. A one-bit mask records whether the key appeared. It then selects
 * either a direct constructor call or a cached reflective one that applies the property default.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ServiceQuestions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceQuestionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceQuestionDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built from List<ServiceQuestions> so each array element is decoded by the ServiceQuestions
     * adapter that Moshi resolves.
     */
    private val nullableListOfServiceQuestionsAdapter:
            JsonAdapter<List<ServiceQuestions>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
                                                                                            ServiceQuestions::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ServiceQuestionDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServiceQuestionDTO)"

    override fun fromJson(reader: JsonReader): ServiceQuestionDTO {
        var data: List<ServiceQuestions>? = null
        // -1 has all 32 bits set; clearing bit 0 marks "data" as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfServiceQuestionsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values, nested or not, are consumed so the loop
                    // stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one defaultable property, a fully read object leaves exactly 0xfffffffe; any other
        // value means "data" was missing.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ServiceQuestionDTO(
                    data
                    )
        } else {
            // The constructor looked up here takes (List, int, DefaultConstructorMarker); the
            // trailing null below is passed as the marker.
            val localConstructor: Constructor<ServiceQuestionDTO> = this.constructorRef ?:
            ServiceQuestionDTO::class.java.getDeclaredConstructor(List::class.java,
                                                                  Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    data,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ServiceQuestionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfServiceQuestionsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
