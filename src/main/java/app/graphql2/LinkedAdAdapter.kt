/*
 * Converts AdUnionFragment.OnNativeAd to and from JSON. fromJson first scans for __typename, then
 * rewinds and hands the whole object to AdFragmentAdapter. toJson writes __typename and lets
 * AdFragmentAdapter add its own keys alongside it.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkedAdAdapter : Adapter<AdUnionFragment.OnNativeAd> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdUnionFragment.OnNativeAd {
      var typename: String? = null
      while (true) {
        // Only index 0, the "__typename" key, is handled; any other selectName result breaks out
        // of the scan.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The scan above consumed fields, and the fragment adapter must start from the object's
      // first field to read its own keys.
      reader.rewind()
      val nativeAdFragment = AdFragmentAdapter.fromJson(reader, customScalarAdapters)

      // A response with no __typename makes the !! throw NullPointerException.
      return AdUnionFragment.OnNativeAd(
        __typename = typename!!,
        nativeAdFragment = nativeAdFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdUnionFragment.OnNativeAd) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AdFragmentAdapter.toJson(writer, customScalarAdapters, value.nativeAdFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    const val ADAPTER_VERSION: Int = 8
  }
