/*
 * Describes the BatchPublishClientEvents mutation for the Apollo Kotlin runtime. It holds one
 * input object and supplies the operation text and id. Variables are written through
 * TransferInputAdapter, and the response is read through BatchPublishClientEventsAdapter into
 * BatchPublishClientEventsData. That data has a nullable payload carrying optional errors and
 * optional event ids.
 */
package app.graphql

import app.data.graphql.ClientEventUnionErrorsFragment
import app.graphql.adapter.BatchPublishClientEventsAdapter
import app.graphql.adapter.TransferInputAdapter
import app.graphql.input.BatchPublishClientEventsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class BatchPublishClientEventsMutation(
  val input: BatchPublishClientEventsInput,
) : Mutation<BatchPublishClientEventsMutation.BatchPublishClientEventsData> {

  /**
   * Fixed identifier reported for the operation; it stays the same whatever input this instance
   * holds.
   */
  override fun id(): String = "fb200e4033974b723ede375710043cf6e8562a6aa18e154b4b4d0ba3bb8ef6e0"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "BatchPublishClientEvents"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole operation is handed over, not just input, so the adapter reads the variables from
    // this instance.
    TransferInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<BatchPublishClientEventsData> =
    ObjectAdapter(BatchPublishClientEventsAdapter, false)

  data class BatchPublishClientEventsPayload(
    val errors: List<Error>?,
    val eventIds: List<String>?,
  ) {
    // Prints the field name instead of the class name, e.g. errors=null and eventIds=[a] give
    // BatchPublishClientEvents(errors=null, eventIds=[a]).
    override fun toString(): String = "BatchPublishClientEvents(errors=$errors, eventIds=$eventIds)"
  }

  data class Error(
    val __typename: String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment,
  )

  data class BatchPublishClientEventsData(
    val batchPublishClientEvents: BatchPublishClientEventsPayload?,
  ) : Mutation.Data {
    override fun toString(): String = "Data(batchPublishClientEvents=$batchPublishClientEvents)"
  }

  companion object {
    /**
     * The fragment definitions follow the operation because ClientEventUnionErrorsFragment spreads
     * ClientEventErrorFragment and ErrorFragment, and ClientEventErrorFragment spreads
     * ClientEventFragment; dropping any definition leaves a spread unresolved. The dollar signs
     * are escaped so Kotlin does not read \$input as a string template.
     */
    fun document(): String =
      "mutation BatchPublishClientEvents(\$input: BatchPublishClientEventsInput!) { batchPublishClientEvents(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } eventIds } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
