/*
 * Shows a loading screen in which three cloud images drift across the screen width forever, and a
 * container moves on springs. When the corner attribute is set, the container jumps to an offset
 * toward that corner once it is laid out, then springs back to its laid-out spot. The same springs
 * pull it back after the user drags and releases it. Dragging is set up only when the attribute is
 * given, and before the first layout the springs are still null, so a drag moves the container but
 * nothing pulls it back.
 */
package com.atm.atm.features.add_data.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import app.ui.util.getScreenWidth
import app.ui.util.setVisible
import com.atm.atm.shared.util.view.onLaidOut

class AnimatedLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * inflate attaches to this view and so returns this view itself, which makes the cast hold.
     */
    val rootLayout: RelativeLayout =
            LayoutInflater.from(context).inflate(R.layout.view_animated_loading, this, true) as RelativeLayout

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Turning clipping off lets the clouds and the dragged container draw past this view's
        // bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        attrs?.run {
            val t = context.obtainStyledAttributes(this, R.styleable.AnimatedLoadingView)
            if (t != null && t.hasValue(R.styleable.AnimatedLoadingView_corner)) {
                // valueOf throws for any string that is not exactly one of the Corner names, so
                // the attribute must match them letter for letter.
                val cornerName = t.getString(R.styleable.AnimatedLoadingView_corner) ?: "BOTTOM_LEFT"
                val cornerView = findViewById<FrameLayout>(R.id.fl_container)
                setCorner(cornerView, Corner.valueOf(cornerName))
            }
            t?.recycle()
        }

        val largeCloud = findViewById<ImageView>(R.id.iv_cloud_large)
        // Each cloud has its own duration, so they drift at different speeds; the small one, at
        // 9000 ms, is the slowest.
        startCloudAnimation(largeCloud, 108f, 6000L)

        val mediumCloud = findViewById<ImageView>(R.id.iv_cloud_medium)
        startCloudAnimation(mediumCloud, 132f, 4500L)

        val smallCloud = findViewById<ImageView>(R.id.iv_cloud_small)
        startCloudAnimation(smallCloud, 64f, 9000L)
    }

    private fun getXOffset(corner: Corner): Float {
        val xLocation = findViewById<View>(R.id.fl_container).x
        // Offsets 64dp left for left corners and right for right ones; with x at 100 px and 64dp
        // converting to 128 px, left gives -28 and right gives 228.
        val xOffset = dpToPx(64f, resources)
        return when (corner) {
            Corner.TOP_LEFT, Corner.BOTTOM_LEFT -> xLocation - xOffset
            Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT -> xLocation + xOffset
        }
    }

    private fun getYOffset(corner: Corner): Float {
        val yLocation = findViewById<View>(R.id.fl_container).y
        // The vertical offset is 24dp, upward for top corners and downward for bottom ones.
        val xOffset = dpToPx(24f, resources)
        return when (corner) {
            Corner.TOP_LEFT, Corner.TOP_RIGHT -> yLocation - xOffset
            Corner.BOTTOM_RIGHT, Corner.BOTTOM_LEFT -> yLocation + xOffset
        }
    }

    private fun setCorner(view: View, corner: Corner) {
        // These stay null until the first layout, so the touch handler's safe calls do nothing
        // before then.
        var springX: SpringAnimation? = null
        var springY: SpringAnimation? = null
        view.onLaidOut {
            // Each spring's rest position is the container's coordinate read after layout, so the
            // springs return it to where layout placed it.
            springX = view.createSpringAnimation(SpringAnimation.X, view.x, SPRING_STIFFNESS, SPRING_DAMPING_RATIO)
            springY = view.createSpringAnimation(SpringAnimation.Y, view.y, SPRING_STIFFNESS, SPRING_DAMPING_RATIO)
            // Jump to the corner, then spring back to the laid-out position
            view.animate()
                    .x(getXOffset(corner))
                    .y(getYOffset(corner))
                    .setDuration(0)
                    .start()
            springX?.start()
            springY?.start()
        }
        var dx = 0f
        var dy = 0f
        view.findViewById<FrameLayout>(R.id.fl_container).setOnTouchListener { touchedView, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the gap between the container and the finger so the container does
                    // not jump under it: with x at 200 and rawX at 250, dx is -50, and a move to
                    // 300 puts x at 250. Cancelling the springs stops them fighting the drag.
                    dx = touchedView.x - event.rawX
                    dy = touchedView.y - event.rawY
                    springX?.cancel()
                    springY?.cancel()
                }
                MotionEvent.ACTION_MOVE -> {
                    view.findViewById<FrameLayout>(R.id.fl_container)
                            .animate()
                            .x(event.rawX + dx)
                            .y(event.rawY + dy)
                            .setDuration(0)
                            .start()
                }
                // On release or cancel the springs pull the container back to its laid-out position.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    springX?.start()
                    springY?.start()
                }
            }
            // Consuming every event keeps MOVE and UP arriving at this listener.
            true
        }
    }

    private fun startCloudAnimation(view: View, size: Float, duration: Long) {
        val elementSize = dpToPx(size, view.resources)
        // The horizontal travel runs from one cloud width before the view's position to the screen
        // width plus one cloud width.
        val widthOffset = (getScreenWidth(view.context) + elementSize)
        val cloudAnimation = TranslateAnimation(
                -elementSize,
                widthOffset,
                view.y,
                view.y
        )

        cloudAnimation.duration = duration
        // INFINITE restarts the drift after each pass, for as long as the view keeps the
        // animation.
        cloudAnimation.repeatCount = Animation.INFINITE
        view.animation = cloudAnimation
        view.animation.start()
    }

    private fun View.createSpringAnimation(
            property: DynamicAnimation.ViewProperty,
            startPosition: Float,
            stiffness: Float,
            dampingRatio: Float
    ): SpringAnimation {
        return SpringAnimation(this, property).apply {
            // The value passed as startPosition becomes the spring's final position, the point
            // where it settles.
            spring = SpringForce(startPosition).apply {
                this.stiffness = stiffness
                this.dampingRatio = dampingRatio
            }
        }
    }

    fun setLoading(show: Boolean) = setVisible(this, show)

    enum class Corner {
        TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
    }

    private companion object {

        private const val SPRING_STIFFNESS = 50f

        /**
         * A damping ratio below 1 lets the spring overshoot and bounce before it settles, and the
         * low stiffness makes the return slow.
         */
        private const val SPRING_DAMPING_RATIO = 0.2f

    }
}
