/*
 * Decodes one active experiment entry of the user query. It reads __typename, rewinds to the start
 * of the object, and lets TestVariantAdapter parse the same fields into activeExperimentFragment.
 * toJson writes __typename followed by TestVariantAdapter's fields without opening an object
 * itself. Both directions therefore depend on the caller framing the object and, when reading,
 * allowing a rewind.
 */
package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.UserQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeatureFragmentAdapter : Adapter<UserQuery.ActiveExperiment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.ActiveExperiment {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    // This adapter reads only __typename itself; every other field of the entry comes from this
    // second pass.
    val activeExperimentFragment = TestVariantAdapter.fromJson(reader, customScalarAdapters)
    return UserQuery.ActiveExperiment(
      __typename = _typename!!,
      activeExperimentFragment = activeExperimentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.ActiveExperiment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Because __typename has already been written above, the fragment adapter's output lands after
    // it in the same object.
    TestVariantAdapter.toJson(writer, customScalarAdapters, value.activeExperimentFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
