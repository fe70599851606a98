/*
 * Describes the PublishClientEvent GraphQL mutation, which sends one PublishClientEventInput and
 * reads back a payload with an optional event id and an optional error list. serializeVariables
 * writes the input through SubmitInputAdapter2, DOCUMENT carries the operation text with its
 * fragments, and adapter() decodes the reply into Data through PublishClientEventAdapter. Each
 * error keeps its __typename and a ClientEventUnionErrorsFragment, which covers either an error
 * tied to a specific event or a plain message-and-path error.
 */
package app.graphql

import app.graphql.adapter.PublishClientEventAdapter
import app.graphql.adapter.SubmitInputAdapter2
import app.data.graphql.ClientEventUnionErrorsFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.PublishClientEventInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class PublishClientEventMutation(
  val input: PublishClientEventInput
) : Mutation<PublishClientEventMutation.Data> {
  /**
   * Constant operation identifier; it is a literal and is not derived from DOCUMENT at run time.
   */
  override fun id(): String = "576cf8204764532ddae3be0d1e1cc9d8f83c1806371e6e46d1d043d330ad4095"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "PublishClientEvent"

  override fun document(): String = DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Gives SubmitInputAdapter2 the whole mutation, so the adapter reads the input property;
    // DOCUMENT declares $input as a non-null PublishClientEventInput.
    SubmitInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(PublishClientEventAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublishClientEventMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String = "PublishClientEventMutation(input=$input)"

  class Data(
    val publishClientEvent: PublishClientEventPayload?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (publishClientEvent != other.publishClientEvent) return false
      return true
    }

    override fun hashCode(): Int {
      return publishClientEvent?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(publishClientEvent=$publishClientEvent)"
  }

  /**
   * Both fields are nullable, so a reply may carry an eventId, errors, both or neither; hashCode
   * counts each null as 0, so an all-null payload hashes to 0.
   */
  class PublishClientEventPayload(
    val errors: List<UnionError>?,
    val eventId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublishClientEventPayload) return false
      if (errors != other.errors) return false
      if (eventId != other.eventId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = errors?.hashCode() ?: 0
      result = 31 * result + (eventId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PublishClientEvent(errors=$errors, eventId=$eventId)"
  }

  /**
   * __typename tells which concrete type the server returned, for example ClientEventError or
   * Error, matching the inline fragments in ClientEventUnionErrorsFragment.
   */
  class UnionError(
    val __typename: String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnionError) return false
      if (__typename != other.__typename) return false
      if (clientEventUnionErrorsFragment != other.clientEventUnionErrorsFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + clientEventUnionErrorsFragment.hashCode()
      return result
    }

    override fun toString(): String = "Error(__typename=$__typename, clientEventUnionErrorsFragment=$clientEventUnionErrorsFragment)"
  }

  /**
   * ClientEventFragment and ErrorFragment are defined before ClientEventUnionErrorsFragment uses
   * them; GraphQL accepts any order, but every fragment spread here must be defined in this
   * string.
   */
  companion object {
    // GraphQL document sent for this operation
    val DOCUMENT: String
      get() = "mutation PublishClientEvent(\$input: PublishClientEventInput!) { publishClientEvent(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } eventId } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
