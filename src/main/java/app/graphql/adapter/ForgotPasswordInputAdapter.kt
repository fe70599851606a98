package app.graphql.adapter

import app.adapters.ContactInputAdapter
import app.graphql.ForgotPasswordMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ForgotPasswordInputAdapter :
    b_2<ForgotPasswordMutation> {

    /**
     * This adapter only writes. Any attempt to read throws IllegalStateException.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): ForgotPasswordMutation {
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Writes a single "forgotPasswordInput" entry and passes its value to ContactInputAdapter.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: ForgotPasswordMutation) {

        writer.r0("forgotPasswordInput")
        d_2.d(ContactInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.forgotPasswordInput)
    }
}
