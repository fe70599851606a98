/*
 * Converts SurveyFragment.PotentialRewardTotal to and from JSON. fromJson makes two passes over
 * one object: first it picks out __typename, then it rewinds so PotentialRewardTotalAdapter can
 * parse the same fields. toJson writes __typename and then delegates the rest of the object to
 * that adapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OnLayoutAdapter : Adapter<SurveyFragment.PotentialRewardTotal> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyFragment.PotentialRewardTotal {
      var typename: String? = null
      while (true) {
        // A "__typename" key maps to index 0 and is read as a string; any other result stops the
        // scan.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, PotentialRewardTotalAdapter would start after the fields already
      // consumed by the scan.
      reader.rewind()
      val potentialRewardTotalFragment = PotentialRewardTotalAdapter.fromJson(reader, customScalarAdapters)

      // typename!! throws when the object had no __typename key.
      return SurveyFragment.PotentialRewardTotal(
        __typename = typename!!,
        potentialRewardTotalFragment = potentialRewardTotalFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyFragment.PotentialRewardTotal) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PotentialRewardTotalAdapter.toJson(writer, customScalarAdapters, value.potentialRewardTotalFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    const val ADAPTER_VERSION: Int = 8
  }
