/*
 * Converts the result of SubmitInvestmentApplicationMutation, which may hold an error list and an
 * investment account. ShopItemAdapter handles each element of "errors", and NotificationAdapter
 * handles the "investmentAccount" object. Both sit inside ObjectAdapter with the flag true and
 * inside NullableAdapter. fromJson accepts the two keys in either order, and toJson writes errors
 * first.
 */
package app.graphql.adapter

import app.graphql.SubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestmentAccountResultAdapter :
    Adapter<SubmitInvestmentApplicationMutation.SubmitInvestmentApplication> {

    /**
     * Index 0 is "errors" and index 1 is "investmentAccount", matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf("errors", "investmentAccount")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitInvestmentApplicationMutation.SubmitInvestmentApplication {
        var errors: List<SubmitInvestmentApplicationMutation.Error>? = null
        var investmentAccount: SubmitInvestmentApplicationMutation.InvestmentAccount? = null
        while (true) {
            // Both fields start null and stay null when their key is missing. For example, a
            // response holding only {"investmentAccount": {...}} yields errors == null with the
            // account set.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> errors = NullableAdapter(ListAdapter(ObjectAdapter(
                    ShopItemAdapter,
                    true
                ))).fromJson(reader, customScalarAdapters)
                // Unlike errors, this field is a single object, so no ListAdapter sits in its
                // chain.
                1 -> investmentAccount = NullableAdapter(ObjectAdapter(
                    NotificationAdapter,
                    true
                )).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubmitInvestmentApplicationMutation.SubmitInvestmentApplication(
            errors,
            investmentAccount
        )
    }


    /**
     * writer.name is called for both keys whatever their values, using the same wrapper chains as fromJson().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitInvestmentApplicationMutation.SubmitInvestmentApplication) {

        writer.name("errors")
        NullableAdapter(ListAdapter(ObjectAdapter(ShopItemAdapter, true))).toJson(writer, customScalarAdapters, value.errors)

        writer.name("investmentAccount")
        NullableAdapter(ObjectAdapter(NotificationAdapter, true)).toJson(writer, customScalarAdapters, value.investmentAccount)
    }
}
