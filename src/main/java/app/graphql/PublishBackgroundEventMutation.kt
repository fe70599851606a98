/*
 * Defines the PublishBackgroundEvent GraphQL mutation for Apollo Kotlin around one
 * PublishBackgroundEventInput. PayloadInputAdapter2 writes the variables, and
 * PublishBackgroundEventAdapter reads the reply into Data, whose optional PublishBackgroundEvent
 * holds an eventId and a list of errors. Each error keeps its type name and two nullable branches,
 * one for each type condition in the document. The first is a plain Error with ErrorFragment
 * fields, and the second is a ClientEventError that nests its own errors and the ClientEvent it
 * refers to.
 */
package app.graphql

import app.data.graphql.ClientEventFragment
import app.data.graphql.ErrorFragment
import app.graphql.adapter.PayloadInputAdapter2
import app.graphql.adapter.PublishBackgroundEventAdapter
import app.graphql.input.PublishBackgroundEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class PublishBackgroundEventMutation(
  val input: PublishBackgroundEventInput
) : Mutation<PublishBackgroundEventMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PayloadInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> {
    return PublishBackgroundEventAdapter.obj()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  data class Data(
    val publishBackgroundEvent: PublishBackgroundEvent?
  ) : Mutation.Data

  data class PublishBackgroundEvent(
    val errors: List<Error>?,
    val eventId: String?
  )

  /**
   * onError and onClientEventError mirror the "... on Error" and "... on ClientEventError" inline
   * fragments in the document. Each is nullable because a given entry need not match both type
   * conditions.
   */
  data class Error(
    val __typename: String,
    val onError: OnError?,
    val onClientEventError: OnClientEventError?
  )

  data class OnError(
    val __typename: String,
    val errorFragment: ErrorFragment
  )

  data class OnClientEventError(
    val errors: List<Error1?>?,
    val event: Event
  )

  /**
   * Named Error1 because Kotlin cannot have two nested classes named Error in the same scope. Its
   * shape is the same as OnError.
   */
  data class Error1(
    val __typename: String,
    val errorFragment: ErrorFragment
  )

  data class Event(
    val __typename: String,
    val clientEventFragment: ClientEventFragment
  )

  companion object {
    const val OPERATION_NAME: String =
        "PublishBackgroundEvent"

    const val OPERATION_ID: String =
        "e5fe0c507ea196526f10289910a1f56e081552348178cf4d884905c0865c4bd4"

    /**
     * The selection spreads ErrorFragment in two places and ClientEventFragment once, so both
     * fragment definitions are appended after the operation text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation PublishBackgroundEvent(${'$'}input: PublishBackgroundEventInput!) { publishBackgroundEvent(input: ${'$'}input) { errors { __typename ... on Error { __typename ...ErrorFragment } ... on ClientEventError { errors { __typename ...ErrorFragment } event { __typename ...ClientEventFragment } } } eventId } }  fragment ErrorFragment on Error { message path }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }"""
  }
}
