/*
 * Defines the Withdrawal GraphQL mutation: an instance wraps one CreateWithdrawalInput, takes its
 * query text from the companion, writes its variables through ProfileInputAdapter2 and decodes the
 * reply with CreateWithdrawalMutationAdapter into Data, CreateWithdrawal, Transaction and Error.
 * It has the same immutable, stateless shape as BidResponseMutation.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.TransactionFragment
import app.graphql.adapter.CreateWithdrawalMutationAdapter
import app.graphql.adapter.ProfileInputAdapter2
import app.graphql.input.CreateWithdrawalInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class WithdrawalMutation(
    val input: CreateWithdrawalInput
) : Mutation<WithdrawalMutation.Data> {
    override fun document(): String = DocumentHolder.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "Withdrawal"

    /**
     * Fixed string returned as-is, not derived from document() at run time.
     */
    override fun id(): String = "f54fa24a6381b173f33b88e10b931f5f35f618809ec42ed1b7d12debc12e38a3"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands the whole mutation, not just input, to ProfileInputAdapter2, which writes the
        // variables object.
        ProfileInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = CreateWithdrawalMutationAdapter.obj()

    companion object DocumentHolder {
        // TransactionFragment and ErrorFragment are defined after the operation because both are
        // spread in it; ${'$'}input again yields a literal $input in the sent text.
        fun document(): String =
            "mutation Withdrawal(${'$'}input: CreateWithdrawalInput!) { createWithdrawal(input: ${'$'}input) { transaction { __typename ...TransactionFragment } errors { __typename ...ErrorFragment } } }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status explainer tag subtag title updatedAt }  fragment ErrorFragment on Error { message path }"
    }

    data class Data(
        val createWithdrawal: CreateWithdrawal?
    ) : Mutation.Data

    /**
     * Both fields are nullable, so a reply may carry a transaction, errors, both or neither.
     */
    data class CreateWithdrawal(
        val transaction: Transaction?,
        val errors: List<Error>?
    )

    /**
     * Pairs the non-null __typename with the TransactionFragment fields such as amount, status and
     * title.
     */
    data class Transaction(
        val __typename: String,
        val transactionFragment: TransactionFragment
    )

    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
    )
}
