package offers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.atm.sdk.offers.activities.ATMOffersActivity
import host.ProgramHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The rewards portal as the program opens it: a rewards link naming an offer tag lists that tag's offers from the offers API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RewardsPortalTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    @Before
    fun signIn() = ProgramHost.composeRunsAgain().also { ProgramHost.signIn() }

    @After
    fun closeTheAppsDatabase() = ProgramHost.closeDatabase()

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
}
