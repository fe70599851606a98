package offers

import app.data.adapters.SharedUserRefAdapter
import app.graphql2.PartnerOfferTagsFragment
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class PartnerOfferTagsQuery : i0_2<PartnerOfferTagsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): String = "PartnerOfferTags"

  /**
   * Nothing is written because the document declares no variables.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2): Unit {
  }

  override fun b(): b_2<PartnerOfferTagsQuery.Data> = d_2.d(SharedUserRefAdapter, false, 1, null)

  /**
   * With no fields, every instance equals every other. hashCode comes from the class alone, so it
   * stays consistent with equals.
   */
  override fun equals(other: Any?): Boolean = other is PartnerOfferTagsQuery

  override fun hashCode(): Int = PartnerOfferTagsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "30ed40398fcd3cd4373efa2b272e8d9fb6abd9238afcc94efd30a7999899f909"

    val QUERY_DOCUMENT: String
      get() = "query PartnerOfferTags { sharedUser { __typename ...PartnerOfferTagsConnectionFragment } }  fragment PartnerOfferTagFragment on PartnerOfferTag { id name priorityOrder }  fragment PartnerOfferTagsConnectionFragment on SharedUser { myPartnerTags { nodes { __typename ...PartnerOfferTagFragment } } }"
  }

  data class Data(
    val sharedUser: SharedUser?,
  ) : i0_2.a_2

  data class SharedUser(
    val __typename: String,
    val partnerOfferTagsConnectionFragment: PartnerOfferTagsFragment,
  )
}
