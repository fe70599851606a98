package offers

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.graphql.BidResponseMutation
import app.graphql.SkipContainerMutation
import app.graphql.input.PartnerBidActionChoiceEnum
import app.graphql.input.PartnerBidResponseInput
import app.graphql.input.PartnerBidResponseInput1
import app.graphql.input.SkipContainerInput
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The offers client as the signed-in program runs it: the earn screen with nothing left to answer shows an offers API category. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EarnOffersTest : ProgramTest() {
    /** A user who skipped every question container and turned every partner bid down. */
    @Before
    fun signIn() { ProgramHost.signIn {
        for (id in listOf("container-about-you", "container-shopping")) mutation(SkipContainerMutation(SkipContainerInput(containerId = id))).execute()
        for (id in listOf("bid-1", "bid-2")) {
            mutation(BidResponseMutation(PartnerBidResponseInput(response = PartnerBidResponseInput1(id, PartnerBidActionChoiceEnum.NO)))).execute()
        }
    } }

    @Test
    fun earnWithNothingLeftToAnswerListsTheZeroStateOfferCategory() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=earn_money"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = ProgramHost.start(link)
        // the app API's settings name the category; its offers (their partners) come from the offers API
        val partners = listOf("Coffee Corner", "Book Nook", "Green Grocer")
        val deadline = System.currentTimeMillis() + 30_000
        while (!ProgramHost.visibleTexts(activity).containsAll(partners) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // drawing the window lays its Compose content out, as the screen's next frame does
            ProgramHost.screenshot(activity, File("target/earn-offers.png"))
        }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.visibleTexts(activity).containsAll(partners))
    }
}
