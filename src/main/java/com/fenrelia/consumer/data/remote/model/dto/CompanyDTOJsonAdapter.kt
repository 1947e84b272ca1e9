/*
 * Serialises CompanyDTO as a one-key JSON object whose "data" value is a CompanyPage, handled by
 * Moshi's own adapter for that type. fromJson expects a JSON object, ignores unknown keys, and
 * calls the direct constructor if "data" was read. Otherwise it uses a reflective defaults
 * constructor.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.CompanyPage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class CompanyDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableCompanyPageAdapter: JsonAdapter<CompanyPage?> =
        moshi.adapter(CompanyPage::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CompanyDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyDTO)"

    override fun fromJson(reader: JsonReader): CompanyDTO {
        var data: CompanyPage? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys need both calls: skipName drops the name, and skipValue drops
                    // its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = nullableCompanyPageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return CompanyDTO(
                data = data,
            )
        } else {
            val localConstructor: Constructor<CompanyDTO> =
                this.constructorRef ?: CompanyDTO::class.java.getDeclaredConstructor(
                    CompanyPage::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the page (null here, since the key was absent), mask0 of -1 with
            // bit 0 set, and null for the marker parameter.
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableCompanyPageAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
