/*
 * Reads and writes ReferralRewardCriteriaDescription.Data, whose single field "referral" is an
 * optional nested object. NullableAdapter turns JSON null into Kotlin null and back. The
 * ObjectAdapter inside it opens and closes the object for ReferralCriteriaAdapter, which handles
 * the object's one string field.
 */
package app.graphql.adapter

import app.graphql.ReferralRewardCriteriaDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReferralAdapter2 : Adapter<ReferralRewardCriteriaDescription.Data> {
  private val RESPONSE_NAMES = listOf(
    "referral"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReferralRewardCriteriaDescription.Data {
    // A missing "referral" key leaves this null, which Data accepts without error, so an absent
    // field and a JSON null are read the same way.
    var referral: ReferralRewardCriteriaDescription.Referral? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> referral =
            NullableAdapter(ObjectAdapter(ReferralCriteriaAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ReferralRewardCriteriaDescription.Data(
      referral = referral
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReferralRewardCriteriaDescription.Data,
  ) {
    writer.name("referral")
    // Uses the same NullableAdapter(ObjectAdapter(..., false)) chain as the read, so change both sides together.
    NullableAdapter(ObjectAdapter(ReferralCriteriaAdapter, false)).toJson(writer, customScalarAdapters, value.referral)
  }
}
