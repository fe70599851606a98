package app.graphql.adapter

import app.graphql.AddDataContainersQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * The addDataContainers list itself is required, while each element in it may be null.
 */
object AddDataContainersDataAdapter: b_2<AddDataContainersQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("addDataContainers")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      AddDataContainersQuery.Data {
    var _addDataContainers: List<AddDataContainersQuery.AddDataContainer?>? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _addDataContainers =
          d_2.a(d_2.b(d_2.c(TypenameFragmentAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if addDataContainers never appeared in the response.
    return AddDataContainersQuery.Data(
      addDataContainers = _addDataContainers!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: AddDataContainersQuery.Data) {
    writer.r0("addDataContainers")
    d_2.a(d_2.b(d_2.c(TypenameFragmentAdapter, true))).b(writer, customScalarAdapters,
        value.addDataContainers)
  }
}
