/*
 * Renders the rewards portal's sorted section and its featured offer cards on a Robolectric
 * activity, then reads back the texts on screen. The sort test hosts RewardsPortalSection over
 * five fixed offers. It sets the shared filter state to each ListFilterState in turn and waits
 * until the brand names shown match that option's expected order. The card test renders the first
 * two offers as featured cards and checks the reward text of each.
 */
package offers

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import app.graphql.types.PartnerRewardType
import app.offers.compose.FeaturedOfferCard
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.offers.model.PotentialReward
import app.offers.repository.RewardsPortalContentModel
import app.offers.rewards.ListFilterState
import app.offers.rewards.RewardsPortalSection
import com.atm.sdk.offers.data.models.Partner
import com.atm.sdk.shared.models.PartnerOfferTag
import host.ProgramHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.Date

/** The rewards portal lists the selected tag's offers in the order of the option picked from its menu (RewardsPortalSection), and its featured cards show their rewards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class RewardsPortalSortTest {
    @Before
    fun composeRunsAgain() = ProgramHost.composeRunsAgain().also { ProgramHost.setUpDevice() }

    // the offer's own date orders it; its partner has none
    private fun offer(brand: String, created: String, amount: Double, type: PartnerRewardType) = PartnerOffer().copy(
        id = brand,
        createdAt = Date.from(Instant.parse(created)),
        partner = Partner(brand, null, null, null, null, brand, null, false, false, null),
        partnerOfferPotentialReward = PotentialReward(amount, amount, type),
    )

    /**
     * Each id is the brand name, so a shown brand maps back to its offer. The dates, names and
     * amounts all differ, so every option gives its own order, and this list order is itself what
     * ALL expects. Ever Green's UNKNOWN__ reward type is the one AMOUNT must leave out.
     */
    private val offers = listOf(
        offer("Book Nook", "2024-03-01T00:00:00Z", 5.0, PartnerRewardType.FIXED),
        offer("Coffee Corner", "2024-05-01T00:00:00Z", 10.0, PartnerRewardType.PERCENTAGE),
        offer("Apple Stand", "2023-12-01T00:00:00Z", 8.0, PartnerRewardType.FIXED),
        offer("Deli", "2024-01-01T00:00:00Z", 20.0, PartnerRewardType.PERCENTAGE),
        offer("Ever Green", "2024-04-01T00:00:00Z", 50.0, PartnerRewardType.UNKNOWN__),
    )

    @Test
    fun eachSortOptionOrdersTheTagsOffers() {
        // This is the one piece of state the loop below changes. The section gets it as
        // filterState, so a value written here picks the sort option without a tap on the menu.
        val option = mutableStateOf(ListFilterState.ALL)
        // setup() takes the activity through create, start and resume, so the content set next is
        // attached to a window and laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LazyColumn {
                item {
                    // The same five offers go in both as the list and as the tag's content. Every
                    // callback does nothing, so only option's value picks the order.
                    RewardsPortalSection(
                        offers = offers,
                        contentModel = mutableStateOf(RewardsPortalContentModel(emptyList(), offersForTag = offers)),
                        filterState = option,
                        selectedTag = mutableStateOf(PartnerOfferTag.FACTORY.createDefault()),
                        selectedFlag = mutableStateOf(false),
                        onFilterSelected = {},
                        filterSelectionIndex = mutableStateOf(0),
                        filterOptions = ListFilterState.values().toList(),
                        onFilterOptionSelected = {},
                        offerClickListener = object : OfferClickListener {
                            override fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel) {}
                            override fun recordServedImpression(servedImpressionId: String, totalScreenTime: Float, visible: Boolean, lastUpdated: Long) {}
                        },
                        onOfferClick = { _, _ -> },
                    )
                }
            }
        }
        // Keeps only the visible texts that equal an offer id, which drops reward labels and all
        // other text. An empty result means no brand is shown yet.
        fun shownBrands() = ProgramHost.visibleTexts(activity).filter { text -> offers.any { it.id == text } }
        // mapOf keeps insertion order, so the options are checked as ALL, DATE, BRAND, then
        // AMOUNT, each starting from the order the one before left.
        val expected = mapOf(
            ListFilterState.ALL to offers.map { it.id },
            // newest first
            ListFilterState.DATE to listOf("Coffee Corner", "Ever Green", "Book Nook", "Deli", "Apple Stand"),
            ListFilterState.BRAND to listOf("Apple Stand", "Book Nook", "Coffee Corner", "Deli", "Ever Green"),
            // fixed rewards, then percentages, each largest first; other reward types are left out
            ListFilterState.AMOUNT to listOf("Apple Stand", "Book Nook", "Deli", "Coffee Corner"),
        )
        for ((picked, brands) in expected) {
            option.value = picked
            // Waits for the order to settle and ignores the result. If it never settles, the
            // assertion then fails with the option's name and both lists.
            ProgramHost.waitUntil(activity) { shownBrands() == brands }
            assertEquals("$picked", brands, shownBrands())
        }
    }

    @Test
    fun aFeaturedCardShowsItsRewardInDollarsOrAsAPercentage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                FeaturedOfferCard(partnerOffer = offers[0], onClick = {})
                FeaturedOfferCard(partnerOffer = offers[1], onClick = {})
            }
        }
        // Book Nook gives $5, Coffee Corner 10%
        val rewards = listOf("Earn \$5", "Earn 10%")
        // Waits until both cards' reward texts are shown before comparing. The assertion below
        // then also fixes their order: Book Nook's FIXED 5.0 above Coffee Corner's PERCENTAGE
        // 10.0.
        ProgramHost.waitUntil(activity) { ProgramHost.visibleTexts(activity).count { it.startsWith("Earn") } == 2 }
        assertEquals(rewards, ProgramHost.visibleTexts(activity).filter { it.startsWith("Earn") })
    }
}
