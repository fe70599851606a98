/*
 * Describes a GraphQL query with no variables that fetches the app settings object. The client
 * sends the text from document(), or identifies the operation by id() and name(). It then parses
 * the reply through the adapter into Data, which holds one AppSettingsValue. That value pairs the
 * server's __typename with an AppSettingsFragment built from the same JSON object. The query class
 * has no fields, so any two instances compare equal.
 */
package app.graphql

import app.data.graphql.AppSettingsFragment
import app.graphql.adapter.AppSettingsWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER", "ControlFlowWithEmptyBody", "NestedLambdaShadowedImplicitParameter", "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
public class AppSettingsQuery : Query<AppSettingsQuery.Data> {
  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    return
  }

  /**
   * obj() wraps AppSettingsWrapperAdapter so that it reads the top-level response object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = AppSettingsWrapperAdapter.obj()

  override fun document(): String = Companion.document()

  /**
   * Returns the same fixed operation id for every instance; keep it in step with document()
   * whenever the query text changes.
   */
  override fun id(): String = "ac86e9ed01256e3e43723956a88fc4574b7f1457e48b8da5cea0b5035363aa67"

  /**
   * The root field is named data and typed Query, which marks the top of the response the adapter
   * reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AppSettings"

  /**
   * There are no fields to compare, so the exact class check alone decides equality. hashCode
   * returns the class hash so that equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != AppSettingsQuery::class) return false
    return true
  }

  override fun hashCode(): Int = AppSettingsQuery::class.hashCode()

  public data class AppSettingsValue(
    public val __typename: String,
    public val appSettingsFragment: AppSettingsFragment
  ) {
    // Compares the type name first and then the fragment, using the fragment's own equals. The
    // exact class check means a subclass instance is never equal.
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != AppSettingsValue::class) return false
      if (__typename != (other as AppSettingsValue).__typename) return false
      return appSettingsFragment == other.appSettingsFragment
    }

    // Example: a type name hash of 5 and a fragment hash of 2 give 31 * 5 + 2 = 157.
    override fun hashCode(): Int = 31 * __typename.hashCode() + appSettingsFragment.hashCode()

    public override fun toString(): String =
        "AppSettings(__typename=$__typename, appSettingsFragment=$appSettingsFragment)"
  }

  /**
   * appSettings is non-null, so there is no missing-settings case to handle in Data.
   */
  public data class Data(
    public val appSettings: AppSettingsValue
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Data::class) return false
      if (appSettings != (other as Data).appSettings) return false
      return true
    }

    override fun hashCode(): Int = appSettings.hashCode()

    public override fun toString(): String = "Data(appSettings=$appSettings)"
  }

  /**
   * document() is on the companion so the text can be read without an instance. The fragment
   * definition follows the query because the query spreads ...AppSettingsFragment.
   */
  public companion object {
    public fun document(): String = "query AppSettings { appSettings { __typename ...AppSettingsFragment } }  fragment AppSettingsFragment on AppSettings { sessionInactivityPeriod withdrawalMaxLimit withdrawalMinBalanceCopy lifetimeEarningsInfoCopy pendingBalanceInfoCopy availableBalanceInfoCopy withdrawalMinLimit depositMaxLimit depositMinLimit calroTraIncentiveCopy calroTraCardHeaderCopy locationCardHeaderTitle locationCardHeaderSubtitle locationPayoutAmount dataQuestionZeroStateCategoryId }"
  }
}
