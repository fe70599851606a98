/*
 * Describes the Apollo mutation that skips a question container. It gives the operation text, name
 * and id, writes skipContainerInput, and reads the payload into SkipContainer. Errors are selected
 * directly on the payload and also inside SkipContainerPayloadFragment. GraphQL merges identical
 * selections, so both views are read from the same errors field in the JSON.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.SkipContainerPayloadFragment
import app.graphql.adapter.SkipContainerAdapter
import app.graphql.adapter.SkipContainerInputAdapter
import app.graphql.input.SkipContainerInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Skips a question container for the user; the payload's errors are null when the skip went
 * through.
 */
data class SkipContainerMutation(
  val skipContainerInput: SkipContainerInput
) : Mutation<SkipContainerMutation.Data> {
  /**
   * A fixed id for this operation that Apollo can send in place of the document text.
   */
  override fun id(): String = "009fa031edd67b34d5368c55f620bff4ef1d51c1ae391711519965c8fa7780cc"

  override fun document(): String = DOCUMENT

  override fun name(): String = "SkipContainer"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // SkipContainerInputAdapter writes the variables and receives the whole operation.
    SkipContainerInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SkipContainerAdapter.obj()

  data class Data(
    val skipContainer: SkipContainer?
  ) : Mutation.Data

  /**
   * errors and skipContainerPayloadFragment are read from the same JSON object. For example, a
   * response with one error yields a one-item errors list and a fragment that holds the same
   * error.
   */
  data class SkipContainer(
    val __typename: String,
    val errors: List<Error>?,
    val skipContainerPayloadFragment: SkipContainerPayloadFragment
  )

  /**
   * Each error keeps its __typename and an ErrorFragment with message and path.
   */
  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment
  )

  companion object {
    /**
     * Both fragments are defined after the operation. ErrorFragment is spread twice, once directly
     * and once inside the payload fragment, but is defined only once.
     */
    const val DOCUMENT: String =
        "mutation SkipContainer(\$skipContainerInput: SkipContainerInput!) { skipContainer(input: \$skipContainerInput) { __typename errors { __typename ...ErrorFragment } ...SkipContainerPayloadFragment } }  fragment ErrorFragment on Error { message path }  fragment SkipContainerPayloadFragment on SkipContainerPayload { errors { __typename ...ErrorFragment } }"
  }
}
