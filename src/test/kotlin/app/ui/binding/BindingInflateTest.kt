/*
 * Inflates generated view bindings from the app's layouts with a plain Application context,
 * checking three cases: the root and child fields of a normal layout, a merge layout attached to a
 * given parent, and the error that bind raises on a view lacking the required ids.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun landingBindingInflatesItsLayoutAndFindsItsViews() {
        val binding = LandingBinding.inflate(inflater)
        // The binding's root and its srlBaseListLoader field are the same object, so that id sits
        // on the layout's top view.
        assertSame(binding.root, binding.srlBaseListLoader)
        assertTrue(binding.root.findViewById<FrameLayout>(com.atm.atm.prod.R.id.content_frame) === binding.contentFrame)
    }

    @Test
    fun mergeBindingPutsItsViewsUnderTheParent() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // For a merge layout the two-argument inflate attaches the views to parent, and the
        // binding's root is parent itself.
        val binding = CodeInputV2Binding.inflate(inflater, parent)
        assertSame(parent, binding.root)
        assertSame(parent, binding.etCodeInput.parent)
    }

    @Test
    fun bindingAViewWithoutItsViewsNamesTheFirstMissingId() {
        val error = runCatching { LandingBinding.bind(FrameLayout(ApplicationProvider.getApplicationContext())) }.exceptionOrNull()
        // The message gives the first required id that was not found, as a full resource name.
        assertEquals("Missing required view with ID: com.atm.atm.prod:id/content_frame", error?.message)
    }
}
