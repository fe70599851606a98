/*
 * Converts a UserFeatureOptInFragment to and from Apollo JSON as an object with two required
 * string fields, feature and userId, which are written in that order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFeatureAdapter : Adapter<UserFeatureOptInFragment> {
  private val fieldNames = listOf<String>("feature", "userId")

  const val version: Int = 8

  /**
   * Any index outside 0..1 ends the loop, and if feature or userId never appears, its !! throws
   * NullPointerException when the fragment is built.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeatureOptInFragment {
    var feature: String? = null
    var userId: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> feature = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserFeatureOptInFragment(
      feature = feature!!,
      userId = userId!!
    )
  }

  /**
   * Writes both names unconditionally, since neither field can be null in the fragment, and the
   * caller must open and close the surrounding object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFeatureOptInFragment,
  ) {
    writer.name("feature")
    StringAdapter.toJson(writer, customScalarAdapters, value.feature)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
