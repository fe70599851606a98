/*
 * Turns an adapter for one value into an adapter for a JSON array of such values, handing each
 * element to the wrapped adapter in order when reading and writing.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal class ListAdapter<T>(private val wrappedAdapter: Adapter<T>) : Adapter<List<T>> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T> {
    reader.beginArray()
    val result = mutableListOf<T>()
    // An empty array gives an empty list, since hasNext is false before endArray.
    while (reader.hasNext()) {
      result.add(wrappedAdapter.fromJson(reader, customScalarAdapters))
    }
    reader.endArray()
    return result
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<T>) {
    writer.beginArray()
    value.forEach { wrappedAdapter.toJson(writer, customScalarAdapters, it) }
    writer.endArray()
  }
}
