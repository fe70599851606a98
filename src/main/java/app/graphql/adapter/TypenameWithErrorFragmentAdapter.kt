/*
 * Reads a link-mutation bank account object in two passes. First it picks out "__typename", then
 * it rewinds and lets AccountAdapter read the fragment fields from the same object. The reader
 * must therefore be able to return to the start of the object. toJson writes __typename and then
 * lets AccountAdapter add its fields to that same object.
 */
package app.graphql.adapter

import app.data.graphql.AccountAdapter
import app.graphql.LinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithErrorFragmentAdapter : Adapter<LinkBankAccountMutation.BankAccount> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): LinkBankAccountMutation.BankAccount {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is non-null, so a JSON null __typename is not stored as null here.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object again, from its start
    reader.rewind()
    val bankAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required. If it was never found, the !! throws NullPointerException.
    return LinkBankAccountMutation.BankAccount(
      __typename = typename!!,
      bankAccountFragment = bankAccountFragment
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: LinkBankAccountMutation.BankAccount
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields sit beside __typename rather
    // than nested under a key.
    AccountAdapter.toJson(writer, customScalarAdapters, value.bankAccountFragment)
  }
}
