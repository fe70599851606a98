/*
 * Reads and writes InvestmentKYCUserDataFragment.InvestmentAccount as JSON holding only a required
 * id. ClientProfileAdapter wraps it in an unbuffered ObjectAdapter for each element of
 * investmentAccounts, which works because it reads its one field in a single pass and never
 * rewinds.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdOnlyAdapter : Adapter<InvestmentKYCUserDataFragment.InvestmentAccount> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentKYCUserDataFragment.InvestmentAccount {
    var id: String? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES; any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An account object without an id leaves id null, and the !! then throws NullPointerException.
    return InvestmentKYCUserDataFragment.InvestmentAccount(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestmentKYCUserDataFragment.InvestmentAccount,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
