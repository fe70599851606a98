package app.data

import app.data.graphql.ReferralFragment
import app.graphql.ReferralQuery
import app.graphql.ReferralRewardCriteriaDescription
import app.home.OfferSection
import com.apollographql.apollo3.rx3.rxSingle
import app.util2.checkResponseErrors
import com.apollographql.apollo3.ApolloClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Repository to provide in-app referral config. */
class ReferralRepository(private val apolloClient: ApolloClient) {
  /**
   * Fetch the referral config from backend.
   *
   * @return [OfferSection] built from the referral fragment
   */
  fun fetchReferralConfig(): Single<OfferSection> {
    // A null data or referral passes null into OfferSection instead of failing.
    return apolloClient.query(ReferralQuery())
      .rxSingle()
      .map { response ->
        OfferSection(response.data?.referral?.referralFragment)
      }
      .doOnError { error -> throw error }
      .subscribeOn(Schedulers.io())
  }

  /** The user's referral, whose referrerName names who referred them; none fails the stream. */
  fun fetchReferrer(): Single<ReferralFragment> {
    return apolloClient.query(ReferralQuery())
      .rxSingle()
      .map { response ->
        response.checkResponseErrors().data?.referral?.referralFragment ?: throw IllegalStateException("No referral")
      }
      .subscribeOn(Schedulers.io())
  }

  /**
   * Runs on the IO dispatcher. Returns null when the response has no referral or no description.
   */
  suspend fun fetchRewardCriteriaDescription(): String? {
    return withContext(Dispatchers.IO) {
      val response = apolloClient.query(ReferralRewardCriteriaDescription()).execute()
      val result = response.checkResponseErrors().data

      result?.referral?.rewardCriteriaDescription
    }
  }
}
