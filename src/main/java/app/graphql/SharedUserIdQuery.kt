/*
 * Describes a GraphQL query with no variables that fetches only the id of sharedUser. The reply is
 * parsed by SharedUserAdapter into Data, where sharedUser may be null but, when present, always
 * has a non-null id. The class holds no state, so all instances are equal and share one hash code.
 */
package app.graphql

import app.graphql.adapter.SharedUserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class SharedUserIdQuery : Query<SharedUserIdQuery.Data> {
  override fun id(): String = "9513f5944dbb4348c454da725943968e6a38a17995f9091c5680a7d822ffd485"

  // No variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(SharedUserAdapter, false)

  /**
   * The root type is Query rather than Mutation, which matches the query keyword in document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "SharedUserId"

  // Operation document
  override fun document(): String = document

  /**
   * Compares the exact runtime class rather than using is; with no fields, any two instances of
   * exactly this class are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      SharedUserIdQuery::class.java

  /**
   * Hash of the class object, the same for every instance, which matches equals above.
   */
  override fun hashCode(): Int = SharedUserIdQuery::class.hashCode()

  data class Data(
    val sharedUser: SharedUser?,
  ) : Query.Data

  data class SharedUser(
    val id: String,
  )

  companion object {
    val document: String = "query SharedUserId { sharedUser { id } }"
  }
}
