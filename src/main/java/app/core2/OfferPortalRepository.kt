/*
 * Fetches offer, ad, placement and tag data over GraphQL with Apollo and hands the results to
 * listener callbacks on the Android main thread. Each public get method builds a new ApolloClient
 * through createApolloClient. It then runs a fetch method that issues one query as an RxJava
 * Single on the io scheduler and turns the response into a model with a map function. Every
 * subscription is added to the shared disposables composite, which both the success path and
 * handleError clear.
 */
package app.core2

import app.graphql.types.AdAttributesInput
import app.graphql.types.AdType
import app.graphql.types.DateTimeScalar
import app.offers.model.DealsPlacement
import app.offers.model.Deal
import app.offers.model.PartnerOfferCategory
import app.offers.model.PartnerOfferCategoryPlacement
import app.offers.model.PlacementTags
import app.offers.model.BaseAdPlacement
import app.common.util.substringBeforeDot
import com.apollographql.apollo3.ApolloClient
import app.date.DateAdapter
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.rx3.rxSingle
import com.atm.sdk.shared.constants.ATMOffersFlavor
import com.atm.sdk.shared.constants.ServerConfig
import com.atm.sdk.shared.data.repositories.BaseAdModel
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import com.atm.sdk.shared.data.repositories.NativeAdModel
import com.atm.sdk.shared.models.OfferPortalConfig
import com.atm.sdk.shared.models.PartnerOfferTag
import android.os.Build
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import offers.AdForPlacementQuery
import offers.AdsForPlacementQuery
import offers.OfferFeedListener
import offers.OfferResultListener
import offers.OffersForPlacementQuery
import offers.PartnerOfferCategoryByIdOffersQuery
import offers.PartnerOfferTagsQuery
import offers.RewardsPortalHomeTagCopyQuery
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Entry point for the portal requests; the constructor is internal, so instances can only be
 * created inside this module.
 */
class OfferPortalRepository internal constructor() {

    /**
     * Holds every live request subscription. clear() disposes all of them at once, not only the
     * one that just finished, so a finished request also cancels any other request from this
     * instance that is still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Loads one category's offers for the configured placement and reports them as a
     * PartnerOfferCategoryPlacement.
     */
    fun getOffers(
        offerConfig: OfferPortalConfig,
        first: Int?,
        categoryId: String,
        callback: OfferResultListener
    ) {
        // subscribeOn moves the network work to the io scheduler, while observeOn delivers the
        // result to the callback on the main thread.
        createApolloClient(offerConfig)
            .run {
                // The Single is turned into a Flowable here, so the subscriber below receives a
                // single onNext.
                fetchOffers(this, offerConfig.placementId, first, categoryId)
                    .toFlowable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

            }.subscribe(
                { offers ->
                    callback.onOffersResult(PartnerOfferCategoryPlacement(offerConfig.placementId, offers))
                    // Clearing after delivery disposes this subscription along with every other
                    // subscription in the composite.
                    disposables.clear()
                },
                ::handleError
            ).also { disposables.add(it) }
    }

    /**
     * Requests a single ad, optionally by adId, limited to the given ad types and attributes. The
     * one model is wrapped in a list for BaseAdPlacement.
     */
    fun getAdModel(
        offerConfig: OfferPortalConfig,
        adId: String?,
        supportedAdTypes: List<AdType>,
        supportedAdAttributesInput: AdAttributesInput,
        callback: OfferFeedListener
    ) {
        createApolloClient(offerConfig)
            .run {
                fetchAdModel(this, offerConfig.placementId, adId, supportedAdTypes, supportedAdAttributesInput)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }.subscribe(
                { offers ->
                    callback.onResult(BaseAdPlacement(offerConfig.placementId, listOf(offers)))
                    disposables.clear()
                },
                ::handleError
            ).also { disposables.add(it) }
    }

    /**
     * Requests several ads for the placement. How many are kept is decided in fetchAdModels, not
     * by the query.
     */
    fun getAdModels(
        offerConfig: OfferPortalConfig,
        first: Int?,
        supportedAdTypes: List<AdType>,
        supportedAdAttributesInput: AdAttributesInput,
        callback: OfferResultListener
    ) {
        val offerConfig1 = offerConfig
        createApolloClient(offerConfig1)
            .run {
                fetchAdModels(
                    this,
                    offerConfig1.placementId,
                    first,
                    supportedAdTypes,
                    supportedAdAttributesInput
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }.subscribe(
                { offers ->
                    callback.onOffersResult(BaseAdPlacement(offerConfig.placementId, offers))
                    disposables.clear()
                },
                ::handleError
            ).also { disposables.add(it) }
    }
    /**
     * Loads the placement's deals. The callback receives the DealsPlacement exactly as
     * mapPlacement builds it.
     */
    fun getPlacement(
        offerPortalConfig: OfferPortalConfig,
        first: Int?,
        callback: OfferResultListener
    ) {
        createApolloClient(offerPortalConfig)
            .run {
                fetchPlacement(this, offerPortalConfig.placementId, first)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }.subscribe(
                { offers ->
                    callback.onOffersResult(offers)
                    disposables.clear()
                },
                ::handleError
            ).also { disposables.add(it) }
    }

    /**
     * Runs the tag-copy query and the tags query together, then reports the merged, sorted tag
     * list for the placement.
     */
    fun getPartnerOfferTags(
        offerPortalConfig: OfferPortalConfig,
        callback: OfferResultListener
    ) {
        createApolloClient(offerPortalConfig)
            .run {
                // zip waits until both Singles have emitted and pairs the copy string with the tag
                // list. If either query fails, the whole stream fails and goes to handleError.
                Flowable.zip(
                    fetchTagCopy(this).toFlowable(),
                    fetchPartnerOfferTags(this).toFlowable(),
                    BiFunction(::combineTagCopyAndTags)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }
            .map { pair ->
                pair.second.toMutableList().apply {
                    if (isNotEmpty()) {  // Add the home tab tag copy item as a tag if there's other tags
                        // For example, if the query returns no tags, the list stays empty and no
                        // home item is added. With two tags, a third is built from the copy and
                        // all three are ordered by priority.
                        add(PartnerOfferTag.FACTORY.createDefault(pair.first))
                    }
                }.sortedBy { it.priority }
            }
            .subscribe(
                { tags ->
                    callback.onOffersResult(PlacementTags(offerPortalConfig.placementId, tags))
                    disposables.clear()
                },
                ::handleError
            ).also { disposables.add(it) }
    }

    /**
     * Empties the composite and then rethrows the Throwable from inside the RxJava error callback.
     */
    private fun handleError(error: Throwable) {
        disposables.clear()
        throw error
    }

    /**
     * Builds a new OkHttp and Apollo client on every call, using the flavor in the config to
     * choose the GraphQL URL and whether to pin certificates.
     */
    private fun createApolloClient(config: OfferPortalConfig): ApolloClient {
        val client = OkHttpClient.Builder().apply {
            // Read and write time out after 30 seconds and connecting after 15 seconds.
            readTimeout(30000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            connectTimeout(15000, TimeUnit.MILLISECONDS)
        }.build()
        val headerInterceptor = HeaderInterceptor(config)
        val sessionHeaderInterceptor = SessionHeaderInterceptor(config)
        val headersInterceptor = HeadersInterceptor(config)
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        val enhancedClient = client.newBuilder().apply {
            // Certificate pinning applies only to the Production flavor, keyed to the API host and
            // pin that ServerConfig supplies.
            if (config.atmOffersFlavor == ATMOffersFlavor.Production) {
                certificatePinner(
                    CertificatePinner.Builder()
                        .add(ServerConfig.getApiHost(config.atmOffersFlavor), ServerConfig.certificatePin)
                        .build()
                )
            }
            // OkHttp runs application interceptors in the order they are added, so
            // HeadersInterceptor runs last. Its header() calls replace any same-named header that
            // the earlier two set.
            addInterceptor(headerInterceptor)
            addInterceptor(sessionHeaderInterceptor)
            addInterceptor(headersInterceptor)
        }.build()


        // NetworkOnly makes every query go to the server instead of reading the normalized cache.
        // The DateTime scalar is decoded with DateAdapter.
        return ApolloClient.Builder()
            .serverUrl(ServerConfig.getGraphqlUrl(config.atmOffersFlavor))
            .addCustomScalarAdapter(DateTimeScalar.dateTimeType, DateAdapter)
            .okHttpClient(enhancedClient)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .build()
    }

    /**
     * Stamps each outgoing request with fixed content-type headers and with device, OS and
     * client-id values read from Build and the config.
     */
    private inner class HeadersInterceptor(private val config: OfferPortalConfig) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val builder =
                originalRequest
                    .newBuilder()
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .header("X-Client-Platform", "android")
                    .header("X-Client-Hardware", Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.MODEL)
                    .header("X-Version", "v1")
                    .header(
                        "X-Client-Os",
                        Build.VERSION.RELEASE.substringBeforeDot()
                    )
                    .header(
                        "X-Os-Version",
                        Build.VERSION.RELEASE.substringBeforeDot()
                    )
                    .header("X-Client-Os-Api-Level", Build.VERSION.SDK_INT.toString())
                    .header("X-Client-Udid", config.clientUDIDHeaderValue ?: "")
                    .method(originalRequest.method, originalRequest.body)

            addUserAgent(builder)

            return chain.proceed(builder.build())
        }
    }

    /**
     * Sets a fixed User-Agent on the builder, replacing any value already there.
     */
    private fun addUserAgent(builder: Request.Builder) {
        builder.header("User-Agent", "IGAndroid/0.1.105")
    }

    private fun fetchOffers(
        apolloClient: ApolloClient,
        placementId: String,
        first: Int?,
        categoryId: String,
    ): Single<PartnerOfferCategory> {
        // A null first becomes 100, so at most that many offers are requested when the caller
        // gives no limit.
        return PartnerOfferCategoryByIdOffersQuery(categoryId, placementId, null, null, first ?: 100, null)
            .let { query ->
                apolloClient.query(query)
                    .rxSingle()
                    .map(::mapOffer)
                    .subscribeOn(Schedulers.io())
            }
    }

    private fun fetchTagCopy(
        apolloClient: ApolloClient
    ): Single<String> {
        return RewardsPortalHomeTagCopyQuery()
            .let { query ->
                apolloClient.query(query)
                    .rxSingle()
                    .map(::mapTagCopy)
                    .subscribeOn(Schedulers.io())
            }
    }


    private fun fetchPlacement(
        apolloClient: ApolloClient,
        placementId: String,
        first: Int?
    ): Single<DealsPlacement> {
        // Unlike fetchOffers, first is passed to the query unchanged, including when it is null.
        val query = OffersForPlacementQuery(placementId, null, null, first, null)
        return apolloClient.query(query)
            .rxSingle()
            .map { response -> mapPlacement(placementId, response) }
            .subscribeOn(Schedulers.io())
    }

    private fun fetchPartnerOfferTags(
        apolloClient: ApolloClient
    ): Single<List<PartnerOfferTag>> {
        return PartnerOfferTagsQuery()
            .let { query ->
                apolloClient.query(query)
                    .rxSingle()
                    .map(::mapPartnerOfferTags)
                    .subscribeOn(Schedulers.io())
            }
    }

    private fun fetchAdModel(
        apolloClient: ApolloClient,
        placementId: String,
        adId: String?,
        supportedAdTypes: List<AdType>,
        supportedAdAttributesInput: AdAttributesInput,
    ): Single<BaseAdModel> {
        return AdForPlacementQuery(placementId, adId, supportedAdTypes, supportedAdAttributesInput)
            .let { query ->
                apolloClient.query(query)
                    .rxSingle()
                    .map(::mapAdModel)
                    .subscribeOn(Schedulers.io())
            }
    }

    private fun fetchAdModels(
        apolloClient: ApolloClient,
        placementId: String,
        first: Int?,
        supportedAdTypes: List<AdType>,
        supportedAdAttributesInput: AdAttributesInput,
    ): Single<List<BaseAdModel>> {
        // The query gets null for its limit argument. The count is applied afterwards to the
        // returned nodes.
        return AdsForPlacementQuery(placementId, null, supportedAdTypes, supportedAdAttributesInput)
            .let { query ->
                apolloClient.query(query)
                    .rxSingle()
                    .map {
                       // take(first ?: 1) keeps at most first nodes, or only one when first is
                       // null. For example, with five nodes and first = 3, three models result. A
                       // null data or nodes chain yields an empty list.
                       it.data?.adsForPlacement?.nodes?.take(first ?: 1)?.map { node ->
                            if (node?.adUnionFragment?.onHtmlAd != null) {
                                HTMLAdModel(node?.adUnionFragment?.onHtmlAd?.htmlAdFragment, AdType.HTML_AD)
                            } else if (node?.adUnionFragment?.onNativeAd != null) {
                                NativeAdModel(node?.adUnionFragment?.onNativeAd?.nativeAdFragment, AdType.NATIVE_AD)
                            } else {
                                // A node that is neither an HTML nor a native ad still produces a
                                // plain BaseAdModel, so the list keeps one entry per kept node.
                                BaseAdModel()
                            }
                       } ?: emptyList()
                    }
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     * Picks the model type from the union fragment. HTML is checked first, so it wins if both
     * branches are present. When neither is present, or data is null, a plain BaseAdModel is
     * returned.
     */
    private fun mapAdModel(response: ApolloResponse<AdForPlacementQuery.Data>): BaseAdModel {
        val adUnionFragment = response.data?.adForPlacement?.adUnionFragment
        if (adUnionFragment?.onHtmlAd != null) {
            return HTMLAdModel(adUnionFragment?.onHtmlAd?.htmlAdFragment, AdType.HTML_AD)
        }
        if (adUnionFragment?.onNativeAd != null) {
            return NativeAdModel(adUnionFragment?.onNativeAd?.nativeAdFragment, AdType.NATIVE_AD)
        }
        return BaseAdModel()
    }


    private fun mapOffer(response: ApolloResponse<PartnerOfferCategoryByIdOffersQuery.Data>): PartnerOfferCategory{
        // The category may be null when the response has no data, and it is passed to
        // PartnerOfferCategory as is.
        return PartnerOfferCategory(response.data?.category)
    }


    private fun mapTagCopy(response: ApolloResponse<RewardsPortalHomeTagCopyQuery.Data>): String{
        // Missing data or copy becomes an empty string rather than null.
        return response.data?.appSettings?.rpHomeTagCopy.orEmpty()
    }

    private fun mapPlacement(
        placementId: String,
        response: ApolloResponse<OffersForPlacementQuery.Data>
    ): DealsPlacement {
       // Keeps only nodes whose union resolves to a deal and wraps each dealFragment in a Deal.
       // filterNotNull drops anything the map left null.
       val deals =  response.data?.offersForPlacement?.nodes
           ?.filter { node -> node?.partnerOfferUnionFragment?.onDeal != null }
           ?.map { node -> node?.partnerOfferUnionFragment?.onDeal?.let { onDeal -> Deal(onDeal.dealFragment) } }
           ?.filterNotNull()
        // A response with no data or no nodes gives an empty deal list instead of null.
        return DealsPlacement(placementId, deals ?: listOf())
    }

    private fun mapPartnerOfferTags(response: ApolloResponse<PartnerOfferTagsQuery.Data>): List<PartnerOfferTag> {
        // A null node still produces a PartnerOfferTag, built from a null fragment. When the path
        // to nodes is null, the result is an empty list.
        return response.data?.sharedUser?.partnerOfferTagsConnectionFragment?.myPartnerTags?.nodes?.map {
           PartnerOfferTag(it?.partnerOfferTagFragment)
       }?.toMutableList() ?: emptyList()
    }

    /**
     * Adapter for Flowable.zip: it pairs the copy string (first) with the tag list (second) for
     * the map step in getPartnerOfferTags.
     */
    private fun combineTagCopyAndTags(rpHomeTagCopy: String?, list: List<PartnerOfferTag>): Pair<String?, List<PartnerOfferTag>> {
        return Pair(rpHomeTagCopy, list)
    }
}
