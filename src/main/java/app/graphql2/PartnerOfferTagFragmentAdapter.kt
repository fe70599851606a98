package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PartnerOfferTagFragmentAdapter : b_2<PartnerOfferTagFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerOfferTagFragment {
    var id: String? = null
    var name: String? = null
    var priorityOrder: Int? = null
    while (true) {
      // Branch indices are positions in FIELD_NAMES, so both must change together.
      when (reader.h1(FIELD_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> priorityOrder = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and name use !!, so a response lacking either throws NullPointerException, while
    // priorityOrder may stay null.
    return PartnerOfferTagFragment(
      id = id!!,
      name = name!!,
      priorityOrder = priorityOrder,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartnerOfferTagFragment,
  ) {
    // The same three names are written in FIELD_NAMES order.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("priorityOrder")
    d_2.k.b(writer, customScalarAdapters, value.priorityOrder)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "priorityOrder",
  )
}
