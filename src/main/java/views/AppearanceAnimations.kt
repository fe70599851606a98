package views

import android.view.View

/** Hides a view a little shrunk, ready for animateAppearance. */
fun View.prepareAppearance() {
    alpha = 0f
    scaleX = 0.9f
    scaleY = 0.9f
}

/** Fades and grows a view prepared by prepareAppearance into place. */
fun View.animateAppearance() {
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L).start()
}
