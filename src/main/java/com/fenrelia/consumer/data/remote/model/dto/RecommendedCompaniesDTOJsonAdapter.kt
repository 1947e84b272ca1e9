/*
 * Converts RecommendedCompaniesDTO to and from a JSON object whose data key holds an array of
 * RecommendedCompanies, next to the status, message and code strings. The message key is stored in
 * the error property. fromJson reads keys in any order and tracks which were present in a bitmask.
 * If all four were present, it calls the normal constructor; otherwise it uses the reflected
 * defaults constructor, which is cached after first use. toJson emits all four keys in a fixed
 * order.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.RecommendedCompanies
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedCompaniesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedCompaniesDTO>() {
    /**
     * The when branches in fromJson rely on these indices, from 0 for data to 3 for code, so the
     * order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi knows the element type,
     * which a plain List class would not carry.
     */
    private val nullableListOfRecommendedCompaniesAdapter: JsonAdapter<List<RecommendedCompanies>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedCompanies::class.java), emptySet(),
            "data")

    /**
     * Shared by status, message and code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Filled lazily the first time a key is missing. Racing threads may each resolve it, which
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendedCompaniesDTO>? = null

    /**
     * 45 characters: 21 for the prefix, 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RecommendedCompaniesDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendedCompaniesDTO {
        var data: List<RecommendedCompanies>? = null
        var status: String? = null
        var message: String? = null
        var code: String? = null
        // Every key read clears one low bit, so a complete object leaves 0xfffffff0. An explicit
        // JSON null clears the bit too, and a duplicate key replaces the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfRecommendedCompaniesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // An unrecognised key is dropped together with its value, which may be a
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask == 0xfffffff0.toInt()) {
            return RecommendedCompaniesDTO(
                data = data,
                status = status,
                error = message,
                code = code
            )
        } else {
            // The reflected signature uses the erased List class. It is followed by the int mask,
            // whose set bits select defaults, and the marker type, which receives null. Since
            // every default in RecommendedCompaniesDTO is null, a missing key ends up null just
            // like an explicit JSON null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                (RecommendedCompaniesDTO::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            return localConstructor.newInstance(
                data,
                status,
                message,
                code,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedCompaniesDTO?) {
        // Null input throws instead of producing JSON null; the caller must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The error property goes out under the message key, mirroring how fromJson reads it.
        writer.name("data")
        nullableListOfRecommendedCompaniesAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
