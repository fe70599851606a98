package app.graphql.adapter

import app.adapters.SlugAdapter
import app.graphql.AppVersionSupportedQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PlatformVersionInputAdapter :
    b_2<AppVersionSupportedQuery> {

    /**
     * This adapter only writes. Reading always throws IllegalStateException.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): AppVersionSupportedQuery {
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Both keys are always written, platform first: platform through SlugAdapter and version
     * through d_2.a.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: AppVersionSupportedQuery) {

        writer.r0("platform")
        SlugAdapter.toJson(writer, customScalarAdapters, value.platform)

        writer.r0("version")
        d_2.a.b(writer, customScalarAdapters, value.version)
    }
}
