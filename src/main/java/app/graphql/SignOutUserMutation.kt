/*
 * Describes the GraphQL mutation that signs a user out from a SignOutUserInput.
 * WithdrawInputAdapter writes the variables from the whole operation, document() or id() supplies
 * the request, and SignOutUserDataAdapter reads the reply into Data. The mutation selects no
 * sub-fields, so the whole reply is one nullable Boolean.
 */
package app.graphql

import app.graphql.adapter.SignOutUserDataAdapter
import app.graphql.adapter.WithdrawInputAdapter
import app.graphql.input.SignOutUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class SignOutUserMutation(val input: SignOutUserInput) : Mutation<SignOutUserMutation.Data> {

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter reads input from the operation passed in.
        WithdrawInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(SignOutUserDataAdapter, false)

    /**
     * Equality and hashing rest only on input, compared with SignOutUserInput's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignOutUserMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "SignOutUserMutation(input=" + input + ")"
    }

    /**
     * A literal identifier, so it stays the same when queryText is edited.
     */
    override fun id(): String = "7a979b8059f193e34562b6f5d2c10963f043366d795d44a4d3fdfaee3cdcc3e5"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "signOutUser"

    companion object Companion {
        /**
         * No selection set follows signOutUser, so the server returns a scalar rather than an
         * object, and Data holds that value directly.
         */
        fun queryText(): String = """mutation signOutUser(${'$'}input: SignOutUserInput!) { signOutUser(input: ${'$'}input) }"""
    }

    /**
     * A null result hashes to 0, while true and false use Boolean's own hash.
     */
    class Data(val signOutUser: Boolean?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (signOutUser != other.signOutUser) return false

            return true
        }

        override fun hashCode(): Int {
            return signOutUser?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signOutUser=" + signOutUser + ")"
        }
    }
}
