/*
 * Draws one dot per ViewPager page plus a separate animated dot that slides and stretches between
 * the dots during a swipe. Call setup first to build the dots, then attach onPageChangeListener to
 * the ViewPager. Scroll events move and scale the animated dot. Page selections, or refresh,
 * highlight a dot, snap the animated dot onto it and show the view only when there is more than
 * one page.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.PageIndicatorBinding
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import app.util.setVisibleOrGone

open class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by setup. A value of 1 or less hides the whole view in updateIndicators.
     */
    private var pageCount: Int = 0
    val binding = PageIndicatorBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazily filled cache of each dot's x inside the container, keyed by page index.
     */
    private val pageOffsets = SparseArray<Float>()

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onScrolled(position, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageSelected(position: Int) {
            updateIndicators(position)
        }
    }

    /**
     * Use this as the [ViewPager.OnPageChangeListener] for your ViewPager.
     */
    val onPageChangeListener: ViewPager.OnPageChangeListener
        get() = pageChangeListener

    /**
     * Matches dots by the tag set in setup, not by child index, so only the dot tagged with
     * position gets the selected drawable.
     */
    private fun selectIndicator(position: Int) {
        for (index in 0 until binding.llIndicatorContainer.childCount) {
            val indicator = binding.llIndicatorContainer.getChildAt(index) as ImageView
            if (indicator.tag == "indicator$position") {
                indicator.setImageResource(R.drawable.ic_pager_indicator_selected)
            } else {
                indicator.setImageResource(R.drawable.ic_pager_indicator)
            }
        }
    }

    /**
     * Returns the cached x if there is one. Otherwise it reads and caches the child's x, and falls
     * back to 0f when position is past the last child.
     */
    private fun getChildX(position: Int): Float {
        var offset: Float? = pageOffsets[position]
        if (offset != null) {
            return offset
        }
        if (position < binding.llIndicatorContainer?.childCount ?: 0) {
            offset = binding.llIndicatorContainer?.getChildAt(position)?.x
            if (offset != null) {
                pageOffsets.put(position, offset)
            }
        }
        return pageOffsets[position] ?: 0f
    }

    private fun updateIndicators(position: Int) {
        if (pageCount > 1) {
            setVisibleOrGone(true)
            selectIndicator(position)
            moveIndicator(position, 0f)
        } else {
            setVisibleOrGone(false)
        }
    }

    /**
     * Widens and flattens the dot toward mid-swipe. Offset 0.25 gives scaleX 1.25 and scaleY 0.75,
     * 0.75 gives the same, and 0.5 gives 1.5 and 0.5. Null resets both to 1.
     */
    private fun applyScale(positionOffset: Float?) {
        positionOffset?.let {
            if (positionOffset > 0.5f) {
                binding.ivTutorialIndicatorAnim?.scaleX = 1f - it + 1f
                binding.ivTutorialIndicatorAnim?.scaleY = it
            } else {
                binding.ivTutorialIndicatorAnim?.scaleX = it + 1f
                binding.ivTutorialIndicatorAnim?.scaleY = 1f - it
            }
        } ?: run {
            binding.ivTutorialIndicatorAnim?.scaleX = 1f
            binding.ivTutorialIndicatorAnim?.scaleY = 1f
        }
    }

    private fun onScrolled(position: Int, positionOffset: Float?) {
        // The last page has no next dot to move toward, so only positions below pageCount - 1
        // animate.
        if (position < pageCount - 1) {
            moveIndicator(position, positionOffset)
            applyScale(positionOffset)
        }
    }

    /**
     * Adds the container's x to convert to this view's coordinates, then shifts 16dp per full page
     * of swipe. For example, offset 0.5 adds 8dp.
     */
    private fun moveIndicator(position: Int, positionOffset: Float?) {
        var newX = getChildX(position) + (binding.llIndicatorContainer?.x ?: 0f)

        binding.ivTutorialIndicatorAnim?.let {
            if (positionOffset != null) {
                newX += dpToPx(16f, resources) * positionOffset
            }
            it.x = newX
        }
    }

    /**
     * Call this method with the number of pages in your ViewPager.
     */
    fun setup(pageCount: Int) {
        this.pageCount = pageCount

        // Rebuilds only when more than one page is needed and the child count differs, so repeated
        // calls with the same count keep the existing dots.
        if (pageCount > 1 && binding.llIndicatorContainer?.childCount != pageCount) {
            binding.llIndicatorContainer?.removeAllViews()

            for (index in 0 until pageCount) {
                val imageView = ImageView(context)
                imageView.tag = "indicator$index"
                imageView.setImageResource(R.drawable.ic_pager_indicator)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (index != pageCount - 1) {
                    layoutParams.marginEnd = dpToPx(8f, imageView.resources)
                }
                imageView.layoutParams = layoutParams
                binding.llIndicatorContainer?.addView(imageView)
            }
        }
    }

    /**
     * Re-applies visibility, selection and the animated dot's position, for example right after
     * setup.
     */
    fun refresh(selectPosition: Int) {
        updateIndicators(selectPosition)
    }
}
