/*
 * Describes a GraphQL query without variables that fetches the shared user's partner-offer tags,
 * each with an id, a name and a priority order. Having no variables, the class has no properties,
 * so equality is defined by hand. adapter() wraps SharedUserRefAdapter to parse the response into
 * Data.
 */
package offers

import app.data.adapters.SharedUserRefAdapter
import app.graphql2.PartnerOfferTagsFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class PartnerOfferTagsQuery : Query<PartnerOfferTagsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "PartnerOfferTags"

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  override fun adapter(): Adapter<PartnerOfferTagsQuery.Data> = ObjectAdapter(SharedUserRefAdapter, false)

  /**
   * Every instance equals every other and all share one hash code, so this stateless query behaves
   * like a data class with no properties.
   */
  override fun equals(other: Any?): Boolean = other is PartnerOfferTagsQuery

  override fun hashCode(): Int = PartnerOfferTagsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "30ed40398fcd3cd4373efa2b272e8d9fb6abd9238afcc94efd30a7999899f909"

    val QUERY_DOCUMENT: String
      get() = "query PartnerOfferTags { sharedUser { __typename ...PartnerOfferTagsConnectionFragment } }  fragment PartnerOfferTagFragment on PartnerOfferTag { id name priorityOrder }  fragment PartnerOfferTagsConnectionFragment on SharedUser { myPartnerTags { nodes { __typename ...PartnerOfferTagFragment } } }"
  }

  /**
   * sharedUser is null when the server returns no shared user.
   */
  data class Data(
    val sharedUser: SharedUser?,
  ) : Query.Data

  data class SharedUser(
    val __typename: String,
    val partnerOfferTagsConnectionFragment: PartnerOfferTagsFragment,
  )
}
