/*
 * Maps LinkBankAccountMutation.Error to and from JSON, pairing the __typename string with an error
 * fragment that ErrorFragmentAdapter4 handles. The rewind() in fromJson needs a rewindable reader,
 * and BankAccountErrorsAdapter supplies one by wrapping this adapter in obj(true). Writing mirrors
 * reading: __typename first, then the fragment's fields in the same object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.LinkBankAccountMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds LinkBankAccountMutation.Error from __typename plus the fields that ErrorFragmentAdapter4
 * reads from the same object.
 */
object ErrorTypenameAdapter : Adapter<Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Error {
        // If the object carries no __typename key this stays null, and the !! below throws
        // NullPointerException.
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    typename =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )

                else -> break
            }
        }

        // The fragment reads its fields from the same object again.
        reader.rewind()
        // Reading restarts at the first field of the object, so ErrorFragmentAdapter4 gets the
        // whole object wherever __typename appeared in it.
        val errorFragment =
            ErrorFragmentAdapter4.fromJson(
                reader,
                customScalarAdapters,
            )

        return Error(
            __typename = typename!!,
            errorFragment = errorFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Error,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename,
        )
        // Called with no preceding name, so the fragment's fields sit beside __typename rather
        // than under a key of their own.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
