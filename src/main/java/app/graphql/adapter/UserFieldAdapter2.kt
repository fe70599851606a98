package app.graphql.adapter

import app.graphql.ActiveExperimentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFieldAdapter2 :
    Adapter<ActiveExperimentsQuery.Data> {

    private val RESPONSE_NAMES = listOf("user")


    /**
     * user stays null if selectName never returns 0, and Data is built with that null without any check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveExperimentsQuery.Data {
        var user: ActiveExperimentsQuery.User? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            user = NullableAdapter(ObjectAdapter(ActiveExperimentsAdapter2, false)).fromJson(reader, customScalarAdapters)
        }
        return ActiveExperimentsQuery.Data(
            user
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveExperimentsQuery.Data) {

        writer.name("user")
        // Uses the same wrapper chain around ActiveExperimentsAdapter2 as fromJson(), so both must change
        // together.
        NullableAdapter(ObjectAdapter(ActiveExperimentsAdapter2, false)).toJson(writer, customScalarAdapters, value.user)
    }
}
