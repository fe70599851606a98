package app.ui.atom

import com.atm.atm.prod.R

/**
 * Represents different types of navigation items, supporting both text and icon-based representations.
 * This is a sealed class, ensuring exhaustive handling when passed to [TopNav] or similar.
 */
sealed class NavType {
    /**
     * Represents a navigation item displayed as text.
     * @property copy The string to display.
     */
    class Text(
        val copy: String = "Edit"
    ) : NavType()

    /**
     * Represents a navigation item displayed as an icon.
     * This is also a sealed class, allowing for different types of icons with specific usages.
     * @property iconRes The drawable resource ID for the icon.
     */
    sealed class Icon(
        val iconRes: Int
    ) : NavType() {
        /**
         * Displays a back arrow icon (◁).
         */
        object Back : Icon(R.drawable.ic_arrow_back)

        /**
         * Displays a close icon (X).
         */
        object Close : Icon(R.drawable.ic_close)

        /**
         * Displays a menu icon (☰ / Hamburger).
         */
        object Menu : Icon(R.drawable.ic_menu)

        /**
         * Displays a search icon (Magnifying glass).
         */
        object Search : Icon(R.drawable.ic_search_normal)
    }
}
