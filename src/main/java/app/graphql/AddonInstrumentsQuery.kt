/*
 * Describes a GraphQL query that takes no variables and fetches every addon instrument through
 * AddonInstrumentFragment. It supplies the query text, id, name and root field that Apollo needs
 * to run it. Responses are parsed by AddonInstrumentsAdapter into Data, a list of AddonInstrument
 * wrappers that keep each __typename beside its fragment.
 */
package app.graphql

import app.data.graphql.AddonInstrumentFragment
import app.graphql.adapter.AddonInstrumentsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class AddonInstrumentsQuery : Query<AddonInstrumentsQuery.Data> {
    // operation document
    override fun document(): String = Companion.document()

    data class AddonInstrument(
        val __typename: String,
        val addonInstrumentFragment: AddonInstrumentFragment,
    )
    data class Data(val addonInstruments: List<AddonInstrument>): Query.Data

    // response adapter
    override fun adapter(): Adapter<Data> {
        // Wraps AddonInstrumentsAdapter, itself an Adapter of Data, without buffering.
        return ObjectAdapter(AddonInstrumentsAdapter, false)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "addonInstruments"
    }

    /**
     * The query holds no state, so any two instances are equal; hashCode uses only the class to
     * stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == this::class.java
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun id(): String {
        return "f2d6d7afe037a46836f4d03c4de30333d42a16b7237b5ce1212fe1e3de96e7c1"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // this query takes no variables
    }

    companion object {
        /**
         * The fragment definition follows the operation in the same string so the server can
         * resolve the ...AddonInstrumentFragment spread.
         */
        fun document() =
            "query addonInstruments { addonInstruments { __typename ...AddonInstrumentFragment } }  fragment AddonInstrumentFragment on AddonInstrument { labels { emoji label } inactive logo name symbol }"
    }
}
