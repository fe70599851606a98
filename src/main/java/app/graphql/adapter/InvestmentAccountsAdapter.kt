/*
 * Converts the user of InvestmentAccountsQuery between JSON and its model. The model holds a
 * nullable list of investment accounts and a required integer targetCashPercentage. Each account
 * object is handled by TypenameDataAdapter inside its own buffered obj wrapper, while the caller
 * opens and closes the outer object.
 */
package app.graphql.adapter

import app.graphql.InvestmentAccountsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InvestmentAccountsAdapter : Adapter<InvestmentAccountsQuery.User> {
    private val RESPONSE_NAMES = listOf("investmentAccounts", "targetCashPercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentAccountsQuery.User {
        var investmentAccounts: List<InvestmentAccountsQuery.InvestmentAccount>? = null
        // This variable is nullable only while reading, because the model needs a value, which is
        // checked when the object is built.
        var targetCashPercentage: Int? = null
        
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> investmentAccounts = TypenameDataAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // IntAdapter reads a plain number and has no null case, unlike the accounts list, which
          // passes through nullable().
          1 -> targetCashPercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
        return InvestmentAccountsQuery.User(
      investmentAccounts = investmentAccounts,
      targetCashPercentage = targetCashPercentage!!
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentAccountsQuery.User) {
        writer.name("investmentAccounts")
        TypenameDataAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.investmentAccounts)

        writer.name("targetCashPercentage")
        // The value is written as a bare integer, and the Int parameter means there is no null
        // form to produce.
        IntAdapter.toJson(writer, customScalarAdapters, value.targetCashPercentage)    }
}
