/*
 * Serializes the variables of SearchOfferQuery, which is its single query string, for sending with
 * the request; the adapter only writes and never reads.
 */
package app.data.adapters

import offers.SearchOfferQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OffersQueryInputAdapter : Adapter<SearchOfferQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchOfferQuery {
    // Calling fromJson always throws IllegalStateException, because these variables are never
    // parsed from a response.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchOfferQuery,
  ) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
  }
}
