/*
 * Maps the top-level data of ReferralQuery. Its single field is a nullable referral object, which
 * MemberFragmentAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql.ReferralQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ReferralAdapter : Adapter<ReferralQuery.Data> {
  private val fieldNames: List<String> = listOf("referral")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralQuery.Data {
    var referral: ReferralQuery.Referral? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // obj(true) buffers the referral object before MemberFragmentAdapter sees it, which lets
        // that adapter rewind after taking __typename. A JSON null gives a null referral without
        // calling it.
        0 -> referral = MemberFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ReferralQuery.Data(
      referral = referral
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ReferralQuery.Data) {
    // The referral key is always written, with a JSON null when referral is null.
    writer.name("referral")
    MemberFragmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.referral)
  }
}
