/*
 * Converts a SurveyFragment.Partner to and from JSON. fromJson reads __typename, rewinds, and lets
 * PartnerFragmentAdapter read the same object's fields. toJson writes __typename, then the
 * fragment's fields, into the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LayoutNodeAdapter : Adapter<SurveyFragment.Partner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyFragment.Partner {
      var typename: String? = null
      while (true) {
        // selectName returns the key's index in RESPONSE_NAMES, so "__typename" gives 0; any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of the current object, so the fragment adapter sees every
      // field again.
      reader.rewind()
      val partnerFragment = PartnerFragmentAdapter.fromJson(reader, customScalarAdapters)

      // If __typename is absent, typename stays null and the !! throws.
      return SurveyFragment.Partner(
        __typename = typename!!,
        partnerFragment = partnerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyFragment.Partner) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PartnerFragmentAdapter.toJson(writer, customScalarAdapters, value.partnerFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    const val ADAPTER_VERSION: Int = 8
  }
