package graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonWriter

/**
 * Runs write between h and m on a new MapJsonWriter writer and returns the result of g cast to a
 * string-keyed map.
 */
fun <D> DataWriter<D>.toMap(customScalarAdapters: CustomScalarAdapters): DataWriter.MapData {
  val jsonWriter = MapJsonWriter()
  jsonWriter.h()
  write(jsonWriter, customScalarAdapters)
  jsonWriter.m()
  @Suppress("UNCHECKED_CAST")
  return DataWriter.MapData(jsonWriter.g() as Map<String, Any?>)
}
