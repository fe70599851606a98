/*
 * Feeds a ViewPager one ImageView per image, loaded by Glide from either resource ids or URLs.
 * Resource ids win when both lists are given, for both the count and the loading. Each page's view
 * is its own key object, which is why isViewFromObject compares by identity and destroyItem casts
 * it back to View.
 */
package app.ui.imagepager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import app.common.util.toHttps as toImageUrl
import com.atm.atm.prod.R
import app.ui.util.getScreenWidth

class ImagePagerAdapter(
    private val context: Context,
    private val imageUrls: List<String>? = null,
    private val imageResIds: List<Int>? = null
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(
                R.layout.pager_image_container, container, false
            ) as ImageView

        // Sets the pager container's height, not the page's, to a quarter of the screen width each
        // time a page is created; for example, 1080 px wide gives 270 px.
        val sizeInPx = getScreenWidth(context) / 4
        container.layoutParams = container.layoutParams.apply {
            height = sizeInPx
        }

        container.addView(view)
        imageResIds?.let {
            Glide.with(view).load(it[position]).into(view)
        } ?: imageUrls?.let {
            Glide.with(view).load(it[position].toImageUrl()).into(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return imageResIds?.size ?: imageUrls?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
