/*
 * Defines a variable-free Apollo query that fetches appSettings.rpHomeTagCopy as a single non-null
 * string and parses it through ObjectAdapter into Data. The class has no fields to compare, so
 * equals and hashCode are overridden to make every instance interchangeable.
 */
package offers

import app.data.adapters.HomeAppSettingsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class HomeTagCopyQuery : Query<HomeTagCopyQuery.Data> {

    override fun document(): String = Document.document()

    override fun id(): String = "af35e7fed912f2d08c719720251bcc933dbb758f5729dbea3a872e6707ee10db"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "HomeTagCopyQuery"

    override fun adapter(): Adapter<Data> = ObjectAdapter(HomeAppSettingsAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // no variables
    }

    /**
     * A plain class would compare by identity; with this override any two instances are equal.
     * hashCode below returns the class's hash, so equal instances also hash alike.
     */
    override fun equals(other: Any?): Boolean = (other != null && other is HomeTagCopyQuery)

    override fun hashCode(): Int = HomeTagCopyQuery::class.hashCode()

    data class Data(
        val appSettings: HomeTagCopyQuery.AppSettings,
    ) : Query.Data

    data class AppSettings(val rpHomeTagCopy: String)

    companion object Document {
        fun document(): String = "query HomeTagCopyQuery { appSettings { rpHomeTagCopy } }"
    }
}
