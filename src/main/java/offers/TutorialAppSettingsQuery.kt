package offers

import app.data.adapters.AppSettingsWrapperAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * This query carries no variables, so all instances describe one request.
 */
class TutorialAppSettingsQuery : i0_2<TutorialAppSettingsQuery.Data> {

    override fun c(): String = Document.document()

    override fun id(): String = "d207310a9835a25303bf881cda1d1f597d87410b0a60397f911dcb9dc71f0b09"

    override fun name(): String = "tutorialAppSettings"

    override fun b(): b_2<Data> = d_2.d(AppSettingsWrapperAdapter)

    override fun a(writer: g_2, customScalarAdapters: p_2) {
        // no variables
    }

    /**
     * Equality holds for any two instances, and the class-based hashCode gives them one hash, as
     * equality requires.
     */
    override fun equals(other: Any?): Boolean = (other != null && other is TutorialAppSettingsQuery)

    override fun hashCode(): Int = TutorialAppSettingsQuery::class.hashCode()

    data class Data(
        val appSettings: TutorialAppSettingsQuery.AppSettings,
    ) : i0_2.a_2

    /**
     * Both ids are non-null strings in the result.
     */
    data class AppSettings(val tutorialHighlightedRpTagId: String, val tutorialHighlightedRpCategoryId: String)

    companion object Document {
        fun document(): String = "query tutorialAppSettings { appSettings { tutorialHighlightedRpTagId tutorialHighlightedRpCategoryId } }"
    }
}
