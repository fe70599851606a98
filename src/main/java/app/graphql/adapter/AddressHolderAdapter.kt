/*
 * Maps UserAddressQuery.User2 between JSON and objects: an optional "id" string and an optional
 * list of addresses, with ViewerAdapter handling each element. fromJson takes both keys in any
 * order, and toJson writes id and then addresses.
 */
package app.graphql.adapter

import app.graphql.UserAddressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressHolderAdapter :
    Adapter<UserAddressQuery.User2> {

    /**
     * Positions matter here: selectName's 0 maps to "id" and 1 maps to "addresses". Reordering
     * this list means reordering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("id", "addresses")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAddressQuery.User2 {
        var id: String? = null
        var addresses: List<UserAddressQuery.Address2>? = null
        while (true) {
            // Any result other than 0 or 1 breaks the loop, and a key that never appears leaves
            // its field null. For example, {"id":"a"} gives User2("a", null).
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> addresses = NullableAdapter(ListAdapter(ObjectAdapter(
                    ViewerAdapter,
                    true
                ))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserAddressQuery.User2(
            id,
            addresses
        )
    }


    /**
     * id uses NullableStringAdapter in both directions, unlike IdOnlyAdapter, which uses ListAdapter for its id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAddressQuery.User2) {

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("addresses")
        NullableAdapter(ListAdapter(ObjectAdapter(ViewerAdapter, true))).toJson(writer, customScalarAdapters, value.addresses)
    }
}
