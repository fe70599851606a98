/*
 * Maps LinkBankAccount to and from a JSON object with two nullable fields, bankAccount and errors.
 * fromJson fills them in whatever order the keys arrive and hands each nested object to
 * TypenameWithErrorFragmentAdapter or ErrorTypenameAdapter through obj(true), which buffers the
 * object before it is read. toJson writes bankAccount and then errors through the same wrapped
 * adapters.
 */
package app.graphql.adapter

import app.graphql.LinkBankAccountMutation.BankAccount
import app.graphql.LinkBankAccountMutation.Error
import app.graphql.LinkBankAccountMutation.LinkBankAccount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BankAccountErrorsAdapter : Adapter<LinkBankAccount> {
    /**
     * The position of each key in this list is the number matched by the when in fromJson, so
     * reordering the list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("bankAccount", "errors")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LinkBankAccount {
        var bankAccount: BankAccount? = null
        var errors: List<Error>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    bankAccount =
                        TypenameWithErrorFragmentAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)

                // ErrorTypenameAdapter calls reader.rewind() and reads each error object twice,
                // which needs the buffered copy that obj(true) makes.
                1 ->
                    errors =
                        ErrorTypenameAdapter.obj(true).list().nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return LinkBankAccount(
            bankAccount = bankAccount,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LinkBankAccount,
    ) {
        writer.name("bankAccount")
        TypenameWithErrorFragmentAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.bankAccount,
        )
        writer.name("errors")
        ErrorTypenameAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.errors)
    }
}
