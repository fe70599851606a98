/*
 * Describes a GraphQL query that reads the referral's reward criteria text; Apollo sends query()
 * and decodes the reply through ReferralAdapter2 into Data.
 */
package app.graphql

import app.graphql.adapter.ReferralAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Takes no variables, so serializeVariables() writes nothing.
 */
class ReferralRewardCriteriaDescription : Query<ReferralRewardCriteriaDescription.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ReferralAdapter2.obj()

  override fun id(): String = "dab29c70900a0ba95fd998584fb66f12727816691dcbdf3fcdc6c890429e9865"

  override fun document(): String = Document.query()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "ReferralRewardCriteriaDescription"

  companion object Document {
    /**
     * It has no variable definitions, which is consistent with the empty serializeVariables().
     */
    fun query(): String = "query ReferralRewardCriteriaDescription { referral { rewardCriteriaDescription } }"
  }

  /**
   * Every instance equals every other, since the query has no state; the class check rejects null
   * and other types.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      ReferralRewardCriteriaDescription::class.java

  /**
   * Returns the same value for every instance, matching equals().
   */
  override fun hashCode(): Int = ReferralRewardCriteriaDescription::class.hashCode()

  /**
   * referral may be null, while its rewardCriteriaDescription is declared non-null.
   */
  data class Data(
    val referral: Referral?,
  ) : Query.Data

  data class Referral(
    val rewardCriteriaDescription: String,
  )
}
