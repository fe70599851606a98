package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes event and errors; event is required, errors may be null.
 */
public object EventResponseAdapter : b_2<ClientEventErrorFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "event",
        "errors",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): ClientEventErrorFragment {
        var event: ClientEventErrorFragment.ClientEvent? = null
        var errors: List<ClientEventErrorFragment.ErrorWrapper>? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                // Branch numbers follow RESPONSE_NAMES order: 0 is event, 1 is errors. Reordering
                // the list means renumbering these branches.
                0 -> event = d_2.c(TypenameFragmentAdapter, true).a(reader, customScalarAdapters)
                1 -> errors = d_2.b(d_2.a(d_2.c(FragmentWrapperAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // event!! throws NullPointerException if the response lacked event; a missing errors stays
        // null.
        return ClientEventErrorFragment(
            event = event!!,
            errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ClientEventErrorFragment) {
        writer.r0("event")
        d_2.c(TypenameFragmentAdapter, true).b(writer, customScalarAdapters, value.event)
        writer.r0("errors")
        d_2.b(d_2.a(d_2.c(FragmentWrapperAdapter, true))).b(writer, customScalarAdapters, value.errors)
    }
}
