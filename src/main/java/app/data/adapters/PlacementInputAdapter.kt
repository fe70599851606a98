package app.data.adapters

import app.graphql.adapters.PartnerIdInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.FavoritePartnerMutation

/**
 * Serializes the variables of FavoritePartnerMutation, and it only works in the writing direction.
 * toJson writes the input field, and PartnerIdInputAdapter fills it inside braces that an
 * unbuffered ObjectAdapter adds. fromJson always throws IllegalStateException, because variables
 * are sent and never read back.
 */
object PlacementInputAdapter : Adapter<FavoritePartnerMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePartnerMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoritePartnerMutation) {
        // Only the name is written here. The caller has to have opened the enclosing object
        // already.
        writer.name("input")
        ObjectAdapter(PartnerIdInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
