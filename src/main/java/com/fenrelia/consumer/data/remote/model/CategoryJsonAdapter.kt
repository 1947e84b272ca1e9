/*
 * Converts Category to and from a JSON object with the keys category and services, using the same
 * bit-mask scheme as AwardJsonAdapter. fromJson notes which keys appeared and picks either the
 * plain constructor or, through a cached reflective lookup, the default-argument one. toJson
 * writes both keys in order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    private val options = JsonReader.Options.of("category", "services")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "category")
    /**
     * services is read as a List of IdName, so each element goes through whatever adapter this
     * Moshi instance supplies for IdName.
     */
    private val nullableListOfIdNameAdapter = moshi.adapter<List<IdName>?>(
        Types.newParameterizedType(List::class.java, IdName::class.java), emptySet(), "services"
    )

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString() = "GeneratedJsonAdapter(Category)"

    override fun fromJson(reader: JsonReader): Category {
        var category: String? = null
        var services: List<IdName>? = null
        // A set bit marks a property that was absent from the JSON and needs its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { category = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { services = nullableListOfIdNameAdapter.fromJson(reader); mask = mask and 2.inv() }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared. If only category is present, mask is -3, and the
        // declared null default fills services.
        if (mask == -4) return Category(category, services)
        val ctor = constructorRef ?: Category::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return ctor.newInstance(category, services, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category"); nullableStringAdapter.toJson(writer, value_.category)
        writer.name("services"); nullableListOfIdNameAdapter.toJson(writer, value_.services)
        writer.endObject()
    }
}
