/*
 * Describes a GraphQL query with no variables for how many offers a rewards portal category page
 * loads. Apollo sends DOCUMENT under name() and id(), writes no variables, and reads the answer
 * through AppSettingsWrapperAdapter2 into Data.
 */
package offers

import app.data.adapters.AppSettingsWrapperAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * How many offers a rewards portal category page loads at a time.
 */
class RewardsPortalCategoryPaginationAmountQuery : Query<RewardsPortalCategoryPaginationAmountQuery.Data> {
  override fun id(): String = "df3a6057ed9c11f40ee24dd1c0a117d8f3ca86962d8856b10aab61e402484b44"

  override fun document(): String = DOCUMENT

  override fun name(): String = "RewardsPortalCategoryPaginationAmount"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = AppSettingsWrapperAdapter2.obj()

  /**
   * With no variables, every instance asks the same thing, so all instances are equal and share
   * one hash code.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int = RewardsPortalCategoryPaginationAmountQuery::class.hashCode()

  data class Data(
    val appSettings: AppSettings
  ) : Query.Data

  /**
   * Both this field and appSettings are declared non-null, unlike the nullable fields of the other
   * queries. Callers can therefore read the amount without a null check.
   */
  data class AppSettings(
    val rpCategoryPaginationAmount: Int
  )

  companion object {
    const val DOCUMENT: String =
        "query RewardsPortalCategoryPaginationAmount { appSettings { rpCategoryPaginationAmount } }"
  }
}
