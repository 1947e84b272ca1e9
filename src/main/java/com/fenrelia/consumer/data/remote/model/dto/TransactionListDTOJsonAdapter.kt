/*
 * Converts between JSON objects and TransactionListDTO, reading the keys data, status, message and
 * code and writing them back in that order. fromJson matches each key against a prebuilt options
 * table and decodes its value with one of two delegate adapters taken from the Moshi instance. For
 * every key it sees, it clears a bit in a mask. When all four keys were present it calls the plain
 * constructor; otherwise it calls a defaults constructor found by reflection and cached in a field
 * shared across calls, so omitted keys get the class's declared defaults. Unknown keys are
 * skipped.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.TransactionDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionListDTO>() {

    /**
     * The position of each name here is what selectName returns, so it must match the when
     * branches in fromJson: 0 is data, 1 status, 2 message, 3 code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "status",
        "message",
        "code"
    )

    private val nullableListOfTransactionDetailAdapter: JsonAdapter<List<TransactionDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TransactionDetail::class.java
            ),
            emptySet(),
            "data"
        )

    /**
     * Shared by status, message and code, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Filled lazily by the first fromJson call that misses a key; Volatile makes a value stored by
     * one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionListDTO>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter", '(', "TransactionListDTO", ')') }

    override fun fromJson(reader: JsonReader): TransactionListDTO {
        var data: List<TransactionDetail>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Starts with all bits set; bit 0 is cleared for data, bit 1 for status, bit 2 for
        // message, bit 3 for code. Example: with only data and code present, -1 and not 1 and not
        // 8 gives 0xfffffff6, so the defaults path runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfTransactionDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // A key not in options makes selectName return -1, and it is dropped together
                    // with its value, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the defaults constructor fills in the missing ones
        if (mask0 == 0xfffffff0.toInt()) {
            return TransactionListDTO(
                data,
                status,
                error,
                code
            )
        }
        val localConstructor: Constructor<TransactionListDTO> = constructorRef ?:
            TransactionListDTO::class.java.getDeclaredConstructor(MutableList::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The bits still set in mask0 tell the defaults constructor which arguments to replace
        // with their declared defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            data,
            status,
            error,
            code,
            mask0,
            null
        )
    }

    /**
     * Names all four keys in options order, taking the message value from the error property.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionListDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfTransactionDetailAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
