/*
 * Converts the createUserFeatureOptIn payload of UserFeatureOptInMutation, pairing an optional
 * userFeatureOptIn object decoded by TypedPaymentAdapter with an optional errors list decoded
 * element by element by TypenameNodeAdapter. CreateUserFeatureOptInDataAdapter calls it
 * unbuffered, while both inner objects are buffered.
 */
package app.graphql.adapter

import app.graphql.UserFeatureOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFeatureOptInPayloadAdapter: Adapter<UserFeatureOptInMutation.CreateUserFeatureOptIn> {
  private val RESPONSE_NAMES: List<String> = listOf("userFeatureOptIn", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeatureOptInMutation.CreateUserFeatureOptIn {
    var _userFeatureOptIn: UserFeatureOptInMutation.UserFeatureOptIn? = null
    var _errors: List<UserFeatureOptInMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _userFeatureOptIn = NullableAdapter(ObjectAdapter(TypedPaymentAdapter, true)).fromJson(reader,
            customScalarAdapters)
        // The list may be null or absent, but its entries are not wrapped in NullableAdapter, so
        // each must be an object.
        1 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(TypenameNodeAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields stay null if missing, so a response carrying neither key still produces a
    // payload with two nulls.
    return UserFeatureOptInMutation.CreateUserFeatureOptIn(
      userFeatureOptIn = _userFeatureOptIn,
      errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeatureOptInMutation.CreateUserFeatureOptIn) {
    writer.name("userFeatureOptIn")
    NullableAdapter(ObjectAdapter(TypedPaymentAdapter, true)).toJson(writer, customScalarAdapters, value.userFeatureOptIn)
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(TypenameNodeAdapter, true))).toJson(writer, customScalarAdapters,
        value.errors)
  }
}
