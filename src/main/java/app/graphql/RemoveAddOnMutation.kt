package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.DepositInputAdapter2
import app.graphql.adapter.RemoveAddonAdapter
import app.graphql.input.RemoveAddonInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class RemoveAddOnMutation(val input: RemoveAddonInput) : b0_2<RemoveAddOnMutation.Data> {
    override fun a(writer: g_2, customScalarAdapters: p_2) {
        DepositInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun b(): b_2<Data> = d_2.d(RemoveAddonAdapter, false, 1, null)

    override fun c(): String = query

    override fun id(): String = "eee016c2dd65f760726f7c65f3403b3253414ea542004961a00f4cc47c6c7461"

    override fun name(): String = "RemoveAddOn"

    data class RemoveAddOn(
        val errors: List<Error>?,
    ) {
        /**
         * Prints RemoveAddon, matching the schema field's casing rather than the class name
         * RemoveAddOn.
         */
        override fun toString(): String = "RemoveAddon(errors=$errors)"
    }

    data class Data(
        val removeAddon: RemoveAddOn?,
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(removeAddon=$removeAddon)"
    }

    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
    ) {
        override fun toString(): String = "Error(__typename=$__typename, errorFragment=$errorFragment)"
    }

    companion object {
        /**
         * ${'$'} produces a literal dollar sign, so the GraphQL variable $input is not read as a
         * Kotlin template. ErrorFragment is defined in the same string because the selection
         * spreads it.
         */
        val query: String =
            "mutation RemoveAddOn(${'$'}input: RemoveAddonInput!) { removeAddon(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
    }
}
