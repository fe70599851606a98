/*
 * Displays a swipeable pager of images from either URLs or drawable resource ids. A page indicator
 * follows along through the pager's page-change listener. setImageUrls and setImageResIds copy the
 * list, install a new ImagePagerAdapter, jump to the first page, size the indicator and show the
 * view. A null list hides the view instead. Touches anywhere on the view go to the pager, and a
 * click moves the indicator on by one page when URLs are loaded.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util.setVisibleOrGone
import app.ui.binding.ImagePagerBinding
import app.ui.imagepager.ImagePagerAdapter

class ImagePagerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding = ImagePagerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Copies kept for the view's own use; performClick reads only pageUrls.
     */
    private val pageUrls = ArrayList<String>()
    private val pageResIds = ArrayList<Int>()

    private fun setUrlAdapter(urlList: List<String>) {
        // An empty list clears the previous adapter. The callers still set the indicator to zero
        // pages and show the view.
        if (urlList.isNotEmpty()) {
            val adapter = ImagePagerAdapter(context, urlList)
            binding.viewPager.adapter = adapter
            // Keeps two pages on each side of the current page loaded.
            binding.viewPager.offscreenPageLimit = 2
            // Removing the listener first stops the indicator from being registered twice when a
            // list is set again.
            binding.viewPager.removeOnPageChangeListener(binding.pageIndicator.onPageChangeListener)
            binding.viewPager.addOnPageChangeListener(binding.pageIndicator.onPageChangeListener)
        } else {
            binding.viewPager.adapter = null
        }
    }

    private fun setResAdapter(resIdList: List<Int>) {
        if (resIdList.isNotEmpty()) {
            // Same steps as setUrlAdapter, with null passed in place of a URL list.
            val adapter = ImagePagerAdapter(context, null, resIdList)
            binding.viewPager.adapter = adapter
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.removeOnPageChangeListener(binding.pageIndicator.onPageChangeListener)
            binding.viewPager.addOnPageChangeListener(binding.pageIndicator.onPageChangeListener)
        } else {
            binding.viewPager.adapter = null
        }
    }

    fun setImageUrls(urlList: List<String>?) {
        // Null hides the whole view; an empty list still shows it, with no pages.
        if (urlList == null) {
            this.setVisibleOrGone(false)
            return
        }
        pageUrls.clear()
        pageUrls.addAll(urlList)
        setUrlAdapter(urlList)
        // Resets to the first page so that a new list does not open at an index left over from the
        // old one.
        binding.viewPager.setCurrentItem(0)
        binding.pageIndicator.setup(pageCount = urlList.size)
        binding.pageIndicator.refresh(binding.viewPager.currentItem)
        this.setVisibleOrGone(true)
    }

    fun setImageResIds(resIdList: List<Int>?) {
        if (resIdList == null) {
            this.setVisibleOrGone(false)
            return
        }
        pageResIds.clear()
        pageResIds.addAll(resIdList)
        setResAdapter(resIdList)
        binding.viewPager.setCurrentItem(0)
        binding.pageIndicator.setup(pageCount = resIdList.size)
        binding.pageIndicator.refresh(binding.viewPager.currentItem)
        this.setVisibleOrGone(true)
    }

    init {
        isFocusable = true
        isClickable = true
        orientation = VERTICAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pager handles the raw events, so swipes anywhere on this view reach it.
        setOnTouchListener { v, event -> binding.viewPager.onTouchEvent(event) }
    }

    override fun performClick(): Boolean {
        // With three URLs at item 1, 2 < 3, so the indicator moves to 2; at item 2 it stays. Only
        // the indicator changes here, not the pager's page.
        if (binding.viewPager.currentItem + 1 < pageUrls.size) {
            binding.pageIndicator.refresh(binding.viewPager.currentItem + 1)
        }
        return super.performClick()
    }
}
