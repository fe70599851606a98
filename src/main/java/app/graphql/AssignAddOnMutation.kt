/*
 * Describes the AssignAddOn GraphQL mutation for Apollo Kotlin. It holds one input and writes it
 * as the operation's variables through ContainerInputAdapter. The reply is read through
 * AssignAddonAdapter into the nested Data, AssignAddon and Error classes. The document string,
 * name and id together identify what is sent to the server. The reply selects nothing but a
 * nullable list of errors, each shaped by ErrorFragment with message and path.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.AssignAddonAdapter
import app.graphql.adapter.ContainerInputAdapter
import app.graphql.input.AssignAddonInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class AssignAddOnMutation(
  val input: AssignAddonInput
) : Mutation<AssignAddOnMutation.Data> {
  override fun adapter(): Adapter<Data> = ObjectAdapter(AssignAddonAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ContainerInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): kotlin.String = AssignAddOnDocument.document

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): kotlin.String = "AssignAddOn"

  override fun id(): kotlin.String =
      "5baa08bd1b99ecda5364088c1fe77f9786691a619af8ea4998e7734ee0eacaf6"

  data class Data(
    val assignAddon: AssignAddon?
  ) : Mutation.Data

  /**
   * Only errors is selected, so this object holds either a null list, an empty list or the
   * reported errors, and nothing else.
   */
  data class AssignAddon(
    val errors: List<Error>?
  )

  /**
   * __typename sits beside the fragment because the document asks for it explicitly in each error
   * entry.
   */
  data class Error(
    val __typename: kotlin.String,
    val errorFragment: ErrorFragment
  )

  companion object AssignAddOnDocument {
    val document: kotlin.String =
        "mutation AssignAddOn(\$input: AssignAddonInput!) { assignAddon(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
