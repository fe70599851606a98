package graphql.adapter

import graphql.adapter.p_2
import l8.g_2

/**
 * Writes its values to a JSON writer.
 */
interface DataWriter<D> {
  /**
   * Implementations write into the given writer; toMap supplies a fresh one.
   */
  fun write(jsonWriter: g_2, customScalarAdapters: p_2)

  class MapData(val valueMap: Map<String, Any?>)
}
