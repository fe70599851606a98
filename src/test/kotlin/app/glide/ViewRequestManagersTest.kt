/*
 * Checks that ViewRequestManagers gives a view on a resumed FragmentActivity's screen a request
 * manager whose load builds the app's GlideRequestBuilder.
 */
package app.glide

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewRequestManagersTest {

    @Test
    fun aViewOnScreenGetsTheAppsRequestManagerThroughTheGeneratedModule() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view is set as content, so it is attached to the activity the manager is looked up
        // through.
        val view = View(activity).also { activity.setContentView(it) }

        val manager = ViewRequestManagers.getRequestManager(view)

        assertTrue(manager.load("https://example.com/logo.png") is GlideRequestBuilder<*>)
    }
}
