/*
 * Opens the surveys screen through its app link in a Robolectric run. One test adds a survey,
 * scrolls the grid until its card shows, taps the card and checks that the survey web view loads
 * the survey's link. The other checks that opening the screen broadcasts its screen-view analytics
 * event to the analytics receiver. Both tests start the screen through openSurveys.
 */
package surveys

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.viewmodel.AnalyticsEventReceiver
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.surveys.activities.SurveyWebViewActivity
import host.ProgramHost
import host.ProgramHost.views
import host.OwnStandInsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The surveys portal as the surveys link opens it, for a signed-in user, with the offers API stand-in's surveys. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SurveysPortalTest : OwnStandInsTest() {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun openSurveys(): ATMOffersActivity {
        // The link is limited to the app's package and then set explicitly to the activity that
        // resolves it. The !! throws if no activity does, and the cast below throws if it is not
        // the offers activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=surveys"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        return ProgramHost.start(link) as ATMOffersActivity
    }


    @Test
    fun aTappedSurveyOpensItsLinkInTheSurveyWebView() {
        // the first survey (the stand-in's own) is the featured card; this one is a card of the grid below it
        ProgramHost.offersApi!!.addSurvey("survey-pia", "Pia Polls", 4.0)
        val activity = openSurveys()
        // the grid's card (card_text), scrolled into view
        fun card() = views(activity.window.decorView).firstOrNull { it.id == offers.R.id.card_text_content }
            ?.let { content -> generateSequence(content) { it.parent as? View }.first { it is CardView } }
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.height > 0 }
        // Each failed poll scrolls the list down by half its height, so the card is reached
        // however far down it stands. check throws if the card never shows.
        check(ProgramHost.waitUntil(activity) { card() != null || run { list.scrollBy(0, list.height / 2); false } })
        // a tap on the card's payout goes to the clickable view around it
        val payout = views(card()!!).first { it.id == offers.R.id.card_title }
        generateSequence(payout) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // peek waits for the start without taking it off the queue. nextStartedActivity below then
        // takes it.
        check(ProgramHost.waitUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SurveyWebViewActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        // The started intent is run as a real activity so that its WebView's loaded URL can be
        // read. The finally block tears the activity down even when the assertion fails.
        val survey = Robolectric.buildActivity(SurveyWebViewActivity::class.java, started).setup()
        try {
            val page = views(survey.get().window.decorView).filterIsInstance<WebView>().single()
            assertEquals("https://offers.example/survey-pia", shadowOf(page).lastLoadedUrl)
        } finally {
            survey.pause().stop().destroy()
        }
    }

    @Test
    fun theSurveysScreenViewReachesTheAnalyticsReceiverUnderItsEventName() {
        openSurveys()
        // Of all the broadcasts, only the first analytics event named screen_view.survey counts.
        // If none is found, the message below lists every broadcast's extras.
        val screenView = shadowOf(app).broadcastIntents.filter { it.action == "send_analytic_event" }
            .firstOrNull { it.getStringExtra("atm_offers_analytic_event") == "screen_view.survey" }
        assertTrue(shadowOf(app).broadcastIntents.map { it.extras }.toString(), screenView != null)
        // The receivers registered for that intent must be exactly one, AnalyticsEventReceiver.
        assertEquals(listOf(AnalyticsEventReceiver::class.java), shadowOf(app).getReceiversForIntent(screenView).map { it.javaClass })
    }
}
