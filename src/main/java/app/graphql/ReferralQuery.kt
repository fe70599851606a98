/*
 * Describes the Referral query, which takes no variables. ReferralAdapter reads the reply into
 * Data, whose nullable referral keeps its __typename beside ReferralFragment. The document also
 * bundles ReferralHistoryFragment, which ReferralFragment spreads for each history entry.
 */
package app.graphql

import app.data.graphql.ReferralFragment
import app.graphql.adapter.ReferralAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class ReferralQuery : Query<ReferralQuery.Data> {
  override fun adapter(): Adapter<Data> = ObjectAdapter(ReferralAdapter, false)

  /**
   * Writes nothing, since the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  override fun document(): kotlin.String = ReferralDocument.document

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): kotlin.String = "Referral"

  override fun id(): kotlin.String =
      "f12fbfe220f7468250ad136d73a9169bb657a2f412a31f35c10f8c79538184a3"

  data class Data(
    val referral: Referral?
  ) : Query.Data

  data class Referral(
    val __typename: kotlin.String,
    val referralFragment: ReferralFragment
  )

  /**
   * With no constructor arguments every instance holds the same state, so equality and hash rest
   * only on the runtime class, and any two ReferralQuery objects compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object ReferralDocument {
    val document: kotlin.String =
        "query Referral { referral { __typename ...ReferralFragment } }  fragment ReferralHistoryFragment on ReferralHistory { amount createdAt firstName lastName qualifiedAt rewardCriteria }  fragment ReferralFragment on Referral { code history { __typename ...ReferralHistoryFragment } referrerName rewardAmount rewardCriteria rewardCriteriaDescription }"
  }
}
