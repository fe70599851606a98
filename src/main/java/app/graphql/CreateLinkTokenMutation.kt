/*
 * Describes a GraphQL mutation with no variables for Apollo to send and parse. Because the
 * document declares no variables, serializeVariables() writes nothing. The reply is parsed by
 * CreateLinkTokenDataAdapter into Data. Its createLinkToken may be null; otherwise it holds the
 * __typename plus the CreateLinkTokenPayloadFragment fields, which in turn reach a link token and
 * an errors list. The class holds no state, so every instance is equal to every other and all
 * share one hash code.
 */
package app.graphql

import app.data.graphql.CreateLinkTokenPayloadFragment
import app.graphql.adapter.CreateLinkTokenDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class CreateLinkTokenMutation : Mutation<CreateLinkTokenMutation.Data> {
  /**
   * Constant identifier handed to Apollo for this operation; with no input, it is the same for
   * every instance.
   */
  override fun id(): String = "893bcb8b9787ecb1b91d85ac42959dad4f2bbd54edc42c3fca4db2b383d96f5c"

  // No variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(CreateLinkTokenDataAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "createLinkToken"

  // Operation document
  override fun document(): String = document

  /**
   * Compares the exact runtime class rather than using is, so an instance of a subclass is not
   * equal; with no fields, any two instances of exactly this class are interchangeable.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      CreateLinkTokenMutation::class.java

  /**
   * Hash of the class object, the same for every instance, which keeps it consistent with equals
   * above.
   */
  override fun hashCode(): Int = CreateLinkTokenMutation::class.hashCode()

  data class Data(
    val createLinkToken: CreateLinkToken?,
  ) : Mutation.Data

  data class CreateLinkToken(
    val __typename: String,
    val createLinkTokenPayloadFragment: CreateLinkTokenPayloadFragment,
  )

  companion object {
    /**
     * No variables are declared, which is why serializeVariables() writes nothing. PlaidLinkTokenFragment and
     * ErrorFragment are spread inside CreateLinkTokenPayloadFragment, so they must stay defined
     * here.
     */
    val document: String = "mutation createLinkToken { createLinkToken { __typename ...CreateLinkTokenPayloadFragment } }  fragment PlaidLinkTokenFragment on PlaidLinkToken { expiration linkToken }  fragment ErrorFragment on Error { message path }  fragment CreateLinkTokenPayloadFragment on CreateLinkTokenPayload { linkToken { __typename ...PlaidLinkTokenFragment } errors { __typename ...ErrorFragment } }"
  }
}
