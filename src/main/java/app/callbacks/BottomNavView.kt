/*
 * Renders one bottom navigation tab. bind picks a label, a static selector icon and an optional
 * Lottie animation asset from the item's NavTab, and wires clicks to report that tab through the
 * callback. playAnimation swaps the static icon for the Lottie view and plays the asset once, and
 * showIcon brings the static icon back. Both animation methods rely on bind having set
 * animationAsset first, because before that it is empty.
 */
package app.callbacks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.config.LottieAssets
import app.home.NavTab
import app.home.BottomNavItem
import app.util2.clearViewAnimation
import app.ui.binding.AtmBottomBarItemBinding
import com.atm.atm.prod.R

class BottomNavView : LinearLayout {

    /**
     * Inflating with this view as the root attaches the item layout directly inside this
     * LinearLayout at construction.
     */
    val binding = AtmBottomBarItemBinding.inflate(LayoutInflater.from(context), this)
    val bottomBarOption get() = _bottomBarOption
    private var _bottomBarOption: NavTab? = null
    /**
     * An empty value means the tab has no animation. SURVEYS and GAMING map to it, so
     * playAnimation only resets the frame for those tabs.
     */
    private var animationAsset = ""
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    init {
        clipChildren = false
        clipToPadding = false
        isBaselineAligned = false
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.color.white)
        isClickable = true
        isFocusable = true
    }

    fun bind(bottomNav: BottomNavItem, listener: Callback) {
        _bottomBarOption = bottomNav.bottomBarOption
        binding.tvHome.text = bottomNav.label
        // Any NavTab value not listed here falls through to the wallet asset, and likewise to the
        // wallet selector icon below.
        animationAsset = when (bottomNav.bottomBarOption) {
            NavTab.HOME -> LottieAssets.homeIcon
            NavTab.REWARDS -> LottieAssets.rewardsIcon
            NavTab.INVEST -> LottieAssets.investIcon
            NavTab.SURVEYS -> ""
            NavTab.GAMING -> ""
            else -> LottieAssets.walletIcon
        }
        val iconRes = when (bottomNav.bottomBarOption) {
            NavTab.HOME -> R.drawable.selector_bg_home
            NavTab.REWARDS -> R.drawable.selector_bg_rewards_portal
            NavTab.INVEST -> R.drawable.selector_bg_invest
            NavTab.SURVEYS -> R.drawable.selector_bg_surveys
            NavTab.GAMING -> R.drawable.selector_bg_gaming
            else -> R.drawable.selector_bg_wallet
        }
        binding.ivBottomBarHome.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes,  null))
        // Each bind replaces the click listener, so a rebound view reports only the latest item's
        // tab.
        this.setOnClickListener { onItemClicked(listener, bottomNav, it) }
    }

    fun playAnimation() {
        // The isAnimating check stops a repeated call during playback from restarting the
        // animation. In that case, or when there is no asset, the else branch only resets the view
        // to frame 0.
        if (animationAsset.isNotEmpty() && !binding.lottieTab.isAnimating) {
            binding.ivBottomBarHome.visibility = View.GONE
            binding.lottieTab.visibility = View.VISIBLE
            binding.lottieTab.clearViewAnimation()
            binding.lottieTab.setAnimation(animationAsset)
            // A repeat count of 0 plays the animation once and then stops.
            binding.lottieTab.setRepeatCount(0)
            binding.lottieTab.playAnimation()
        } else {
            binding.lottieTab.setFrame(0)
        }
    }

    fun showIcon() {
        binding.lottieTab.clearViewAnimation()
        binding.ivBottomBarHome.visibility = View.VISIBLE
        binding.lottieTab.visibility = View.GONE
    }


    private fun onItemClicked(listener: Callback, bottomNav: BottomNavItem, view: View) {
        listener.onResult(bottomNav.bottomBarOption)
    }

}
