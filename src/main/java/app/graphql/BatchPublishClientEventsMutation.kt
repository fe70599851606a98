package app.graphql

import app.data.graphql.ClientEventUnionErrorsFragment
import app.graphql.adapter.BatchPublishClientEventsAdapter
import app.graphql.adapter.TransferInputAdapter
import app.graphql.input.BatchPublishClientEventsInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class BatchPublishClientEventsMutation(
  val input: BatchPublishClientEventsInput,
) : b0_2<BatchPublishClientEventsMutation.BatchPublishClientEventsData> {

  override fun id(): String = "fb200e4033974b723ede375710043cf6e8562a6aa18e154b4b4d0ba3bb8ef6e0"

  override fun c(): String = document()

  override fun name(): String = "BatchPublishClientEvents"

  override fun a(writer: g_2, customScalarAdapters: p_2) {
    TransferInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<BatchPublishClientEventsData> =
    d_2.d(BatchPublishClientEventsAdapter)

  data class BatchPublishClientEventsPayload(
    val errors: List<Error>?,
    val eventIds: List<String>?,
  ) {
    override fun toString(): String = "BatchPublishClientEvents(errors=$errors, eventIds=$eventIds)"
  }

  data class Error(
    val __typename: String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment,
  )

  data class BatchPublishClientEventsData(
    val batchPublishClientEvents: BatchPublishClientEventsPayload?,
  ) : b0_2.a_2 {
    override fun toString(): String = "Data(batchPublishClientEvents=$batchPublishClientEvents)"
  }

  companion object {
    fun document(): String =
      "mutation BatchPublishClientEvents(\$input: BatchPublishClientEventsInput!) { batchPublishClientEvents(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } eventIds } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
