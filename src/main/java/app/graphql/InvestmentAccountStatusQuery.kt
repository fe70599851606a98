/*
 * Describes a variable-free GraphQL query that reads the status of each of the user's investment
 * accounts, together with the user's target cash percentage. Apollo parses the reply through
 * UserWrapperAdapter2 into InvestmentAccountStatusData. Its nullable user holds a nullable list of
 * InvestmentAccountItem entries and a non-null Int percentage. Every instance is equal to every
 * other, because no variables distinguish them.
 */
package app.graphql

import app.graphql.adapter.UserWrapperAdapter2
import app.graphql.input.InvestmentAccountStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class InvestmentAccountStatusQuery : Query<InvestmentAccountStatusQuery.InvestmentAccountStatusData> {

    companion object {
        val document: String
            get() = "query InvestmentAccountStatus { user { investmentAccounts { status } targetCashPercentage } }"
    }

    // The GraphQL document of this query
    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "InvestmentAccountStatus"

    override fun id(): String = "54dae2a6246270b6fd9c5251986f699e30d5c7a1d00f445c67c70792e0ba6783"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    // Adapter that reads the response data
    override fun adapter(): Adapter<InvestmentAccountStatusData> = ObjectAdapter(UserWrapperAdapter2, false)

    /**
     * Equal to any other instance, since there are no variables to compare.
     */
    override fun equals(o: Any?): Boolean = o != null && o.javaClass == this.javaClass

    override fun hashCode(): Int = InvestmentAccountStatusQuery::class.hashCode()

    /**
     * This is the data root; user is nullable, so a result may carry no user at all.
     */
    class InvestmentAccountStatusData(val user: InvestmentAccountUser?) : Query.Data {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is InvestmentAccountStatusData) return false
            if (user != o.user) return false
            return true
        }

        override fun hashCode(): Int = user?.hashCode() ?: 0

        override fun toString(): String = "Data(user=$user)"
    }

    /**
     * The account list may be null but its entries may not, while targetCashPercentage is a
     * non-null Int.
     */
    class InvestmentAccountUser(val investmentAccounts: List<InvestmentAccountItem>?, val targetCashPercentage: Int) {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is InvestmentAccountUser) return false

            if (investmentAccounts != o.investmentAccounts) return false
            if (targetCashPercentage != o.targetCashPercentage) return false
            return true
        }

        /**
         * Example: a null account list with targetCashPercentage 20 hashes to 31 * 0 + 20 = 20.
         */
        override fun hashCode(): Int = 31 * (investmentAccounts?.hashCode() ?: 0) + targetCashPercentage

        override fun toString(): String = "User(investmentAccounts=$investmentAccounts, targetCashPercentage=$targetCashPercentage)"
    }

    /**
     * status may be null; a null status hashes to 0 and equals only another null status.
     */
    class InvestmentAccountItem(val status: InvestmentAccountStatus?) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is InvestmentAccountItem) return false
            if (status != o.status) return false
            return true
        }

        override fun hashCode(): Int = status?.hashCode() ?: 0

        override fun toString(): String = "InvestmentAccount(status=$status)"
    }
}
