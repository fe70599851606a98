/*
 * Builds a GraphQL query that asks whether a given platform and version string are supported, and
 * gets back a single Boolean. PlatformVersionInputAdapter writes the two constructor values as the
 * $platform and $version variables, and the document text refers to them.
 * AppVersionSupportedAdapter parses the reply into Data. Equality and hashing follow the two
 * values, so queries for the same platform and version compare equal.
 */
package app.graphql

import app.graphql.adapter.AppVersionSupportedAdapter
import app.graphql.adapter.PlatformVersionInputAdapter
import app.graphql.input.ClientPlatformEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER", "ControlFlowWithEmptyBody", "NestedLambdaShadowedImplicitParameter", "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
public class AppVersionSupportedQuery(
  public val platform: ClientPlatformEnum,
  public val version: String
) : Query<AppVersionSupportedQuery.Data> {
  /**
   * Passes the whole query object to the input adapter, which reads platform and version from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PlatformVersionInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AppVersionSupportedAdapter.obj()

  override fun document(): String = Companion.document()

  /**
   * Returns the same fixed operation id for every instance, whatever the variables hold.
   */
  override fun id(): String = "aa594204c1623365a7d0b94cc233a924acbb74192c536b8048ddaf2f8658729d"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AppVersionSupported"

  /**
   * Checks platform before version, and both must match. The exact class check rejects subclasses.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != AppVersionSupportedQuery::class) return false
    if (platform != (other as AppVersionSupportedQuery).platform) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Example: a platform hash of 3 and a version hash of 10 give 31 * 3 + 10 = 103.
   */
  override fun hashCode(): Int = 31 * platform.hashCode() + version.hashCode()

  public override fun toString(): String = "AppVersionSupportedQuery(platform=$platform, version=$version)"

  /**
   * appVersionSupported is a non-null Boolean, so Data always carries true or false.
   */
  public data class Data(
    public val appVersionSupported: Boolean
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Data::class) return false
      if (appVersionSupported != (other as Data).appVersionSupported) return false
      return true
    }

    /**
     * Maps true to 1 and false to 0, so Data has only two hash values.
     */
    override fun hashCode(): Int = if (appVersionSupported) 1 else 0

    public override fun toString(): String = "Data(appVersionSupported=$appVersionSupported)"
  }

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $ would start Kotlin string
     * interpolation. The ! marks both variables as required.
     */
    public fun document(): String = "query AppVersionSupported(${'$'}platform: ClientPlatformEnum!, ${'$'}version: String!) { appVersionSupported(platform: ${'$'}platform, version: ${'$'}version) }"
  }
}
