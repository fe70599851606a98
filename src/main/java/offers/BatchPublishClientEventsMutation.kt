/*
 * Defines a GraphQL mutation that sends a batch of client events in one request and reads back the
 * stored event ids and any per-event or general errors. serializeVariables writes the single input
 * value, queryText supplies the mutation with the fragments it spreads, and adapter() turns the
 * reply into Data. BatchPublishClientEvents is the parsed payload, and each Error pairs a
 * __typename with a ClientEventUnionErrorsFragment. Every class compares by its fields, so equal
 * inputs give equal mutation objects.
 */
package offers

import app.data.adapters.BatchPublishWrapperAdapter
import app.data.adapters.PartnerInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.ClientEventUnionErrorsFragment
import app.graphql.types.BatchPublishClientEventsInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The only variable; it is non-null here because the mutation declares it as
 * BatchPublishClientEventsInput!.
 */
class BatchPublishClientEventsMutation(
    val input: BatchPublishClientEventsInput,
) : Mutation<BatchPublishClientEventsMutation.Data> {

    /**
     * Both lists are nullable, so callers must handle a payload where either one is missing, not
     * just empty.
     */
    class BatchPublishClientEvents(
        val errors: List<Error>?,
        val eventIds: List<String>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BatchPublishClientEvents) return false

            if (errors != other.errors) return false
            if (eventIds != other.eventIds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errors?.hashCode() ?: 0
            result = 31 * result + (eventIds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "BatchPublishClientEvents(errors=$errors, eventIds=$eventIds)"
    }

    class Data(
        val batchPublishClientEvents: BatchPublishClientEvents?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (batchPublishClientEvents != other.batchPublishClientEvents) return false

            return true
        }

        override fun hashCode(): Int {
            return batchPublishClientEvents?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(batchPublishClientEvents=$batchPublishClientEvents)"
    }

    /**
     * ClientEventUnionErrors is either a ClientEventError (the failed event plus its errors) or a
     * plain Error with message and path; __typename tells which branch of the fragment holds the
     * data.
     */
    class Error(
        val __typename: String,
        val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (__typename != other.__typename) return false
            if (clientEventUnionErrorsFragment != other.clientEventUnionErrorsFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + clientEventUnionErrorsFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Error(__typename=$__typename, clientEventUnionErrorsFragment=$clientEventUnionErrorsFragment)"
    }


    /**
     * A constant identifier, the same for every input.
     */
    override fun id(): String = "fb200e4033974b723ede375710043cf6e8562a6aa18e154b4b4d0ba3bb8ef6e0"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Matches the operation name written in the mutation text.
     */
    override fun name(): String = "BatchPublishClientEvents"

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter is given the whole mutation and writes its input field as the $input
        // variable.
        PartnerInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = BatchPublishWrapperAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchPublishClientEventsMutation) return false

        if (input != other.input) return false

        return true
    }

    /**
     * Uses input alone, the same field equals compares, so equal mutations hash alike.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String = "BatchPublishClientEventsMutation(input=$input)"

    companion object {
        /**
         * A GraphQL document must define every fragment it spreads, so the chain
         * ClientEventUnionErrorsFragment, ClientEventErrorFragment, ClientEventFragment and
         * ErrorFragment is all appended; \$ stops Kotlin from reading $input as a template.
         */
        fun queryText(): String =
            "mutation BatchPublishClientEvents(\$input: BatchPublishClientEventsInput!) { batchPublishClientEvents(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } eventIds } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
    }
}
