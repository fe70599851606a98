/*
 * Reads an address object in two passes: __typename on the first, then, after rewinding, the full
 * object through AddressFragmentAdapter, joining both into one Address. toJson writes __typename
 * and lets AddressFragmentAdapter continue in the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for InvestmentKYCUserDataFragment.Address; the address fields come from
 * AddressFragmentAdapter.
 */
public object TypedFragmentAdapter2 : Adapter<InvestmentKYCUserDataFragment.Address> {
    /**
     * Only __typename is matched, so selectName returns 0 for it and -1 at the end of the object,
     * skipping every other key.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentKYCUserDataFragment.Address {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        // The rewind above is what lets AddressFragmentAdapter see the keys the first pass skipped
        // over.
        val addressFragment = AddressFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A response without __typename makes the !! throw NullPointerException.
        return InvestmentKYCUserDataFragment.Address(
            __typename = __typename!!,
            addressFragment = addressFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentKYCUserDataFragment.Address) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Address fields are written unkeyed after __typename, the order fromJson expects.
        AddressFragmentAdapter.toJson(writer, customScalarAdapters, value.addressFragment)
    }
}
