package offers

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.graphql.types.PartnerRewardType
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.offers.model.PotentialReward
import app.offers.repository.RewardsPortalContentModel
import app.offers.rewards.RewardsPortalScreen
import com.atm.sdk.offers.data.models.Partner
import host.ProgramHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.Date

/** The rewards portal lists the selected tag's offers in the order of the option picked from its menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class RewardsPortalSortTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Before
    fun composeRunsAgain() = ProgramHost.composeRunsAgain()

    private fun offer(brand: String, created: String?, amount: Double, type: PartnerRewardType) = PartnerOffer().copy(
        id = brand,
        partner = Partner(brand, null, null, null, null, brand, null, false, false, created?.let { Date.from(Instant.parse(it)) }),
        partnerOfferPotentialReward = PotentialReward(amount, amount, type),
    )

    private val offers = listOf(
        offer("Book Nook", "2024-03-01T00:00:00Z", 5.0, PartnerRewardType.FIXED),
        offer("Coffee Corner", "2024-05-01T00:00:00Z", 10.0, PartnerRewardType.PERCENTAGE),
        offer("Apple Stand", null, 8.0, PartnerRewardType.FIXED),
        offer("Deli", "2024-01-01T00:00:00Z", 20.0, PartnerRewardType.PERCENTAGE),
        offer("Ever Green", "2024-04-01T00:00:00Z", 50.0, PartnerRewardType.UNKNOWN__),
    )

    private fun shownBrands() = rule.onAllNodes(
        SemanticsMatcher("an offer's brand") { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { t -> offers.any { it.id == t.text } } == true },
        useUnmergedTree = true,
    ).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].single().text }

    @Test
    fun eachSortOptionOrdersTheTagsOffers() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            RewardsPortalScreen(
                contentModel = mutableStateOf(RewardsPortalContentModel(emptyList(), offersForTag = offers)),
                impressionTrackerComposeListener = object : OfferClickListener {
                    override fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel) {}
                    override fun recordServedImpression(servedImpressionId: String, totalScreenTime: Float, visible: Boolean, lastUpdated: Long) {}
                },
            )
        }
        assertEquals(offers.map { it.id }, shownBrands())
        val expected = mapOf(
            // newest first, no date last
            "Date" to listOf("Coffee Corner", "Ever Green", "Book Nook", "Deli", "Apple Stand"),
            "Brand" to listOf("Apple Stand", "Book Nook", "Coffee Corner", "Deli", "Ever Green"),
            // fixed rewards, then percentages, each largest first; other reward types are left out
            "Amount" to listOf("Apple Stand", "Book Nook", "Deli", "Coffee Corner"),
            "All" to offers.map { it.id },
        )
        for ((option, brands) in expected) {
            rule.onNodeWithContentDescription("Dropdown arrow").performClick()
            rule.onNode(hasText(option) and hasAnyAncestor(isPopup())).performClick()
            assertEquals(option, brands, shownBrands())
        }
    }
}
