/*
 * Defines a GraphQL query with no variables that reads rpSearchPlaceholderCopy, the search bar
 * placeholder text, from appSettings. The client sends queryText and hands the reply to
 * AppSettingsAdapter, which builds Data around a single AppSettings. With no variables the query
 * has no state, so equality and hashing depend only on its class.
 */
package offers

import app.data.adapters.AppSettingsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class RewardsPortalSearchBarPlaceholderTextQuery(

) : Query<RewardsPortalSearchBarPlaceholderTextQuery.Data> {

    /**
     * Holds the one selected field, declared non-null, so an AppSettings always has placeholder
     * text once built.
     */
    class AppSettings(
        val rpSearchPlaceholderCopy: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppSettings) return false

            if (rpSearchPlaceholderCopy != other.rpSearchPlaceholderCopy) return false

            return true
        }

        override fun hashCode(): Int {
            return rpSearchPlaceholderCopy.hashCode()
        }

        override fun toString(): String = "AppSettings(rpSearchPlaceholderCopy=$rpSearchPlaceholderCopy)"
    }

    /**
     * appSettings is non-null here, so callers reach the text without null checks.
     */
    class Data(
        val appSettings: AppSettings
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (appSettings != other.appSettings) return false

            return true
        }

        override fun hashCode(): Int {
            return appSettings.hashCode()
        }

        override fun toString(): String = "Data(appSettings=$appSettings)"
    }


    /**
     * A constant identifier, the same for every instance.
     */
    override fun id(): String = "a339dacc2ae8df0e64577623add66230b79da6af3a40430abfb9376177e94625"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "RewardsPortalSearchBarPlaceholderText"

    override fun document(): String = queryText()

    // The query takes no variables, so nothing is written.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Uses AppSettingsAdapter, not the AppSettingsDataAdapter of the home tag query, since each
     * reply type gets its own adapter.
     */
    override fun adapter(): Adapter<Data> = AppSettingsAdapter.obj()

    override fun equals(other: Any?): Boolean {
        // With no fields to compare, any instance of this exact class counts as equal and null is
        // rejected.
        return other != null && other::class.java == RewardsPortalSearchBarPlaceholderTextQuery::class.java
    }

    override fun hashCode(): Int {
        // Every instance returns the class's hash, keeping hashCode consistent with the class-only
        // equals.
        return RewardsPortalSearchBarPlaceholderTextQuery::class.hashCode()
    }

    companion object {
        /**
         * Selects just rpSearchPlaceholderCopy under appSettings and declares no variables.
         */
        fun queryText(): String =
            "query RewardsPortalSearchBarPlaceholderText { appSettings { rpSearchPlaceholderCopy } }"
    }
}
