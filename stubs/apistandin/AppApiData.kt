// Part of the stand-in for the app's own GraphQL API (see AppApiStandIn): the data it holds besides
// the users: the add-on instruments one can invest in, the data questions (question containers)
// and the partner bids that ask them. Answers and choices are kept per user by AppApiStandIn.
package apistandin

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.sin

/** An instrument of the catalogue, with the price its bars and fundamentals are computed from. */
class Instrument(val symbol: String, val name: String, val price: Double, val label: String, val emoji: String) {
    val partial get() = mapOf("__typename" to "AddonInstrument", "symbol" to symbol, "name" to name, "logo" to null, "inactive" to false)

    /** The instrument as the catalogue shows it at [now]: the ask price is the price then, the prior close the price a day before. */
    fun full(now: Instant) = partial + mapOf(
        "labels" to listOf(mapOf("__typename" to "Label", "emoji" to emoji, "label" to label)),
        "fundamentals" to mapOf(
            "__typename" to "InstrumentFundamentals", "symbol" to symbol, "askPrice" to priceAt(now), "description" to "$name ($symbol)",
            "dividend" to null, "dividendYield" to null, "fiftyTwoWeekHighPrice" to price * 1.2, "fiftyTwoWeekLowPrice" to price * 0.8,
            "highPrice" to price * 1.01, "lowPrice" to price * 0.99, "marketCap" to price * 1e9, "peRatio" to 20.0, "roe" to null,
            "closePrior" to priceAt(now.minus(1, ChronoUnit.DAYS))
        )
    )

    /** The price at [time]: it swings by up to 2% around [price], over about a day and a half, each instrument in its own phase. */
    fun priceAt(time: Instant): Double = price * (1 + 0.02 * sin(time.epochSecond / 3600.0 / 5 + symbol.hashCode()))

    /** [count] bars of [minutes] each, ending at [end], oldest first, at the prices of their times. */
    fun bars(count: Int, minutes: Long, end: Instant): List<Map<String, Any?>> {
        val now = end.truncatedTo(ChronoUnit.MINUTES)
        return (0 until count).map { i ->
            val open = priceAt(now.minus((count - i) * minutes, ChronoUnit.MINUTES))
            val close = priceAt(now.minus((count - 1 - i) * minutes, ChronoUnit.MINUTES))
            mapOf(
                "open" to "%.2f".format(open), "close" to "%.2f".format(close), "high" to "%.2f".format(maxOf(open, close) * 1.002),
                "low" to "%.2f".format(minOf(open, close) * 0.998), "volume" to "${1000 + i * 10}",
                "timestamp" to now.minus((count - 1 - i) * minutes, ChronoUnit.MINUTES).toString()
            )
        }
    }
}

val instruments = listOf(
    Instrument("ACME", "Acme Corp", 112.40, "Industry", "🏭"),
    Instrument("BOLT", "Bolt Energy", 48.15, "Energy", "⚡"),
    Instrument("CRUX", "Crux Health", 73.90, "Health", "💊"),
    Instrument("DUNE", "Dune Foods", 31.25, "Food", "🌾"),
    Instrument("ECHO", "Echo Media", 22.80, "Media", "📺"),
    Instrument("FERN", "Fern Homes", 57.45, "Real estate", "🏠"),
    Instrument("GLOW", "Glow Beauty", 18.60, "Consumer", "💄"),
    Instrument("HIVE", "Hive Software", 204.10, "Technology", "💻"),
    Instrument("IRIS", "Iris Optics", 66.35, "Technology", "🔭"),
    Instrument("JADE", "Jade Jewelers", 95.70, "Retail", "💍"),
    Instrument("KITE", "Kite Airlines", 14.95, "Travel", "✈️")
)

/** Minutes per bar of each compression the app asks for. */
val compressionMinutes = mapOf(
    "one_minute" to 1L, "five_minutes" to 5L, "thirty_minutes" to 30L, "one_hour" to 60L, "daily" to 1440L, "weekly" to 10080L
)

/** Days covered by each period label the app sends. */
val periodDays = mapOf("1d" to 1L, "1w" to 7L, "1m" to 30L, "6m" to 182L, "1y" to 365L, "5y" to 1826L)

private fun question(type: String, id: String, text: String, reward: Double, extra: Map<String, Any?> = emptyMap()) = mapOf(
    "__typename" to type, "__implements" to listOf("Question"), "id" to id, "text" to text, "rewardAmount" to reward,
    "required" to true, "images" to emptyList<Any>(), "placeholderText" to null
) + extra

private fun options(vararg labels: String) = labels.map { mapOf("__typename" to "Option", "label" to it, "value" to it.lowercase()) }

/** The question containers, each with its category and questions. */
val questionContainers = listOf(
    mapOf(
        "__typename" to "QuestionContainer", "id" to "container-about-you", "name" to "About you", "buttonLabel" to "Continue",
        "buttonTooltipText" to null, "category" to mapOf("__typename" to "Category", "name" to "demographics"),
        "questions" to listOf(
            question("InputListSelection", "q-household", "How many people live in your household?", 0.10, mapOf("options" to options("One", "Two", "Three or more"))),
            question("InputBoolean", "q-pets", "Do you have pets?", 0.05, mapOf("trueOptionLabel" to "Yes", "falseOptionLabel" to "No")),
            question("InputNumber", "q-age", "How old are you?", 0.05)
        )
    ),
    mapOf(
        "__typename" to "QuestionContainer", "id" to "container-shopping", "name" to "Shopping", "buttonLabel" to "Done",
        "buttonTooltipText" to null, "category" to mapOf("__typename" to "Category", "name" to "shopping"),
        "questions" to listOf(
            question("InputText", "q-store", "Where do you shop most often?", 0.10),
            question("InputButtonSelection", "q-often", "How often do you shop online?", 0.05,
                mapOf("multiple" to false, "buttons" to options("Weekly", "Monthly", "Rarely").map { it + ("__typename" to "Button") }))
        )
    )
)

/** The partner bids: each asks for one question container and rewards the answer. */
val partnerBids = listOf("Coffee Corner" to "container-about-you", "Book Nook" to "container-shopping").mapIndexed { i, (name, containerId) ->
    mapOf(
        "__typename" to "PartnerBid", "id" to "bid-${i + 1}", "name" to "$name wants to know you", "activeFrom" to "2024-01-01T00:00:00Z", "activeTo" to null,
        "partner" to mapOf(
            "__typename" to "Partner", "id" to "partner-${i + 1}", "name" to name, "description" to "$name rewards", "shortDescription" to name,
            "dataUsageDescription" to "Used to pick offers for you", "bannerUrl" to null, "iconUrl" to null
        ),
        "partnerOffer" to mapOf(
            "__typename" to "Deal", "__implements" to listOf("PartnerOfferUnion", "BasePartnerOffer"), "id" to "offer-${i + 1}",
            "servedImpressionId" to "impression-bid-${i + 1}", "offerType" to "DEAL",
            "potentialRewardTotal" to mapOf("__typename" to "PartnerOfferPotentialRewardTotal", "amount" to "1.00", "originalAmount" to "1.00", "rewardType" to "FIXED")
        ),
        "reward" to mapOf("__typename" to "PartnerBidReward", "amount" to "1.00", "type" to "USD"),
        "containerId" to containerId
    )
}
