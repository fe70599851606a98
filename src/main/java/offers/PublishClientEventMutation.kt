/*
 * Defines the PublishClientEvent GraphQL mutation for the Apollo runtime. The input is written out
 * as variables through PublishClientEventInputAdapter, and the response is read into Data through
 * PublishClientEventMutationAdapter. The operation text comes from the companion's document(). The
 * nested classes follow the response shape, with an optional publishClientEvent holding an
 * optional errors list and eventId.
 */
package offers

import app.data.adapters.PublishClientEventInputAdapter
import app.data.adapters.PublishClientEventMutationAdapter
import app.graphql.types.PublishClientEventInput
import app.graphql2.ClientEventUnionErrorsFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class PublishClientEventMutation(val input: PublishClientEventInput) : Mutation<PublishClientEventMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole operation object is passed to the adapter, not only input.
        PublishClientEventInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = PublishClientEventMutationAdapter.obj()

    override fun document(): String = Companion.document()

    /**
     * This is a fixed identifier, and editing document() does not change it.
     */
    override fun id(): String = "576cf8204764532ddae3be0d1e1cc9d8f83c1806371e6e46d1d043d330ad4095"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "PublishClientEvent"

    /**
     * __typename tells which union member the fragment data came from, ClientEventError or Error.
     */
    data class Error(
        val __typename: String,
        val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment,
    )

    data class PublishClientEvent(
        val errors: List<Error>?,
        val eventId: String?,
    )

    data class Data(val publishClientEvent: PublishClientEvent?) : Mutation.Data

    companion object {
        const val VERSION = 8

        fun document(): String {
            // Each $ is escaped so Kotlin keeps the GraphQL variable name literal and does not
            // interpolate it.
            return "mutation PublishClientEvent(\$input: PublishClientEventInput!) { publishClientEvent(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } eventId } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
        }
    }
}
