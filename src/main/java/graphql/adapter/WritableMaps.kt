package graphql.adapter

import graphql.adapter.p_2
import l8.i_2

/**
 * Runs write between h and m on a new i_2 writer and returns the result of g cast to a
 * string-keyed map.
 */
fun <D> DataWriter<D>.toMap(customScalarAdapters: p_2): DataWriter.MapData {
  val jsonWriter = i_2()
  jsonWriter.h()
  write(jsonWriter, customScalarAdapters)
  jsonWriter.m()
  @Suppress("UNCHECKED_CAST")
  return DataWriter.MapData(jsonWriter.g() as Map<String, Any?>)
}
