/*
 * Converts between JSON objects and TransactionDetailsDTO values. In fromJson, each key is matched
 * through a fixed options table, data is handed to the TransactionDetail adapter and the other
 * three fields to one String adapter, and a mask records which keys appeared. In toJson, all four
 * keys are written in a fixed order. When any key is missing, the reflective defaults constructor
 * is found once, stored in constructorRef and reused.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.TransactionDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TransactionDetailsDTO].
 *
 * Each field that is read clears its bit in a mask that starts at `-1`. When
 * all four fields were present (`-16`) the primary constructor is called
 * directly; otherwise the synthetic defaults constructor is looked up
 * reflectively and given the mask, so missing fields take their declared
 * defaults.
 */
@Suppress("DEPRECATION")
class TransactionDetailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionDetailsDTO>() {

    /**
     * Positions 0 to 3 must line up with the when branches below. "message" is read into error,
     * not into a property named message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

    private val nullableTransactionDetailAdapter: JsonAdapter<TransactionDetail?> =
        moshi.adapter(TransactionDetail::class.java, emptySet(), "data")

    /**
     * The same adapter serves status, message and code. "status" is only the name under which it
     * is requested.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile lets a constructor cached on one thread be seen by others. A race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionDetailsDTO>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TransactionDetailsDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionDetailsDTO {
        var data_: TransactionDetail? = null
        var status_: String? = null
        var error_: String? = null
        var code_: String? = null
        // Example: if data, status and code arrive but message does not, mask ends as -1 and not
        // 1, 2 and 8, which is -12. Bit 4 is still set, so error takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = nullableTransactionDetailAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default.
                    error_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    code_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // For keys outside the options table, skipping only the name would leave the
                    // value to be read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The direct constructor is used only at -16, when all four low bits are cleared.
        // Otherwise the mask tells the defaults constructor which arguments to replace, with null
        // filling the marker slot.
        return if (mask == -16) TransactionDetailsDTO(data_, status_, error_, code_) else {
            (constructorRef ?: TransactionDetailsDTO::class.java.getDeclaredConstructor(
                TransactionDetail::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(data_, status_, error_, code_, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransactionDetailsDTO?) {
        // Null values are refused. Wrapping the adapter with nullSafe handles them instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order they arrived in.
        writer.name("data")
        nullableTransactionDetailAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
