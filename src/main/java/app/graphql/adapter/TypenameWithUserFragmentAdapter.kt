/*
 * Converts the FeatureOptIn object of UserFeatureOptInsQuery, made of a "__typename" string and a
 * fragment handled by UserFeatureAdapter. fromJson finds "__typename", rewinds the reader, and
 * lets UserFeatureAdapter parse the same object from its start. toJson writes "__typename" and
 * then the fragment's fields into one object.
 */
package app.graphql.adapter

import app.data.graphql.UserFeatureAdapter
import app.graphql.UserFeatureOptInsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object TypenameWithUserFragmentAdapter : Adapter<UserFeatureOptInsQuery.FeatureOptIn> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeatureOptInsQuery.FeatureOptIn {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, the fragment adapter would start after the keys already consumed. The
    // reader must therefore support rewinding, as a buffered one does.
    reader.rewind()
    val userFeatureOptInFragment = UserFeatureAdapter.fromJson(reader, customScalarAdapters)
    return UserFeatureOptInsQuery.FeatureOptIn(
      __typename = __typename!!,
      userFeatureOptInFragment = userFeatureOptInFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserFeatureOptInsQuery.FeatureOptIn) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow "__typename" in the output, the same order that fromJson reads them.
    UserFeatureAdapter.toJson(writer, customScalarAdapters, value.userFeatureOptInFragment)
  }
}

// endregion
