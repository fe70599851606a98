package app.ui.util

/**
 * Where a piece of survey artwork is pinned.
 */
enum class Anchor { CENTER, LEFT_TOP, RIGHT_BOTTOM }
