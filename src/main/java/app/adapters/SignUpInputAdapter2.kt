package app.adapters

import app.graphql.input.SignInUserInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for SignInUserInput; a always throws.
 */
object SignUpInputAdapter2 : b_2<SignInUserInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): SignInUserInput = throw IllegalStateException("Input type used in output position")

    /**
     * Every field is optional and is written only when it is a g0_2.c_2. An input holding none of
     * them writes nothing.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: SignInUserInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        if (value.phone is g0_2.c_2) {
            writer.r0("phone")
            // phone uses the same CardInputAdapter wrapping as SendSignInSMSInput and
            // ForgotPasswordInput.
            d_2.e(d_2.b(d_2.d(CardInputAdapter, false))).b(writer, customScalarAdapters, value.phone)
        }
        if (value.email is g0_2.c_2) {
            writer.r0("email")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.email)
        }
        if (value.smsVerificationCode is g0_2.c_2) {
            writer.r0("smsVerificationCode")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.smsVerificationCode)
        }
        if (value.password is g0_2.c_2) {
            writer.r0("password")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.password)
        }
    }
}
