package app.adapters

import app.graphql.input.SkipContainerInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for SkipContainerInput; a always throws.
 */
object ContainerInputAdapter : b_2<SkipContainerInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): SkipContainerInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: SkipContainerInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // containerId is always written, after the optional clientMutationId.
        writer.r0("containerId")
        d_2.a.b(writer, customScalarAdapters, value.containerId)
    }
}
