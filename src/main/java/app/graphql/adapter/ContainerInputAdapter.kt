package app.graphql.adapter

import app.adapters.InvestmentSymbolInputAdapter
import app.graphql.AssignAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes only the "input" variable through InvestmentSymbolInputAdapter. fromJson always throws, so this
 * adapter is never used to parse a response.
 */
internal object ContainerInputAdapter : Adapter<AssignAddOnMutation>
{
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignAddOnMutation) {
        with(writer) {
            name("input")
            ObjectAdapter(InvestmentSymbolInputAdapter, false).toJson(this, customScalarAdapters, value.input)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignAddOnMutation {
        error("Input type used in output position")
    }
}
