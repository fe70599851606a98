package offers

import app.data.adapters.HomeAppSettingsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * With no variables and no properties, every instance stands for the same request.
 */
class HomeTagCopyQuery : i0_2<HomeTagCopyQuery.Data> {

    override fun c(): String = Document.document()

    override fun id(): String = "af35e7fed912f2d08c719720251bcc933dbb758f5729dbea3a872e6707ee10db"

    override fun name(): String = "HomeTagCopyQuery"

    override fun b(): b_2<Data> = d_2.d(HomeAppSettingsAdapter)

    override fun a(writer: g_2, customScalarAdapters: p_2) {
        // no variables
    }

    /**
     * Any two instances are equal, and hashCode comes from the class so equal instances hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = (other != null && other is HomeTagCopyQuery)

    override fun hashCode(): Int = HomeTagCopyQuery::class.hashCode()

    data class Data(
        val appSettings: HomeTagCopyQuery.AppSettings,
    ) : i0_2.a_2

    data class AppSettings(val rpHomeTagCopy: String)

    companion object Document {
        fun document(): String = "query HomeTagCopyQuery { appSettings { rpHomeTagCopy } }"
    }
}
