package app.graphql.adapter

import app.data.graphql.ReferralAdapter
import app.graphql.ReferralQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MemberFragmentAdapter : Adapter<ReferralQuery.Referral> {
  private val fieldNames: List<String> = listOf("__typename")

  /**
   * __typename is taken first, then rewind() restarts the object for ReferralAdapter.
   * ReferralAdapter wraps this adapter in obj(true), which supplies the rewindable reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralQuery.Referral {
    var typename: String? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    val referralFragment = ReferralAdapter.fromJson(reader, customScalarAdapters)
    // Throws NullPointerException if __typename was absent.
    val typename_ = typename!!
    return ReferralQuery.Referral(
      __typename = typename_,
      referralFragment = referralFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ReferralQuery.Referral) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields share the object with __typename.
    ReferralAdapter.toJson(writer, customScalarAdapters, value.referralFragment)
  }
}
