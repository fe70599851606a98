package offers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.offers.model.ImpressionAnalyticsModel
import app.offers.rewards.ListFilterState
import com.atm.atm.prod.R
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.offers.viewmodels.RewardsPortalCategoryViewModel
import host.ProgramHost
import host.ProgramTest
import listeners.ListItemLifecycleListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The rewards portal as the program opens it: a rewards link naming an offer tag lists that tag's offers from the offers API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RewardsPortalTest : ProgramTest() {
    @Before
    fun signIn() { ProgramHost.signIn() }

    private val foodOffers = listOf("Coffee Corner", "Green Grocer")

    private fun openPortal(tagId: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=rewards&offer_tag_id=$tagId"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        return ProgramHost.start(link).also { assertTrue(it.toString(), it is ATMOffersActivity) }
    }

    private fun shownOffers(activity: Activity, expected: List<String>): List<String> {
        fun offers() = ProgramHost.visibleTexts(activity).filter { it in expected }
        val deadline = System.currentTimeMillis() + 30_000
        while (offers() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // drawing the window lays its Compose content out, as the screen's next frame does
            ProgramHost.screenshot(activity, File("target/rewards-portal.png"))
        }
        return offers()
    }

    @Test
    fun aRewardsLinkWithATagListsTheOffersOfThatTag() {
        val activity = openPortal("tag-food")
        assertEquals(ProgramHost.visibleTexts(activity).toString(), foodOffers, shownOffers(activity, foodOffers + "Book Nook"))
        assertTrue(ProgramHost.visibleTexts(activity).toString(), "All Food Rewards" in ProgramHost.visibleTexts(activity))
    }

    /** The portal header's search: a query matching no partner shows the no-results view; one in another case finds its partner's offer. */
    @Test
    fun theHeadersSearchFindsAnOfferInAnyCaseOrShowsNoResults() {
        ProgramHost.offersApi!!.addDeal("offer-summit", "Summit Climbing", 4.0)
        val activity = openPortal("tag-food")
        ProgramHost.tap(activity, "Search icon")
        // the search screen has replaced the portal and lists every offer
        fun field() = activity.findViewById<EditText?>(R.id.search_input)
        assertTrue(ProgramHost.waitUntil(activity) { field() != null && "Coffee Corner" in ProgramHost.visibleTexts(activity) })
        for ((query, shown) in listOf("Zzz" to "No results", "Climb" to "Summit Climbing")) {
            field()!!.setText(query)
            assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.waitUntil(activity) { shown in ProgramHost.visibleTexts(activity) })
        }
    }

    /** The category screen that a portal category opens sorts each of its sections' own offers by the option picked. */
    @Test
    fun aCategorysSortOrdersEachSectionsOwnOffers() {
        openPortal("tag-food")
        val viewModel = GlobalContext.get().get<RewardsPortalCategoryViewModel>()
        fun sectionsAfter(action: () -> Unit): List<List<String>> {
            val before = viewModel.sections.value
            action()
            val deadline = System.currentTimeMillis() + 30_000
            while (viewModel.sections.value === before && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            return viewModel.sections.value!!.map { section -> section.myPartnerOffers.map { it.id } }
        }
        val rows = object : ListItemLifecycleListener {
            override fun onImpressionTracked(impressionAnalyticsModel: ImpressionAnalyticsModel, viewHolder: RecyclerView.ViewHolder) {}
        }
        // Food's featured and full sections: offer-1 (Coffee Corner, 2.0), the survey (a deal's model holds it with
        // no id, name or amount), offer-4 (Green Grocer, 3.0)
        sectionsAfter { viewModel.fetchCategoryById("category-food", 10, null, rows) }
        val expected = mapOf(
            ListFilterState.DATE to listOf("offer-4", "offer-1", ""),
            ListFilterState.BRAND to listOf("", "offer-1", "offer-4"),
            ListFilterState.AMOUNT to listOf("offer-4", "offer-1", ""),
            ListFilterState.ALL to listOf("offer-1", "", "offer-4"),
        )
        for ((option, ids) in expected) assertEquals("$option", listOf(ids, ids), sectionsAfter { viewModel.onSort(option) })
    }
}
