package app.skeleton

import app.theme.AppColors

/**
 * Colour of the placeholder blocks that loading skeletons draw.
 */
object SkeletonColors {
    @JvmField
    val instance = this

    val placeholder = AppColors.lightGray
}
