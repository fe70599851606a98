package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.AssignAddonAdapter
import app.graphql.adapter.ContainerInputAdapter
import app.graphql.input.AssignAddonInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class AssignAddOnMutation(
  val input: AssignAddonInput
) : b0_2<AssignAddOnMutation.Data> {
  override fun b(): b_2<Data> = d_2.d(AssignAddonAdapter, false)

  /**
   * Variables are written by ContainerInputAdapter from this instance.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2):
      Unit = ContainerInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun c(): kotlin.String = AssignAddOnDocument.document

  override fun name(): kotlin.String = "AssignAddOn"

  override fun id(): kotlin.String =
      "5baa08bd1b99ecda5364088c1fe77f9786691a619af8ea4998e7734ee0eacaf6"

  data class Data(
    val assignAddon: AssignAddon?
  ) : b0_2.a_2

  /**
   * The mutation selects nothing but errors, so the response carries no other result fields.
   */
  data class AssignAddon(
    val errors: List<Error>?
  )

  data class Error(
    val __typename: kotlin.String,
    val errorFragment: ErrorFragment
  )

  /**
   * ErrorFragment is spread inside errors, so its definition is appended to this document.
   */
  companion object AssignAddOnDocument {
    val document: kotlin.String =
        "mutation AssignAddOn(\$input: AssignAddonInput!) { assignAddon(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
