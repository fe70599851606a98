/*
 * Converts the query's response object, whose single field "user" may be null. The nested object
 * is handed to InvestmentAccountsAdapter through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.InvestmentAccountsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object UserAdapter2 : Adapter<InvestmentAccountsQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentAccountsQuery.Data {
    var user: InvestmentAccountsQuery.User? = null
    // Reads to the end of the object; unknown keys are skipped, and a repeated "user" replaces the
    // earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      user = InvestmentAccountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    // A missing key and a JSON null both produce Data with a null user; neither throws.
    return InvestmentAccountsQuery.Data(user)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      InvestmentAccountsQuery.Data) {
    writer.name("user")
    // A null user is written as JSON null under the "user" key.
    InvestmentAccountsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.user)
  }
}
