/*
 * Converts a CreateOnetimeDepositMutation transaction between JSON and its model. The model pairs
 * the object's __typename with the fields of a fragment that RewardAdapter2 reads from the same
 * JSON object. fromJson first scans for __typename, then rewinds to the object's start so the
 * fragment adapter sees every field. toJson writes __typename and then the fragment's fields into
 * the same object, without nested braces.
 */
package app.graphql.adapter

import app.data.graphql.RewardAdapter2
import app.graphql.CreateOnetimeDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedAccountAdapter : Adapter<CreateOnetimeDepositMutation.Transaction> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOnetimeDepositMutation.Transaction {
        var typename: String? = null
        
            // selectName returns 0 only for __typename and -1 once nothing more matches. After the
            // loop the reader sits past the fields already read, which is why rewind is needed
            // before the fragment.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // rewind needs a reader that can return to the object's start, such as the buffered reader
        // created by obj(true).
        val userOnetimeDepositFragment = RewardAdapter2.fromJson(reader, customScalarAdapters)
        // If the object had no __typename, typename!! throws NullPointerException, even when the
        // fragment itself parsed.
        return CreateOnetimeDepositMutation.Transaction(
      __typename = typename!!,
      userOnetimeDepositFragment = userOnetimeDepositFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOnetimeDepositMutation.Transaction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields go into the object that already holds __typename, mirroring how
        // fromJson reads both from one object.
        RewardAdapter2.toJson(writer, customScalarAdapters, value.userOnetimeDepositFragment)    }
}
