package app.navigation

import android.content.res.Configuration
import android.content.res.Resources

object SystemBarHelper {

    /**
     * The system bar inset at the side of the screen, in px: the navigation bar's width when the
     * bar stands at the side (landscape), else 0.
     */
    fun systemBarInset(): Int {
        val resources = Resources.getSystem()
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) return 0
        val id = resources.getIdentifier("navigation_bar_width", "dimen", "android")
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
}
