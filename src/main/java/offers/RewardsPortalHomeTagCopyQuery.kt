/*
 * Defines a variable-free GraphQL query that reads one text setting, rpHomeTagCopy, from
 * appSettings. Apollo sends queryText, and AppSettingsDataAdapter parses the reply into Data
 * holding AppSettings. Because the query has no fields, every instance is equal to every other.
 */
package offers

import app.data.adapters.AppSettingsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class RewardsPortalHomeTagCopyQuery(

) : Query<RewardsPortalHomeTagCopyQuery.Data> {

    /**
     * The selected value is typed as a non-null String, so a built AppSettings always carries a
     * string.
     */
    class AppSettings(
        val rpHomeTagCopy: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppSettings) return false

            if (rpHomeTagCopy != other.rpHomeTagCopy) return false

            return true
        }

        override fun hashCode(): Int {
            return rpHomeTagCopy.hashCode()
        }

        override fun toString(): String = "AppSettings(rpHomeTagCopy=$rpHomeTagCopy)"
    }

    /**
     * appSettings is non-null, matching a reply in which the object is always present.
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
     * A fixed identifier shared by every instance.
     */
    override fun id(): String = "c63cf09583014c95f9f31f04a86cd023abe1cb500bc4a9947642f31de895549f"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "RewardsPortalHomeTagCopy"

    override fun document(): String = queryText()

    // The query takes no variables, so nothing is written.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = AppSettingsDataAdapter.obj()

    override fun equals(other: Any?): Boolean {
        // Compares classes instead of fields because there are none, so any two instances are
        // equal; the exact Java class check also turns away null.
        return other != null && other::class.java == RewardsPortalHomeTagCopyQuery::class.java
    }

    override fun hashCode(): Int {
        // Hashes the class itself so all equal instances share one hash code, as equals requires.
        return RewardsPortalHomeTagCopyQuery::class.hashCode()
    }

    companion object {
        /**
         * The operation declares no variables, which is why serializeVariables writes nothing.
         */
        fun queryText(): String = "query RewardsPortalHomeTagCopy { appSettings { rpHomeTagCopy } }"
    }
}
