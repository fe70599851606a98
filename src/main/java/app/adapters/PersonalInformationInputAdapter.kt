package app.adapters

import app.graphql.input.InvestmentApplicationInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for the nested InvestmentApplicationInput, shared by the submit and resubmit
 * inputs; a always throws.
 */
object PersonalInformationInputAdapter : b_2<InvestmentApplicationInput> {

    override fun a(reader: f_2, customScalarAdapters: p_2): InvestmentApplicationInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentApplicationInput) {
        // employmentStatus and country are the only fields always written. Every other field is
        // written only when it is a g0_2.c_2.
        writer.r0("employmentStatus")
        EmploymentStatusAdapter.b(writer, customScalarAdapters, value.employmentStatus)

        if (value.broker is g0_2.c_2) {
            writer.r0("broker")
            // broker uses d_2.l where the other optional fields here use d_2.i.
            d_2.e(d_2.l).b(writer, customScalarAdapters, value.broker)
        }

        if (value.directorOf is g0_2.c_2) {
            writer.r0("directorOf")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.directorOf)
        }

        if (value.politicallyExposedNames is g0_2.c_2) {
            writer.r0("politicallyExposedNames")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.politicallyExposedNames)
        }

        if (value.last4Ssn is g0_2.c_2) {
            writer.r0("last4Ssn")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.last4Ssn)
        }

        if (value.ssn is g0_2.c_2) {
            writer.r0("ssn")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.ssn)
        }

        // country sits between ssn and citizenshipCountry. The written order follows this method,
        // not required fields first.
        writer.r0("country")
        d_2.a.b(writer, customScalarAdapters, value.country)

        if (value.citizenshipCountry is g0_2.c_2) {
            writer.r0("citizenshipCountry")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.citizenshipCountry)
        }
    }

}
