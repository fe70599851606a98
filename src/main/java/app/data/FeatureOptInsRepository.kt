package app.data

import app.graphql.UserFeatureOptInMutation
import app.graphql.UserFeatureOptInsQuery
import app.graphql.input.CreateUserFeatureOptInInput
import app.util2.checkResponseErrors
import com.atm.atm.shared.data.db.ATMDatabase
import app.coroutine.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeatureOptInsRepository(private val atmDatabase: ATMDatabase, private val apolloClient: b_2) {

    suspend fun fetchFeatureOptIns(): List<UserFeatureOptIn> =
        withContext(Dispatchers.IO) {
            val query = UserFeatureOptInsQuery()
            val response = apolloClient.K(query).c().checkResponseErrors()
            // If the data, user or opt-in list is null, the result is an empty list rather than an
            // error.
            response.c?.user?.getFeatureOptIns()?.map { UserFeatureOptIn(it.getUserFeatureOptInFragment()) }
                ?: listOf()
        }

    suspend fun userFeatureOptIn(feature: String): UserFeatureOptIn =
        withContext(Dispatchers.IO) {
            val featureOptIn = CreateUserFeatureOptInInput(feature = feature)
            val mutation = UserFeatureOptInMutation(featureOptIn)
            val response = apolloClient.D(mutation).c().checkResponseErrors()
            // If any step here is null, the result has empty userId and feature, and isValid()
            // returns false.
            UserFeatureOptIn(response.c?.createUserFeatureOptIn?.errors?.getUserFeatureOptInFragment())
        }
}
