/*
 * Converts the "user" object of ActiveExperimentsQuery to and from JSON, and that object holds
 * only its "activeExperiments" list. fromJson reads the list one element at a time through
 * CampaignAdapter, inside ObjectAdapter with its flag set to true, and the whole list may be null.
 * toJson writes the same key through the same chain.
 */
package app.graphql.adapter

import app.graphql.ActiveExperimentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActiveExperimentsAdapter2 :
    Adapter<ActiveExperimentsQuery.User> {

    private val RESPONSE_NAMES = listOf("activeExperiments")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveExperimentsQuery.User {
        var activeExperiments: List<ActiveExperimentsQuery.ActiveExperiment>? = null
        // selectName returns 0 only while the next key is "activeExperiments". A repeated key
        // overwrites the earlier list, and a missing key leaves it null, which User accepts.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            activeExperiments = NullableAdapter(ListAdapter(ObjectAdapter(
                CampaignAdapter, true))).fromJson(reader, customScalarAdapters)
        }
        return ActiveExperimentsQuery.User(
            activeExperiments
        )
    }


    /**
     * CampaignAdapter has the same ObjectAdapter/ListAdapter/NullableAdapter wrapping here as in fromJson(), so change both
     * together.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveExperimentsQuery.User) {

        writer.name("activeExperiments")
        NullableAdapter(ListAdapter(ObjectAdapter(CampaignAdapter, true))).toJson(writer, customScalarAdapters, value.activeExperiments)
    }
}
