package graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes its values to a JSON writer.
 */
interface DataWriter<D> {
  /**
   * Implementations write into the given writer; toMap supplies a fresh one.
   */
  fun write(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters)

  class MapData(val valueMap: Map<String, Any?>)
}
