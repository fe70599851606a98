/*
 * Converts the UserFeatureOptIn result between JSON and its model. The model pairs __typename with
 * a fragment read by UserFeatureAdapter from the same JSON object. fromJson finds __typename in a
 * first pass, rewinds, and hands the whole object to UserFeatureAdapter. toJson writes __typename
 * and then the fragment's fields into one object, without nested braces.
 */
package app.graphql.adapter

import app.data.graphql.UserFeatureAdapter
import app.graphql.UserFeatureOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedPaymentAdapter : Adapter<UserFeatureOptInMutation.UserFeatureOptIn> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeatureOptInMutation.UserFeatureOptIn {
        var typename: String? = null
        
            // The loop continues while selectName returns 0, which only __typename does, and stops
            // at -1. Because the reader has then moved past the fields it read, the rewind that
            // follows is required.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // rewind works only on a reader that can go back to the object's start, such as the
        // buffered reader that obj(true) creates.
        val userFeatureOptInFragment = UserFeatureAdapter.fromJson(reader, customScalarAdapters)
        // If the object lacks __typename, typename!! throws NullPointerException.
        return UserFeatureOptInMutation.UserFeatureOptIn(
      __typename = typename!!,
      userFeatureOptInFragment = userFeatureOptInFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeatureOptInMutation.UserFeatureOptIn) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // UserFeatureAdapter writes its fields directly into the object that already holds
        // __typename, with no nested braces.
        UserFeatureAdapter.toJson(writer, customScalarAdapters, value.userFeatureOptInFragment)    }
}
