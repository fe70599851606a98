/*
 * Defines the RemoveAddOn GraphQL mutation for Apollo, built around one RemoveAddonInput sent as
 * the input variable. DepositInputAdapter2 writes that variable from the mutation object, and
 * RemoveAddonAdapter turns the response into Data. The result exposes only an optional list of
 * errors, each carrying a typename and an ErrorFragment with message and path.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.DepositInputAdapter2
import app.graphql.adapter.RemoveAddonAdapter
import app.graphql.input.RemoveAddonInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Equality and hashing come from the data class, so they depend only on input.
 */
data class RemoveAddOnMutation(val input: RemoveAddonInput) : Mutation<RemoveAddOnMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables are written by DepositInputAdapter2, which is given the mutation itself.
        DepositInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(RemoveAddonAdapter, false)

    override fun document(): String = query

    override fun id(): String = "eee016c2dd65f760726f7c65f3403b3253414ea542004961a00f4cc47c6c7461"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "RemoveAddOn"

    data class RemoveAddOn(
        val errors: List<Error>?,
    ) {
        override fun toString(): String = "RemoveAddon(errors=$errors)"
    }

    /**
     * removeAddon is nullable, so callers must handle a missing result as well as a null errors
     * list.
     */
    data class Data(
        val removeAddon: RemoveAddOn?,
    ) : Mutation.Data {
        override fun toString(): String = "Data(removeAddon=$removeAddon)"
    }

    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
    ) {
        override fun toString(): String = "Error(__typename=$__typename, errorFragment=$errorFragment)"
    }

    companion object {
        val query: String =
            "mutation RemoveAddOn(${'$'}input: RemoveAddonInput!) { removeAddon(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
    }
}
