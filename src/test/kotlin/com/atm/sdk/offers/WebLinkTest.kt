/*
 * Opens an app_navigator link with nav=web for a signed-in user and checks that the page shows in
 * WebViewActivity. The intent is resolved like a browsable link and launched through
 * ProgramHost.start, which follows any activities it starts. The last activity must be
 * WebViewActivity, its intent must still resolve to it, and its only WebView must have loaded the
 * URL.
 */
package com.atm.sdk.offers

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.atm.sdk.offers.activities.WebViewActivity
import host.ProgramHost
import host.ProgramHost.views
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web link into the app, for a signed-in user on a device with no browser: the page opens in the offers web view. */
@RunWith(RobolectricTestRunner::class)
class WebLinkTest : ProgramTest() {

    @Test
    fun aWebLinkOpensItsPageInTheOffersWebView() {
        ProgramHost.signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=web&url=https://offers.example/faq"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // The activity chosen by the manifest's filter becomes the explicit component, which
        // ProgramHost.start needs to launch it.
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = ProgramHost.start(link)
        assertTrue(activity.toString(), activity is WebViewActivity)
        // as the manifest declares it
        assertEquals(WebViewActivity::class.java.name, app.packageManager.resolveActivity(activity.intent, 0)?.activityInfo?.name)
        val page = views(activity.window.decorView).filterIsInstance<WebView>().single()
        // The loaded URL ends in a slash that the link's url parameter lacks.
        assertEquals("https://offers.example/faq/", shadowOf(page).lastLoadedUrl)
    }
}
