/*
 * Decodes a bank account object of UnlinkBankAccountMutation in two passes: first it picks out
 * __typename, then it rewinds and lets AccountAdapter read the same object as bankAccountFragment.
 * Writing mirrors this, putting __typename and the fragment's fields into one JSON object.
 */
package app.graphql.adapter

import app.data.graphql.AccountAdapter
import app.graphql.UnlinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailTypenameAdapter: Adapter<UnlinkBankAccountMutation.BankAccount> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnlinkBankAccountMutation.BankAccount {
    var typename: String? = null
    // The loop ends as soon as selectName returns anything but 0, the only index RESPONSE_NAMES
    // offers.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.rewind()
    val _forwardingAdapterBankAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

    return UnlinkBankAccountMutation.BankAccount(
      __typename = typename!!,
      bankAccountFragment = _forwardingAdapterBankAccountFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlinkBankAccountMutation.BankAccount) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AccountAdapter.toJson(writer, customScalarAdapters, value.bankAccountFragment)
  }
}
