/*
 * Converts Service objects to and from JSON objects for Moshi. fromJson reads keys by their
 * position in options and hands each value to one of three shared nullable adapters, recording in
 * mask0 which keys appeared. When all seven keys were present it calls the Service constructor
 * directly; otherwise it builds the object through a reflected defaults constructor cached in
 * constructorRef. toJson writes the same seven keys in the same order.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Service>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url",
        "coverImageUriTemplate", "uname", "connection", "connectionStrategy")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "connection")

    @Volatile
    private var constructorRef: Constructor<Service>? = null

    /**
     * Capacity 29 is the exact length of the result: 21 for the prefix, 7 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Service").append(')')
    }

    public override fun fromJson(reader: JsonReader): Service {
        var id: Long? = null
        var name: String? = null
        var url:String? = null
        var coverImageUriTemplate:String? = null
        var uname:String? = null
        var connection:Int? = null
        var connectionStrategy:String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Bit n matches options index n, from bit 0 for id up to bit 6 for
                    // connectionStrategy.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    coverImageUriTemplate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    uname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    connection = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    connectionStrategy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 gives 0xffffff80. For example, JSON with only id and
        // name leaves 0xfffffffc, which fails this test.
        if (mask0 == 0xffffff80.toInt()) {
            return Service(
                    id = id,
                    name = name,
                    url = url,
                    coverImageUriTemplate = coverImageUriTemplate,
                    uname = uname,
                    connection = connection,
                    connectionStrategy = connectionStrategy
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<Service> = this.constructorRef
                ?: Service::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing arguments follow Kotlin's defaults-constructor layout: first the bit mask,
        // whose set bits tell Service to use the default for that parameter, then a null marker. A
        // key that was present, even with a JSON null, keeps its read value instead of the
        // default.
        return localConstructor.newInstance(
                id,
                name,
                url,
                coverImageUriTemplate,
                uname,
                connection,
                connectionStrategy,
                mask0,
                null
        )
    }

    /**
     * A null Service is rejected outright, and wrapping the adapter with nullSafe() is the way to
     * write null. Every property name is written in options order, and whether null values
     * actually appear depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: Service?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("coverImageUriTemplate")
        nullableStringAdapter.toJson(writer, value.coverImageUriTemplate)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value.uname)
        writer.name("connection")
        nullableIntAdapter.toJson(writer, value.connection)
        writer.name("connectionStrategy")
        nullableStringAdapter.toJson(writer, value.connectionStrategy)
        writer.endObject()
    }
}
