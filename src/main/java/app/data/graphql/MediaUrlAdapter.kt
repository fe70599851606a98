package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * UserResponses.Image carries a single required url
 */
object MediaUrlAdapter : b_2<UserResponses.Image> {
    private val RESPONSE_NAMES = listOf("url")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): UserResponses.Image {
        var url: String? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> url = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without url throws NullPointerException here rather than giving an image with
        // no URL
        return UserResponses.Image(url = url!!)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: UserResponses.Image,
    ) {
        writer.r0("url")
        d_2.a.b(writer, customScalarAdapters, value.url)
    }
}
