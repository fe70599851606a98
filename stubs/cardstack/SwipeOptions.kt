// Stand-in for the CardStackView library's swipe animation setting (not served): the direction a
// swiped card leaves in, with its duration and interpolator.
package cardstack

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class SwipeOptions private constructor(
    val direction: CardEvent,
    val duration: Int,
    val interpolator: Interpolator
) {
    class Builder {
        private var direction = CardEvent.Right
        private var duration = AnimationDuration.Normal.duration
        private var interpolator: Interpolator = LinearInterpolator()

        fun setDirection(direction: CardEvent) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeOptions(direction, duration, interpolator)
    }
}
