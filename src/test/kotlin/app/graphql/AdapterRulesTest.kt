/*
 * Parses responses and writes variables through UserAddressQuery's and AddressMutation's generated
 * adapters, with DateAdapter registered for DateTime, without a client or server. The checks cover
 * a DateTime read at an offset and written back in UTC, absent fields left out, and null lists and
 * null entries.
 */
package app.graphql

import app.date.DateAdapter
import app.graphql.input.AddressInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.UserAddress
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variablesJson
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rules of the adapters that the address jobs rest on, through the operations' own adapters as the client calls them. */
class AdapterRulesTest {
    /**
     * The same DateTime mapping that the app's clients register.
     */
    private val scalars = CustomScalarAdapters.Builder().add(DateTimeScalars.dateTimeType, DateAdapter).build()

    @Test
    fun aDateTimeIsReadAtItsOffsetAndWrittenInUtcWithAbsentFieldsLeftOut() {
        val address = UserAddressQuery().parseJsonResponse(
            """{"data":{"user":{"id":"u1","addresses":[{"__typename":"Address","id":"a1","createdAt":"2024-03-01T12:00:00.123456+02:00","deletedAt":null}]}}}""",
            scalars
        ).dataAssertNoErrors.user!!.addresses!!.single().addressFragment
        // 12:00:00.123456+02:00 becomes 10:00:00.123 UTC: the offset is applied and the digits
        // past milliseconds are dropped.
        assertEquals(Date.from(Instant.parse("2024-03-01T10:00:00.123Z")), address.createdAt)
        // An explicit JSON null reads as a null field.
        assertNull(address.deletedAt)

        val variables = AddressMutation(AddressInput(userAddress = UserAddress(id = Optional.present("a1"), deletedAt = Optional.present(address.createdAt))))
            .variablesJson(scalars)
        // The date is written back in UTC with a Z, and the fields left Absent do not appear in
        // the JSON.
        assertEquals("""{"input":{"userAddress":{"id":"a1","deletedAt":"2024-03-01T10:00:00.123Z"}}}""", variables)
    }

    @Test
    fun nullListsAndNullEntriesComeThroughAsNull() {
        val mutation = AddressMutation(AddressInput(userAddress = UserAddress()))
        // A null list stays null rather than empty.
        assertNull(mutation.parseJsonResponse("""{"data":{"address":{"errors":null}}}""", scalars).dataAssertNoErrors.address!!.errors)

        val errors = mutation.parseJsonResponse(
            """{"data":{"address":{"errors":[null,{"__typename":"Error","message":"Invalid zip","path":["postalCode"]}]}}}""", scalars
        ).dataAssertNoErrors.address!!.errors!!
        // A null entry keeps its place as null, so the list keeps its length of two.
        assertEquals(listOf(null, "Invalid zip"), errors.map { it?.errorFragment?.message })
    }
}
