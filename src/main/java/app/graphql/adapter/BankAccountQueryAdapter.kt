/*
 * Maps BankAccountQuery.Data to and from a JSON object whose only field, bankAccount, is a
 * nullable object handled by TypenameWithFragmentAdapter.
 */
package app.graphql.adapter

import app.graphql.BankAccountQuery.BankAccount2
import app.graphql.BankAccountQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BankAccountQueryAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("bankAccount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        // Left null when the key is missing or holds JSON null, and Data is built with null in
        // both cases.
        var bankAccount: BankAccount2? = null

        while (true) {
            // Index 0 is the only match; any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    bankAccount =
                        TypenameWithFragmentAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Data(bankAccount = bankAccount)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("bankAccount")
        // obj(true) buffers the nested object, and nullable() writes JSON null when
        // value.bankAccount is null.
        TypenameWithFragmentAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.bankAccount,
        )
    }
}
