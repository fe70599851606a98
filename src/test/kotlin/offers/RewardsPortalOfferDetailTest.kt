package offers

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An offer's detail, opened by a rewards link naming the offer: its list, its partner's favourite toggle and its CTA. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RewardsPortalOfferDetailTest : ProgramTest() {
    @Test
    fun anOffersDetailShowsItsSectionsFavouritesItsPartnerAndOpensItsLink() {
        ProgramHost.signIn()
        // A single timestamp serves both the completed step and the transaction.
        val day = "2024-02-01T00:00:00Z"
        // Step 0, "Buy a can of paint" worth 5, is COMPLETED with completedAt set and
        // timesCompleted 1; step 1, "Paint a room" worth 10, is INCOMPLETE with no completedAt and
        // timesCompleted 0. That gives the expected "TOTAL EARNED $5.00 / $15.00": 5 earned of 5 +
        // 10.
        ProgramHost.offersApi!!.addDeal("offer-paint", "Paint Place", 5.0, mapOf(
            "disclosure" to "Paint Place terms",
            "myMonetizedProgress" to mapOf("nodes" to listOf("Buy a can of paint" to 5, "Paint a room" to 10).mapIndexed { i, (step, amount) ->
                mapOf("__typename" to "MonetizedProgress", "completedAt" to day.takeIf { i == 0 }, "maxCompletionTimes" to 1,
                    "rewardAmount" to "$amount", "rewardCriteriaDescription" to step, "rewardType" to "FIXED",
                    "status" to if (i == 0) "COMPLETED" else "INCOMPLETE", "timesCompleted" to 1 - i)
            }),
            "myTransactions" to mapOf("nodes" to listOf(mapOf("__typename" to "RewardDividend", "__implements" to listOf("Transaction"),
                "amount" to "5.0", "createdAt" to day, "criteria" to null, "iconImageUrl" to "", "id" to "transaction-paint",
                "source" to "partner", "status" to "Earned", "title" to "Paint Place", "updatedAt" to day))),
        ))
        // The offer id rides as a second query parameter after nav.
        val activity = open("rewards&offer_id=offer-paint")
        fun texts() = ProgramHost.visibleTexts(activity)
        // Only the open step, "Paint a room", is among the expected texts.
        val sections = listOf("Paint Place", "TOTAL EARNED $5.00 / $15.00", "Paint a room", "About", "Offer History", "Terms & Conditions")
        assertTrue(texts().toString(), ProgramHost.waitUntil(activity) { texts().containsAll(sections) })
        // A width above zero shows that the name was laid out with room, not merely present in the
        // tree.
        assertTrue("the partner's name has no room", find(activity.window.decorView, "Paint Place")!!.width > 0)
        // the history's header opens the offer's transaction
        generateSequence(find(activity.window.decorView, "Offer History")!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Waits for the opened transaction's text to appear.
        assertTrue(texts().toString(), ProgramHost.waitUntil(activity) { "Reward Dividend" in texts() })
        // the favourite toggle favourites the partner on the offers API, which the refreshed offer then shows
        val favourite = activity.findViewById<View>(R.id.icon_two)!!
        favourite.performClick()
        // Alpha 1 is taken as the favourited state; waiting allows the mutation and the refreshed
        // offer to arrive.
        assertTrue(ProgramHost.waitUntil(activity) { favourite.alpha == 1f })
        activity.findViewById<View>(R.id.action_button)!!.performClick()
        assertEquals("https://offers.example/offer-paint/", shadowOf(activity).nextStartedActivity?.getStringExtra("intent_extra_url"))
    }

    /** A native-offer link naming one of the stand-in's offers shows that offer's detail, as a rewards link naming it does. */
    @Test
    fun aNativeOfferLinkShowsTheOffersDetail() {
        ProgramHost.signIn()
        val activity = open("native_offer&offer_id=offer-1")
        val sections = listOf("Coffee Corner", "Free coffee with your first order", "Within 7 days", "About", "Offer History", "Get offer")
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.waitUntil(activity) { ProgramHost.visibleTexts(activity).containsAll(sections) })
    }

    private fun open(nav: String): android.app.Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=$nav"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // resolveActivity picks the activity whose filter accepts the link, and naming that
        // activity lets ProgramHost.start launch it; !! fails if no filter matches.
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        return ProgramHost.start(link)
    }

    /**
     * Returns the first match in depth-first order, or null if none; the text must be equal, not
     * just contain the string.
     */
    private fun find(view: View, text: String): View? = if (view is TextView && view.text == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
}
