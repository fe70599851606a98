/*
 * Converts the top-level data of InvestmentKYCDataQuery, a single nullable user, between JSON and
 * its model. The user object is handed to TypenameBidFragmentAdapter inside a buffered obj
 * wrapper.
 */
package app.graphql.adapter

import app.graphql.InvestmentKYCDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserWrapperAdapter3 : Adapter<InvestmentKYCDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentKYCDataQuery.Data {
        var user: InvestmentKYCDataQuery.User? = null
        
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens the user object's braces and buffers its contents. A JSON null or a
          // missing user key leaves user null.
          0 -> user = TypenameBidFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
        // Data is built even when user never appeared, because the field is nullable.
        return InvestmentKYCDataQuery.Data(
      user = user
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentKYCDataQuery.Data) {
        // The user field is always written, as JSON null when there is no user, inside braces from
        // obj(true) otherwise.
        writer.name("user")
        TypenameBidFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)    }
}
