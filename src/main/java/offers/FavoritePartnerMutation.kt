/*
 * Defines the FavoritePartner GraphQL mutation for the Apollo runtime. Each instance carries one
 * FavoritePartnerInput, which serializeVariables writes out as the $input variable, and document
 * supplies the text the server runs. The response is parsed through ObjectAdapter into Data. Data
 * holds an optional favoritePartner result with a success flag and an optional errors list. Each
 * error keeps its __typename beside the fragment data, and that type name is how the fragment
 * tells ClientEventError apart from plain Error.
 */
package offers

import app.data.adapters.FavoritePartnerQueryAdapter
import app.data.adapters.PlacementInputAdapter
import app.graphql.types.FavoritePartnerInput
import app.graphql2.ClientEventUnionErrorsFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class FavoritePartnerMutation(val input: FavoritePartnerInput) : Mutation<FavoritePartnerMutation.Data> {

    override fun document(): String = Document.document()

    override fun id(): String = "5f77fd673936c28e8ce316621dc908634355893be7cf0e2e0f0b8a7ae50c5d24"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "FavoritePartner"

    /**
     * Passing false makes ObjectAdapter read unbuffered, so the wrapped adapter consumes fields in
     * the order they arrive.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(FavoritePartnerQueryAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PlacementInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val favoritePartner: FavoritePartnerMutation.FavoritePartner?,
    ) : Mutation.Data

    data class FavoritePartner(
        val success: Boolean?,
        val errors: List<Error>?,
    )

    data class Error(
        val __typename: String,
        val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment,
    )

    companion object Document {
        /**
         * Dollar signs are escaped so that Kotlin does not read $input as a string template. Every
         * fragment spread in the operation, including nested ones such as ClientEventFragment and
         * ErrorFragment, is defined later in the same string, as GraphQL requires.
         */
        fun document(): String = "mutation FavoritePartner(\$input: FavoritePartnerInput!) { favoritePartner(input: \$input) { success errors { __typename ...ClientEventUnionErrorsFragment } } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
    }
}
