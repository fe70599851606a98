package app.graphql

import app.graphql.adapter.SharedUserAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class SharedUserIdQuery : i0_2<SharedUserIdQuery.Data> {
  override fun id(): String = "9513f5944dbb4348c454da725943968e6a38a17995f9091c5680a7d822ffd485"

  // No variables to write
  override fun a(writer: g_2, customScalarAdapters: p_2) {
  }

  // Adapter for the response data
  override fun b(): b_2<Data> = d_2.d(SharedUserAdapter, false)

  override fun name(): String = "SharedUserId"

  // Operation document
  override fun c(): String = document

  /**
   * With no state, all instances are equal and share one class-based hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      SharedUserIdQuery::class.java

  override fun hashCode(): Int = SharedUserIdQuery::class.hashCode()

  /**
   * sharedUser may be null. When it is present, its id is non-null.
   */
  data class Data(
    val sharedUser: SharedUser?,
  ) : i0_2.a_2

  data class SharedUser(
    val id: String,
  )

  companion object {
    val document: String = "query SharedUserId { sharedUser { id } }"
  }
}
