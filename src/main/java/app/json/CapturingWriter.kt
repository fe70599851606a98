/*
 * Wraps another JsonWriter and forwards every call to it unchanged, except for JsonValue values.
 * Those are not written; each one is stored in values under the writer's current path, and a null
 * is written in its place. After serialization, values maps each such path to the value it
 * displaced, in the order the values were met.
 */
package app.json

import graphql.adapter.JsonValue
import json.JsonNumber
import json.JsonWriter
import java.io.IOException

internal class CapturingWriter(private val wrappedWriter: JsonWriter) : JsonWriter {
    /**
     * Keys are path strings from the wrapped writer. A second JsonValue at the same path replaces
     * the first but keeps the first one's position in iteration order.
     */
    val values: MutableMap<String, JsonValue> = LinkedHashMap()

    override fun value(value: Boolean) = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: Double) = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: String) = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: Int) = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: Long) = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: JsonNumber) = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: JsonValue) = apply {
        // Keeps the value under the current path and writes null in its place
        values[wrappedWriter.path()] = value
        // The path is read before this call because writing the null can move the path on to the
        // next slot.
        wrappedWriter.nullValue()
    }

    override fun name(name: String) = apply {
        wrappedWriter.name(name)
    }

    override fun obj() = apply {
        wrappedWriter.obj()
    }

    override fun endObject() = apply {
        wrappedWriter.endObject()
    }

    override fun nullValue() = apply {
        wrappedWriter.nullValue()
    }

    override fun beginArray() = apply {
        wrappedWriter.beginArray()
    }

    override fun endArray() = apply {
        wrappedWriter.endArray()
    }

    override fun path() = wrappedWriter.path()

    @Throws(IOException::class)
    override fun close() {
        wrappedWriter.close()
    }
}
