// Stand-in for the offers ("rewards portal") GraphQL API (a server that can't be had here): it
// holds partners, their offers (deals and surveys), categories and tags in memory, answers the
// portal's queries from them (paged, filtered by tag or search text), serves its ads (HTML and
// native, filtered by the ad types the app supports), and keeps what the
// mutations change (a favourited partner stays favourited; published events are kept). Fields it
// does not hold are answered with a GraphQL error. Reached through the offers SDK's setting
// com.atm.sdk.shared.constants.ServerConfig.GRAPHQL_URL_SETTING.
package apistandin

import java.time.Instant
import java.util.UUID

class OffersApiStandIn {
    private val created = Instant.parse("2024-01-01T00:00:00Z").toString()
    private val events = mutableListOf<Map<String, Any?>>()

    private val partners = listOf("Coffee Corner", "Book Nook", "Green Grocer", "Daily Polls").mapIndexed { i, name -> partner("partner-${i + 1}", name) }

    private val tags = listOf(
        mapOf("__typename" to "PartnerOfferTag", "id" to "tag-food", "name" to "Food", "priorityOrder" to 1),
        mapOf("__typename" to "PartnerOfferTag", "id" to "tag-books", "name" to "Books", "priorityOrder" to 2)
    )

    /** Each offer belongs to one partner and carries the tags it is listed under; the food offers were created a month apart. */
    private val offers = mutableListOf(
        offer("offer-1", "Deal", partners[0], "Free coffee with your first order", 2.0, listOf("tag-food")),
        offer("offer-2", "Deal", partners[1], "10% back on books", 10.0, listOf("tag-books")),
        offer("offer-3", "Survey", partners[3], "Tell us about your shopping", 1.5, listOf("tag-food")) + ("createdAt" to "2024-02-01T00:00:00Z"),
        offer("offer-4", "Deal", partners[2], "Fresh fruit bonus", 3.0, listOf("tag-food")) + ("createdAt" to "2024-03-01T00:00:00Z")
    )

    private val categories = listOf(
        category("category-featured", "Featured", offers, 1),
        category("category-food", "Food", offers.filter { "tag-food" in it["tags"] as List<*> }, 2)
    )

    /** The ads any placement may serve: an HTML banner and a native ad that links to it. */
    private val htmlAd = mapOf(
        "__typename" to "HtmlAd", "__implements" to listOf("AdUnion"), "id" to "ad-html-1", "adType" to "HTML_AD",
        "content" to "<html><body><p>Save more with Green Grocer</p></body></html>", "servedImpressionId" to "impression-ad-html-1",
        "createdAt" to created, "updatedAt" to created
    )
    private val ads = listOf(
        htmlAd,
        mapOf(
            "__typename" to "NativeAd", "__implements" to listOf("AdUnion"), "id" to "ad-native-1", "adType" to "NATIVE_AD",
            "cta" to "Learn more", "ctaUri" to "https://offers.example/ad-native-1", "deeplinkUri" to null, "description" to "Fresh fruit every week",
            "disclosure" to null, "mainImageUrl" to null, "servedImpressionId" to "impression-ad-native-1", "termsAndConditionsUrl" to null,
            "internalLayout" to mapOf("__typename" to "InternalNativeCreativeLayout", "height" to "250", "width" to "300"),
            "linkedAd" to htmlAd, "createdAt" to created, "updatedAt" to created
        )
    )

    val appSettings = mapOf(
        "__typename" to "AppSettings", "rpHomeTagCopy" to "Picked for you", "rpSearchPlaceholderCopy" to "Search offers",
        "rpCategoryPaginationAmount" to 10, "tutorialHighlightedRpTagId" to "tag-food",
        "tutorialHighlightedRpCategoryId" to "category-featured"
    )

    val server = StandInServer(Executor(::resolve))

    fun start(port: Int = 0) = server.start(port)

    /** The client events this stand-in received, oldest first. */
    fun receivedEvents(): List<Map<String, Any?>> = events.toList()

    /** Adds a survey of a new partner, [partnerName], listed under no tag: each placement and the featured category serve it. */
    fun addSurvey(id: String, partnerName: String, reward: Double) {
        offers += offer(id, "Survey", partner("partner-$id", partnerName), "$partnerName survey", reward, emptyList())
    }

    /** Adds a deal of a new partner, [partnerName], listed under no tag (each placement and the featured category serve it), with the offer's fields that [fields] sets (progress, transactions, disclosure). */
    fun addDeal(id: String, partnerName: String, reward: Double, fields: Map<String, Any?> = emptyMap()) {
        offers += offer(id, "Deal", partner("partner-$id", partnerName), "$partnerName deal", reward, emptyList()) + fields
    }

    private fun partner(id: String, name: String) = mutableMapOf<String, Any?>(
        "__typename" to "Partner", "id" to id, "name" to name, "description" to "$name rewards",
        "shortDescription" to name, "dataUsageDescription" to null, "bannerUrl" to null, "iconUrl" to null,
        "minimalOfferDetailOverride" to false, "favorite" to false, "createdAt" to created
    )

    private fun offer(id: String, type: String, partner: Map<String, Any?>, title: String, reward: Double, tags: List<String>) = mapOf(
        "__typename" to type, "__implements" to listOf("PartnerOfferUnion", "BasePartnerOffer"), "id" to id, "tags" to tags,
        "offerType" to type.uppercase(), "partner" to partner, "description" to title, "disclosure" to null,
        "cta" to "Get offer", "ctaUrl" to "https://offers.example/$id", "ctaClickBehavior" to "WEBVIEW",
        "skipOfferDetails" to false, "expectedRewardTimeline" to "Within 7 days", "timeToComplete" to 5,
        "servedImpressionId" to "impression-$id", "createdAt" to created, "updatedAt" to created, "completedAt" to null,
        "myResponse" to null, "myMonetizedProgress" to mapOf("nodes" to emptyList<Any>()),
        "myTransactions" to mapOf("nodes" to emptyList<Any>()),
        "potentialRewardTotal" to mapOf(
            "__typename" to "PartnerOfferPotentialRewardTotal", "amount" to reward, "originalAmount" to reward,
            "rewardType" to if (reward >= 10) "PERCENTAGE" else "FIXED"
        )
    )

    private fun styling() = mapOf(
        "__typename" to "PartnerOfferCategoryDisplayStyling", "axis" to "HORIZONTAL", "backgroundColor" to "#FFFFFF",
        "cardStyle" to "DEFAULT", "columns" to 1, "rows" to 1
    )

    private fun category(id: String, name: String, items: List<Map<String, Any?>>, order: Int): Map<String, Any?> {
        val page = { args: Map<String, Any?> -> page(items, args) }
        return mapOf(
            "__typename" to "PartnerOfferCategory", "id" to id, "name" to name, "bannerUrl" to null, "priorityOrder" to order, "__items" to items,
            "myPartnerOffers1" to page, "myFullPartnerOffers1" to page,
            // a category features its first offer; its detail screen lists that one, then the others page by page
            "myFeaturedPartnerOffers1" to { args: Map<String, Any?> -> page(items.take(1), args) },
            "displayMetadata" to mapOf(
                "__typename" to "PartnerOfferCategoryDisplayMetadata", "mainDisplayStyling" to styling(),
                "detailDisplayStyling" to styling(), "featuredDisplayStyling" to styling(), "viewAllPaginationAmount" to 10
            )
        )
    }

    /** A page of [items] after the cursor `after`, at most `first` long, as a connection. */
    private fun page(items: List<Map<String, Any?>>, args: Map<String, Any?>): Map<String, Any?> {
        val start = (args["after"] as String?)?.let { after -> items.indexOfFirst { it["id"] == after } + 1 } ?: 0
        val count = (args["first"] as Number?)?.toInt() ?: items.size
        val nodes = items.drop(start).take(count)
        return mapOf(
            "__typename" to "Connection", "nodes" to nodes,
            "pageInfo" to mapOf(
                "__typename" to "PageInfo", "startCursor" to nodes.firstOrNull()?.get("id"), "endCursor" to nodes.lastOrNull()?.get("id"),
                "hasNextPage" to (start + nodes.size < items.size), "hasPreviousPage" to (start > 0)
            )
        )
    }

    private fun sharedUser() = mapOf(
        "__typename" to "SharedUser", "id" to "shared-user-1",
        "activeExperiments" to listOf(mapOf("__typename" to "ActiveExperiment", "testName" to "rewards_portal", "variant" to "control")),
        "myCategories" to { args: Map<String, Any?> ->
            val tag = args["tagId"] as String?
            page(if (tag == null) categories else categories.filter { c -> (c["__items"] as List<Map<String, Any?>>).any { tag in it["tags"] as List<*> } }, args)
        },
        "myPartnerTags" to mapOf("nodes" to tags)
    )

    private fun event(input: Any?): String {
        val id = UUID.randomUUID().toString()
        events += mapOf("id" to id, "event" to input)
        return id
    }

    private fun resolve(kind: String, field: String, args: Map<String, Any?>, request: Request): Any? {
        val input = args["input"] as Map<String, Any?>? ?: emptyMap()
        return if (kind == "query") when (field) {
            "sharedUser" -> sharedUser()
            "appSettings" -> appSettings
            "offersForPlacement" -> page(
                (args["tagId"] as String?)?.let { tag -> offers.filter { tag in it["tags"] as List<*> } } ?: offers, args
            )
            "offerSearch" -> {
                val text = (args["query"] as String).lowercase()
                page(offers.filter { text in (it["description"] as String).lowercase() || text in ((it["partner"] as Map<*, *>)["name"] as String).lowercase() }, args)
            }
            "adForPlacement", "adsForPlacement" -> {
                val types = args["supportedAdTypes"] as List<*>
                val served = ads.filter { it["adType"] in types && (args["adId"] == null || it["id"] == args["adId"]) }
                if (field == "adForPlacement") served.firstOrNull() else mapOf("nodes" to served)
            }
            "findPartnerOffer1" -> offers.firstOrNull { it["id"] == args["id"] }
            "findPartnerOfferCategoryById" -> categories.firstOrNull { it["id"] == args["id"] }
            else -> throw UnknownField(field)
        } else when (field) {
            "favoritePartner" -> {
                val partner = offers.map { it["partner"] as MutableMap<String, Any?> }.firstOrNull { it["id"] == input["partnerId"] }
                partner?.set("favorite", !(partner["favorite"] as Boolean))
                mapOf("success" to (partner != null), "errors" to null)
            }
            "publishClientEvent" -> mapOf("errors" to null, "eventId" to event(input["event"]))
            "batchPublishClientEvents" ->
                mapOf("errors" to null, "eventIds" to (input["events"] as List<Any?>? ?: emptyList()).map { event(it) })
            else -> throw UnknownField(field)
        }
    }
}
