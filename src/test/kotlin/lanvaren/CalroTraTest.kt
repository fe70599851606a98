/*
 * Signs a user in with one bank account already linked, opens the dashboard through a deep link
 * naming the account strength screen, then pumps the main looper and the Compose layout until six
 * matching texts show or twenty seconds pass. The assertions then check that the shown fragment is
 * CalroTraFragment and that each task is followed by its done/total counter, in the expected
 * order.
 */
package lanvaren

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import app.graphql.LinkBankAccountMutation
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.ProviderInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import host.ProgramHost
import host.ProgramHost.views
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The account strength screen: the tasks that the API computes from what the user has done. */
@RunWith(RobolectricTestRunner::class)
class CalroTraTest : ProgramTest() {

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theAccountStrengthLinkShowsTheUsersTasksLeastDoneFirst() {
        // The link mutation runs while signing in, before the activity starts, so the screen's
        // first fetch of the tasks already counts the bank as linked.
        ProgramHost.signIn { // linked through Plaid's link, as the app's link screen ends
            mutation(LinkBankAccountMutation(LinkBankAccountInput(provider = ProviderInput(
                Optional.Present("acct-1234"), Optional.Present("First Bank"), Optional.Present("public-token"))))).execute()
        }
        val activity = ProgramHost.start(Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("exampleapp://app_navigator/?nav=account_strength"))) as DashboardActivity
        val tasks = setOf("Confirm your phone", "Answer data questions", "Link a bank account")
        // Keeps only the three task names and any text containing a slash, as the counters such as
        // "0/5" do; three tasks plus three counters are the six texts the loop waits for.
        fun shown() = ProgramHost.visibleTexts(activity).filter { it in tasks || "/" in it }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && shown().size < 6) {
            // idleFor advances the looper's clock by 20 ms and runs what is due, and
            // measureAndLayoutForTest lays out newly composed content so that visibleTexts can see
            // it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        // Checking the fragment's tag confirms that the link's navigation reached this screen, not
        // just that similar texts appeared.
        assertEquals(activity.supportFragmentManager.findFragmentByTag("CalroTraFragment")?.javaClass, CalroTraFragment::class.java)
        // Least done first: the linked bank is the one task done
        assertEquals(listOf("Confirm your phone", "0/1", "Answer data questions", "0/5", "Link a bank account", "1/1"), shown())
    }
}
