package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * NodeFragment.Image carries a single required url
 */
object LinkUrlAdapter2 : b_2<NodeFragment.Image> {
    private val RESPONSE_NAMES = listOf("url")

    override fun a(reader: f_2, customScalarAdapters: p_2): NodeFragment.Image {
        var url: String? = null
        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> url = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without url throws NullPointerException here rather than giving an image with
        // no URL
        return NodeFragment.Image(url = url!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: NodeFragment.Image) {
        writer.r0("url")
        d_2.a.b(writer, customScalarAdapters, value.url)
    }
}
