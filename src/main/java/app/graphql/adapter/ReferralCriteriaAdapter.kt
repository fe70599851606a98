/*
 * Reads and writes the referral object of ReferralRewardCriteriaDescription, which holds one
 * required string field, "rewardCriteriaDescription", handled by StringAdapter. ReferralAdapter2
 * wraps this adapter in ObjectAdapter, which supplies the surrounding braces, so this adapter
 * deals only with the field inside.
 */
package app.graphql.adapter

import app.graphql.ReferralRewardCriteriaDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds the single field "rewardCriteriaDescription" as a String, read and written through ListAdapter.
 */
object ReferralCriteriaAdapter : Adapter<ReferralRewardCriteriaDescription.Referral> {
  private val RESPONSE_NAMES = listOf(
    "rewardCriteriaDescription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReferralRewardCriteriaDescription.Referral {
    // Stays null if the key is absent, and rewardCriteriaDescription!! then throws
    // NullPointerException.
    var rewardCriteriaDescription: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rewardCriteriaDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReferralRewardCriteriaDescription.Referral(
      rewardCriteriaDescription = rewardCriteriaDescription!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReferralRewardCriteriaDescription.Referral,
  ) {
    // Written inside the object that ObjectAdapter has already opened.
    writer.name("rewardCriteriaDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.rewardCriteriaDescription)
  }
}
