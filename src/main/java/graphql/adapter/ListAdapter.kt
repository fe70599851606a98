package graphql.adapter

import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Must read and write the same way: l before the items and i after them, on both reader and
 * writer.
 */
internal class ListAdapter<T>(private val wrappedAdapter: b_2<T>) : b_2<List<T>> {

  override fun a(reader: f_2, customScalarAdapters: p_2): List<T> {
    reader.l()
    val result = mutableListOf<T>()
    // An empty input gives an empty list; each item is read by the wrapped adapter.
    while (reader.hasNext()) {
      result.add(wrappedAdapter.a(reader, customScalarAdapters))
    }
    reader.i()
    return result
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: List<T>) {
    writer.l()
    value.forEach { wrappedAdapter.b(writer, customScalarAdapters, it) }
    writer.i()
  }
}
