/*
 * Builds an InvestmentAccount from a "__typename" string plus a fragment that
 * PortfolioResponseAdapter parses from the same JSON object. fromJson therefore reads the object
 * twice: first for the type name, then again after a rewind for the fragment. toJson writes the
 * type name and then the fragment's fields into that one object.
 */
package app.graphql.adapter

import app.data.graphql.PortfolioResponseAdapter
import app.graphql.InvestmentAccountsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameDataAdapter : Adapter<InvestmentAccountsQuery.InvestmentAccount> {

  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentAccountsQuery.InvestmentAccount {
    var typename: String? = null
    // This pass reads through the whole object and skips every other key, leaving the reader at
    // the object's end.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // The reader passed in must support rewind, as the buffered reader from obj(true) does. A
    // plain streaming reader cannot go back.
    val responseFragment = PortfolioResponseAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws if the object had no "__typename".
    return InvestmentAccountsQuery.InvestmentAccount(typename!!,
        responseFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestmentAccountsQuery.InvestmentAccount
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields follow in the same object, without braces of their own, matching how
    // fromJson read them from one object.
    PortfolioResponseAdapter.toJson(writer, customScalarAdapters,
        value.investmentAccountFragment)
  }
}
