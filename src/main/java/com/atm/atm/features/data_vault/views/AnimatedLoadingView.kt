/*
 * Fills a blue layout with three clouds that drift across the screen in endless loops. When the
 * initialCorner attribute is set, it also makes the flContainer child draggable on springs.
 * setupDrag waits for layout to capture the container's resting position as the springs' target,
 * jumps the container to an offset toward the chosen corner and lets the springs pull it back.
 * Dragging cancels the springs and moves the container under the finger, and lifting the finger
 * restarts them.
 */
package com.atm.atm.features.data_vault.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.ui.binding.AnimatedLoadingBinding
import app.util2.runOnGlobalLayout
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import app.ui.util.dpToPxFloat
import app.ui.util.getScreenWidth

class AnimatedLoadingView : RelativeLayout {

    val binding = AnimatedLoadingBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr) {
        setGravity(Gravity.CENTER_VERTICAL)
        background = ContextCompat.getDrawable(context, R.color.atm_blue)
        // Clipping is off so the container can be dragged or sprung outside this view's bounds
        // without being cut off.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        attrs?.let {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.AnimatedLoadingView)
            // Without the attribute no drag or spring is set up. A null string falls back to
            // BOTTOM_LEFT, and the name must match a Corner constant for valueOf.
            if(arr.hasValue(R.styleable.AnimatedLoadingView_initialCorner)){
                setupDrag(
                    binding.flContainer,
                    Corner.valueOf(arr.getString(R.styleable.AnimatedLoadingView_initialCorner) ?: Corner.BOTTOM_LEFT.name)
                )
            }
            arr.recycle()
        }

        animateCloud(binding.ivCloudLarge, 108f, 6000)
        animateCloud(binding.ivCloudMedium, 132f, 4500)
        animateCloud(binding.ivCloudSmall, 64f, 9000)
    }

    private fun animateCloud(view: View, height: Float, duration: Long) {
        val offset = dpToPxFloat(height, view.resources)
        val width = getScreenWidth(view.context) + offset
        // Both Y values are equal, so the cloud moves only sideways. The large cloud, for example,
        // starts 108dp left of its place and ends one screen width plus 108dp to the right, over
        // 6000 ms.
        val animation = TranslateAnimation(
            -offset,
            width,
            view.y,
            view.y
        )
        animation.duration = duration
        animation.repeatCount = Animation.INFINITE
        view.animation = animation
        view.animation.start()
    }

    enum class Corner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT
    }

    /**
     * Horizontal offset of DEFAULT_MARGIN * 8 = 64dp, to the left for the left corners and to the
     * right for the right ones.
     */
    private fun cornerX(corner: Corner) =
        when (corner) {
            Corner.TOP_LEFT, Corner.BOTTOM_LEFT -> binding.flContainer.x - dpToPx(DEFAULT_MARGIN.toFloat() * 8, resources) // plus/minus margin
            Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT -> binding.flContainer.x + dpToPx(DEFAULT_MARGIN.toFloat() * 8, resources) // plus/minus margin
        }

    /**
     * Vertical offset of DEFAULT_MARGIN * 3 = 24dp, upward for the top corners and downward for
     * the bottom ones.
     */
    private fun cornerY(corner: Corner) =
        when (corner) {
            Corner.TOP_LEFT, Corner.TOP_RIGHT -> binding.flContainer.y - dpToPx(
                DEFAULT_MARGIN.toFloat() * 3,
                resources
            ) // plus/minus margin
            Corner.BOTTOM_RIGHT, Corner.BOTTOM_LEFT -> binding.flContainer.y + dpToPx(
                DEFAULT_MARGIN.toFloat() * 3,
                resources
            ) // plus/minus margin
        }

    private fun createSpring(
        view: View,
        property: DynamicAnimation.ViewProperty,
        finalPosition: Float,
        stiffness: Float,
        dampingRatio: Float
    ): SpringAnimation {
        val animation = SpringAnimation(view, property)
        val spring = SpringForce(finalPosition)
        spring.setStiffness(stiffness)
        spring.setDampingRatio(dampingRatio)
        animation.spring = spring
        return animation
    }

    private fun setupDrag(view: View, initialCorner: Corner) {

        var dX = 0f
        var dY = 0f

        var xAnimation: SpringAnimation? = null
        var yAnimation: SpringAnimation? = null

        view.runOnGlobalLayout {
            // The springs are built here so that their final position is the laid-out resting
            // place. Stiffness 50 and damping ratio 0.2 give a slow, bouncy return.
            xAnimation = createSpring(
                view,
                DynamicAnimation.X,
                view.x,
                50f,
                0.2f
            )

            yAnimation = createSpring(
                view,
                DynamicAnimation.Y,
                view.y,
                50f,
                0.2f
            )

            // A zero duration places the container at the corner offset at once, for example 64dp
            // left and 24dp down for BOTTOM_LEFT, and the springs start from there.
            view.animate()
                .x(cornerX(initialCorner))
                .y(cornerY(initialCorner))
                .setDuration(0)
                .start()

            xAnimation?.start()
            yAnimation?.start()
        }

        binding.flContainer.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the gap between the container and the finger so the container does not
                    // jump to the touch point while dragging.
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    // Cancelled so the springs do not fight the drag. Before layout both are still
                    // null and are skipped.
                    xAnimation?.cancel()
                    yAnimation?.cancel()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    xAnimation?.start()
                    yAnimation?.start()
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.flContainer.animate()
                        .x(event.rawX + dX)
                        .y(event.rawY + dY)
                        .setDuration(0)
                        .start()
                }
                else -> {
                }
            }
            // Returning true consumes every event, so the rest of the gesture keeps coming to this
            // listener.
            true
        }
    }

    private companion object {
        const val DEFAULT_MARGIN = 8
    }
}
