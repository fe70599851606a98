package app.data.adapters

import app.graphql2.PartnerTagsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferTagsQuery

/**
 * Same shape as OfferFragmentAdapter, for SharedUser. "__typename" is read by name; the rest goes
 * through PartnerTagsAdapter.
 */
object SubmissionFragmentAdapter : b_2<PartnerOfferTagsQuery.SharedUser> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferTagsQuery.SharedUser {
    var _typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep m0 between the name loop and PartnerTagsAdapter.a, which reads from the same reader.
    reader.m0()

    val _tagConnectionFragment = PartnerTagsAdapter.a(reader, customScalarAdapters)

    // A missing "__typename" makes the !! throw.
    return PartnerOfferTagsQuery.SharedUser(
      typename = _typename!!,
      partnerOfferTagsConnectionFragment = _tagConnectionFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PartnerOfferTagsQuery.SharedUser) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    val fragment = value.partnerOfferTagsConnectionFragment
    PartnerTagsAdapter.b(writer, customScalarAdapters, fragment)
  }
}
