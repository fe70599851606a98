/*
 * Reads and creates the current user's feature opt-ins through Apollo GraphQL, running each
 * request on the IO dispatcher. Both calls pass the response through checkResponseErrors before
 * building UserFeatureOptIn values from the shared fragment.
 */
package app.data

import app.graphql.UserFeatureOptInMutation
import app.graphql.UserFeatureOptInsQuery
import app.graphql.input.CreateUserFeatureOptInInput
import app.util2.checkResponseErrors
import com.atm.atm.shared.data.db.ATMDatabase
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeatureOptInsRepository(private val atmDatabase: ATMDatabase, private val apolloClient: ApolloClient) {

    suspend fun fetchFeatureOptIns(): List<UserFeatureOptIn> =
        withContext(Dispatchers.IO) {
            val query = UserFeatureOptInsQuery()
            val response = apolloClient.query(query).execute().checkResponseErrors()
            // A missing user or opt-in list gives an empty list rather than an error.
            response.data?.user?.featureOptIns?.map { UserFeatureOptIn(it.userFeatureOptInFragment) }
                ?: listOf()
        }

    suspend fun userFeatureOptIn(feature: String): UserFeatureOptIn =
        withContext(Dispatchers.IO) {
            val featureOptIn = CreateUserFeatureOptInInput(feature = feature)
            val mutation = UserFeatureOptInMutation(featureOptIn)
            val response = apolloClient.mutation(mutation).execute().checkResponseErrors()
            // A missing fragment still yields an object with empty fields, so callers need isValid
            // to tell it apart.
            UserFeatureOptIn(response.data?.createUserFeatureOptIn?.userFeatureOptIn?.userFeatureOptInFragment)
        }
}
