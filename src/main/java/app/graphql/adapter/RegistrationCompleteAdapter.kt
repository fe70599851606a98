package app.graphql.adapter

import app.graphql.RegistrationCompleteMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object RegistrationCompleteAdapter :
    b_2<RegistrationCompleteMutation.Data> {

    private val RESPONSE_NAMES = listOf("registrationComplete")


    /**
     * registrationComplete!! throws NullPointerException when the loop never assigns it, so Data
     * is always built with a value.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): RegistrationCompleteMutation.Data {
        var registrationComplete: RegistrationCompleteMutation.RegistrationComplete? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            registrationComplete = d_2.d(OptionFragment, false, 1, null).a(reader, customScalarAdapters)
        }
        return RegistrationCompleteMutation.Data(
            registrationComplete!!
        )
    }


    /**
     * OptionFragment is wrapped with d_2.d(..., false, 1, null) here and in a(), so keep both
     * calls the same.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: RegistrationCompleteMutation.Data) {

        writer.r0("registrationComplete")
        d_2.d(OptionFragment, false, 1, null).b(writer, customScalarAdapters, value.registrationComplete)
    }
}
