/*
 * Maps the top-level data of the bank-account link mutation. Its one required field,
 * "linkBankAccount", is an object handled by BankAccountErrorsAdapter through an obj() wrapper
 * that supplies the nested braces.
 */
package app.graphql.adapter

import app.graphql.LinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object LinkBankAccountAdapter : Adapter<LinkBankAccountMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("linkBankAccount")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): LinkBankAccountMutation.Data {
    // Nullable only while parsing. It must be set by the time Data is built.
    var linkBankAccount: LinkBankAccountMutation.LinkBankAccount? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> linkBankAccount = BankAccountErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If the key never appeared, the !! throws NullPointerException instead of returning Data
    // without a result.
    return LinkBankAccountMutation.Data(
      linkBankAccount = linkBankAccount!!
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: LinkBankAccountMutation.Data
  ) {
    // Written without nullable(), since the model field is non-null.
    writer.name("linkBankAccount")
    BankAccountErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.linkBankAccount)
  }
}
