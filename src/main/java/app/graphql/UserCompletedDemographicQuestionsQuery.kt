/*
 * Defines a GraphQL query with no variables that reads one Boolean, completedDemographicQuestions,
 * from the user field. No variables are written, and the document text is sent. UserDataAdapter
 * then parses the reply into Data, whose user may be null. The query class has no fields, so all
 * instances compare equal and share the class hash.
 */
package app.graphql

import app.graphql.adapter.UserDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER", "ControlFlowWithEmptyBody", "NestedLambdaShadowedImplicitParameter", "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
public class UserCompletedDemographicQuestionsQuery : Query<UserCompletedDemographicQuestionsQuery.Data> {
  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    return
  }

  /**
   * obj() wraps UserDataAdapter so that it reads the top-level response object into Data.
   */
  override fun adapter(): Adapter<Data> = UserDataAdapter.obj()

  override fun document(): String = Companion.document()

  override fun id(): String = "038888b38525d85404aba493f18c67a7cd51e2bd37302b4a1eaf3c2d1b44b669"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "UserCompletedDemographicQuestions"

  /**
   * There are no fields to compare, so the exact class check alone decides equality. hashCode
   * returns the class hash to match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != UserCompletedDemographicQuestionsQuery::class) return false
    return true
  }

  override fun hashCode(): Int = UserCompletedDemographicQuestionsQuery::class.hashCode()

  /**
   * user is nullable, so callers must handle null before reading completedDemographicQuestions.
   */
  public data class Data(
    public val user: User?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Data::class) return false
      if (user != (other as Data).user) return false
      return true
    }

    // A null user hashes to 0. A User whose flag is false also hashes to 0, so those two Data
    // values share a hash but are still unequal.
    override fun hashCode(): Int = user?.hashCode() ?: 0

    public override fun toString(): String = "Data(user=$user)"
  }

  public data class User(
    public val completedDemographicQuestions: Boolean
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != User::class) return false
      if (completedDemographicQuestions != (other as User).completedDemographicQuestions) return false
      return true
    }

    /**
     * true gives 1 and false gives 0.
     */
    override fun hashCode(): Int = if (completedDemographicQuestions) 1 else 0

    public override fun toString(): String = "User(completedDemographicQuestions=$completedDemographicQuestions)"
  }

  public companion object {
    public fun document(): String = "query UserCompletedDemographicQuestions { user { completedDemographicQuestions } }"
  }
}
