/*
 * Converts the User object of InvestmentKYCDataQuery, which pairs a "__typename" string with
 * fields read by ClientProfileAdapter. fromJson scans the object for "__typename", then rewinds
 * and lets ClientProfileAdapter read the same object again. toJson writes "__typename" and then
 * the fragment's fields into that one object.
 */
package app.graphql.adapter

import app.data.graphql.ClientProfileAdapter
import app.graphql.InvestmentKYCDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object TypenameBidFragmentAdapter : Adapter<InvestmentKYCDataQuery.User> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentKYCDataQuery.User {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // ClientProfileAdapter reads from the same reader only once the "__typename" loop ends. toJson
    // mirrors that order.
    reader.rewind()
    // Because of the rewind, the reader passed in must be able to return to the object's start, as
    // the buffered reader from ObjectAdapter with its flag true can. A missing "__typename" later
    // makes the double-bang throw.
    val investmentKYCUserDataFragment = ClientProfileAdapter.fromJson(reader, customScalarAdapters)
    return InvestmentKYCDataQuery.User(
      __typename = __typename!!,
      investmentKYCUserDataFragment = investmentKYCUserDataFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InvestmentKYCDataQuery.User) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ClientProfileAdapter.toJson(writer, customScalarAdapters, value.investmentKYCUserDataFragment)
  }
}

// endregion
