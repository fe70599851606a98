/*
 * Defines a variable-free Apollo query returning two app setting strings,
 * tutorialHighlightedRpTagId and tutorialHighlightedRpCategoryId, parsed through ObjectAdapter
 * into Data. Instances carry no state, so equals treats any two as equal and hashCode uses the
 * class's hash, which keeps the two consistent.
 */
package offers

import app.data.adapters.AppSettingsWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class TutorialAppSettingsQuery : Query<TutorialAppSettingsQuery.Data> {

    override fun document(): String = Document.document()

    override fun id(): String = "d207310a9835a25303bf881cda1d1f597d87410b0a60397f911dcb9dc71f0b09"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * The name matches the operation name in the document string, which here starts in lowercase.
     */
    override fun name(): String = "tutorialAppSettings"

    override fun adapter(): Adapter<Data> = ObjectAdapter(AppSettingsWrapperAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // no variables
    }

    override fun equals(other: Any?): Boolean = (other != null && other is TutorialAppSettingsQuery)

    override fun hashCode(): Int = TutorialAppSettingsQuery::class.hashCode()

    data class Data(
        val appSettings: TutorialAppSettingsQuery.AppSettings,
    ) : Query.Data

    /**
     * Both values are non-null Strings, so a response lacking either one cannot be represented by
     * this class.
     */
    data class AppSettings(val tutorialHighlightedRpTagId: String, val tutorialHighlightedRpCategoryId: String)

    companion object Document {
        fun document(): String = "query tutorialAppSettings { appSettings { tutorialHighlightedRpTagId tutorialHighlightedRpCategoryId } }"
    }
}
