/*
 * Converts JSON objects with the keys content, size, totalElements, totalPages and number into
 * PageMetaData<T> and back, for the one element type T given at construction. Reading stores each
 * key's value in a local and records which keys appeared in a bit mask. It then calls either the
 * primary constructor or a cached synthetic constructor that fills absent properties with their
 * defaults. Writing always emits all five keys in a fixed order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class PageMetaDataJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PageMetaData<T>>() {
    init {
        // Moshi passes one Type per type parameter. With exactly one, types[0] is the element type
        // used to build List<T> below, and any other count fails at construction with
        // IllegalArgumentException.
        require(types.size == 1) {
                "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
            }
    }

    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for content through 4 for number, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "size",
        "totalElements", "totalPages", "number")

    private val listAdapter: JsonAdapter<List<T>?> = moshi.adapter<List<T>?>(Types.newParameterizedType(List::class.java, types[0]),
        kotlin.collections.emptySet(), "content")

    /**
     * One nullable boxed-Int adapter serves size, totalPages and number.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        kotlin.collections.emptySet(), "size")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        kotlin.collections.emptySet(), "totalElements")

    /**
     * Filled on first use by a read that lacked a key. It is volatile so other threads see the
     * cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PageMetaData<T>>? = null

    /**
     * 34 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PageMetaData").append(')') }

    override fun fromJson(reader: JsonReader): PageMetaData<T> {
        var content: List<T>? = null
        var size: Int? = null
        var totalElements: Long? = null
        var totalPages: Int? = null
        var number: Int? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask = 0b11111111111111111111111111111111.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
            // does not change.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the constructor
                    // default instead of falling back to it.
                    content = listAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111111110.toInt()
                }
                1 -> {
                    size = intAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111111101.toInt()
                }
                2 -> {
                    totalElements = longAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111111011.toInt()
                }
                3 -> {
                    totalPages = intAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111110111.toInt()
                }
                4 -> {
                    number = intAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111101111.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key was seen. For example, JSON with only content
        // and size leaves the mask at ...11111100, so the else branch runs.
        return if (mask == 0b11111111111111111111111111100000.toInt()) {
            PageMetaData<T>(content, size, totalElements, totalPages, number)
        } else {
            // The Kotlin synthetic defaults constructor takes the five values, the int mask and a
            // marker, and substitutes the default for each parameter whose bit is set.
            val localConstructor: Constructor<PageMetaData<T>> = this.constructorRef
                ?: (PageMetaData::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PageMetaData<T>>)
                    .also { this.constructorRef = it }
            // Absent fields are passed as null here but are ignored because their mask bits are
            // set; the trailing null fills the marker slot.
            localConstructor.newInstance(content, size, totalElements, totalPages, number,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PageMetaData<T>?) {
        // A null page is rejected here; callers that want null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written even when a value is null; null values go through the same
        // adapters.
        writer.name("content")
        listAdapter.toJson(writer, value_.content)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("totalElements")
        longAdapter.toJson(writer, value_.totalElements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
