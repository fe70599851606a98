/*
 * Checks that the components the code names are declared in the manifest. Three activities must
 * resolve to themselves, and two receivers must each match exactly their own class. The file
 * provider must map a downloaded statement to a content URI. A boot broadcast limited to this
 * package must reach only BrazeBootReceiver, and the boot permission must be requested.
 */
package com.atm.atm.manifest

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.atm.atm.shared.util.ShareBroadcastReceiver
import com.atm.sdk.offers.activities.WebViewActivity
import com.atm.sdk.surveys.activities.SurveyWebViewActivity
import com.braze.BrazeBootReceiver
import com.braze.push.BrazePushReceiver
import com.braze.push.NotificationTrampolineActivity
import host.ProgramTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the program's code starts, hands to the share chooser or a push, and opens files through, the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class ManifestComponentsTest : ProgramTest() {
    @Test
    fun theActivitiesReceiversAndFileProviderThatTheCodeNamesResolve() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        for (activity in listOf(WebViewActivity::class.java, SurveyWebViewActivity::class.java, NotificationTrampolineActivity::class.java)) {
            // resolveActivity gives null for an undeclared activity. The safe calls turn that into
            // a failed comparison instead of a crash.
            assertEquals(activity.name, app.packageManager.resolveActivity(Intent(app, activity), 0)?.activityInfo?.name)
        }
        for (receiver in listOf(ShareBroadcastReceiver::class.java, BrazePushReceiver::class.java)) {
            // Comparing whole lists requires exactly one matching receiver, not merely at least
            // one.
            assertEquals(listOf(receiver.name), app.packageManager.queryBroadcastReceivers(Intent(app, receiver), 0).map { it.activityInfo.name })
        }
        // where AccountStatementsFragment keeps a downloaded statement
        val statement = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ATM Statements/statement_may_2024")
        // The expected URI pins down both parts of the mapping. The authority is the package name
        // plus ".provider", and the Documents folder "ATM Statements" is exposed under the path
        // name "statements".
        assertEquals("content://com.atm.atm.prod.provider/statements/statement_may_2024",
            FileProvider.getUriForFile(app, "${app.packageName}.provider", statement).toString())
    }

    @Test
    fun theBootBroadcastReachesBrazesBootReceiver() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setPackage limits the query to this app's receivers.
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)
        assertEquals(listOf(BrazeBootReceiver::class.java.name), app.packageManager.queryBroadcastReceivers(boot, 0).map { it.activityInfo.name })
        // requestedPermissions is null when the app requests none, so !! fails the test in that
        // case.
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(Manifest.permission.RECEIVE_BOOT_COMPLETED in requested)
    }
}
