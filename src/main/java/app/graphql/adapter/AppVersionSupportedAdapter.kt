package app.graphql.adapter

import app.graphql.AppVersionSupportedQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AppVersionSupportedAdapter :
    b_2<AppVersionSupportedQuery.Data> {

    private val RESPONSE_NAMES = listOf("appVersionSupported")


    /**
     * appVersionSupported!! throws NullPointerException when the loop never assigns it, so a
     * missing value fails here instead of becoming false.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): AppVersionSupportedQuery.Data {
        var appVersionSupported: Boolean? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            appVersionSupported = d_2.f.a(reader, customScalarAdapters)
        }
        return AppVersionSupportedQuery.Data(
            appVersionSupported!!
        )
    }


    override fun b(writer: g_2, customScalarAdapters: p_2, value: AppVersionSupportedQuery.Data) {

        writer.r0("appVersionSupported")
        d_2.f.b(writer, customScalarAdapters, value.appVersionSupported)
    }
}
