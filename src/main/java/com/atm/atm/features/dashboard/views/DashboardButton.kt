/*
 * A card-style dashboard button that inflates its own layout and, while it is being built, reads
 * four boolean styleable flags to choose one of four presets. Each preset sets the background,
 * icon, title, footer text and a distinct transition name. The first flag that is true wins, and
 * with none set it falls back to the messenger preset. Child views are reached through a lazily
 * filled id cache. A numeric badge can be set outright or increased, with its visibility passed to
 * PreferenceHelper.setVisible.
 */
package com.atm.atm.features.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atm.atm.prod.R
import com.atm.atm.shared.util.PreferenceHelper
import core.common.app.content.labels.dashboard.MessengerNames

class DashboardButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true returns the root passed in, so rootLayout is this view
     * itself and the cast holds.
     */
    val rootLayout: ConstraintLayout = LayoutInflater.from(context).inflate(R.layout.view_dashboard_button, this, true) as ConstraintLayout

    /**
     * Stays null until the first lookup creates it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up a view by id once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A missing id stores null, and because the elvis treats null as absent, later calls
        // search the hierarchy again.
        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }

    private val actionsAmountView: TextView

    init {
        // Property initializers and init blocks run in source order, so rootLayout and viewCache
        // already exist here, while actionsAmountView must be assigned inside this block.
        elevation = resources.getDimension(R.dimen.elevation_2dp)
        clipChildren = false
        clipToPadding = false

        actionsAmountView = rootLayout.findViewById(R.id.tv_actions_amount)

        // The styleable indices used are 0 add data, 1 dating, 2 messenger and 3 withdraw. All
        // values are read before recycle, since a recycled TypedArray must not be used.
        context.obtainStyledAttributes(attrs, R.styleable.DashboardButton).apply {
            val dataDating = getBoolean(1, false)
            val dataMessenger = getBoolean(2, false)
            val addData = getBoolean(0, false)
            val withdrawFunds = getBoolean(3, false)
            recycle()
            applyStyle(dataDating, dataMessenger, addData, withdrawFunds)
        }
    }

    private fun applyStyle(dataDating: Boolean, dataMessenger: Boolean, addData: Boolean, withdrawData: Boolean) {
        // The branches are checked in this priority order, so if both addData and withdrawData are
        // true, the add-data style is applied.
        when {
            dataDating -> applyDataDatingStyle()
            dataMessenger -> applyDataMessengerStyle()
            addData -> applyAddDataStyle()
            withdrawData -> applyWithdrawFundsStyle()
            else -> applyDataMessengerStyle()
        }
    }

    private fun applyDataDatingStyle() {
        (findCachedView(R.id.iv_gradient_background) as ImageView).transitionName = "dashboard_button_container_data_dating"
        (findCachedView(R.id.iv_gradient_background) as ImageView).setImageResource(R.drawable.bg_gradient_atm_purple_rounded_corners)
        (findCachedView(R.id.iv_button_icon) as ImageView).setImageResource(2131231093)
        (findCachedView(R.id.tv_button_name) as TextView).text = resources.getString(R.string.earn_money)
        (findCachedView(R.id.tv_footer_text) as TextView).text = resources.getString(R.string.data_dating_trademark)
    }

    /**
     * The title falls back to the string resource whenever MessengerNames.dataMessengerTitle
     * returns null.
     */
    private fun applyDataMessengerStyle() {
        (findCachedView(R.id.iv_gradient_background) as ImageView).transitionName = "dashboard_button_container_data_messenger"
        (findCachedView(R.id.iv_gradient_background) as ImageView).setImageResource(R.drawable.bg_gradient_atm_orange_rounded_corners)
        (findCachedView(R.id.iv_button_icon) as ImageView).setImageResource(2131231095)
        (findCachedView(R.id.tv_button_name) as TextView).text = MessengerNames.dataMessengerTitle() ?: resources.getString(R.string.who_loves_me)
        (findCachedView(R.id.tv_footer_text) as TextView).text = resources.getString(R.string.data_messenger)
    }

    /**
     * The title falls back to the get_paid string when withdrawFundsTitle returns null.
     */
    private fun applyWithdrawFundsStyle() {
        (findCachedView(R.id.iv_gradient_background) as ImageView).transitionName = "dashboard_button_container_withdraw_funds"
        (findCachedView(R.id.iv_gradient_background) as ImageView).setImageResource(R.drawable.bg_gradient_atm_green_rounded_corners)
        (findCachedView(R.id.iv_button_icon) as ImageView).setImageResource(2131231094)
        (findCachedView(R.id.tv_button_name) as TextView).text = MessengerNames.withdrawFundsTitle() ?: resources.getString(R.string.get_paid)
        (findCachedView(R.id.tv_footer_text) as TextView).text = resources.getString(R.string.data_dividends)
    }

    private fun applyAddDataStyle() {
        (findCachedView(R.id.iv_gradient_background) as ImageView).transitionName = "dashboard_button_container_add_data"
        (findCachedView(R.id.iv_gradient_background) as ImageView).setImageResource(R.drawable.bg_gradient_atm_blue_angled_rounded_corners)
        (findCachedView(R.id.iv_button_icon) as ImageView).setImageResource(2131231092)
        (findCachedView(R.id.tv_button_name) as TextView).text = resources.getString(R.string.add_data)
        (findCachedView(R.id.tv_footer_text) as TextView).text = resources.getString(R.string.data_assets)
    }

    /**
     * Clicks are attached to the ripple overlay child rather than to the container, and the call
     * throws a NullPointerException if that view is absent.
     */
    override fun setOnClickListener(l: OnClickListener?) = findCachedView(R.id.view_foreground_ripple)!!.setOnClickListener(l)

    fun setActionsAmount(amount: Int) {
        // Visibility follows amount > 0, but the text is written even for zero or negative values.
        PreferenceHelper.setVisible(amount > 0, findCachedView(R.id.tv_actions_amount) as TextView)
        (findCachedView(R.id.tv_actions_amount) as TextView).text = amount.toString()
    }

    fun addActions(amount: Int) {
        // Zero or negative amounts leave the badge unchanged.
        if (amount > 0) {
            try {
                // Text of "3" plus an amount of 2 becomes "5". Empty or non-numeric text throws
                // NumberFormatException and is handled below.
                val oldValue = (findCachedView(R.id.tv_actions_amount) as TextView).text.toString().toInt()
                (findCachedView(R.id.tv_actions_amount) as TextView).text = (oldValue + amount).toString()
                PreferenceHelper.setVisible(true, findCachedView(R.id.tv_actions_amount) as TextView)
            } catch (e: NumberFormatException) {
                // Current text is not a number: start counting from the given amount
                (findCachedView(R.id.tv_actions_amount) as TextView).text = amount.toString()
                PreferenceHelper.setVisible(true, findCachedView(R.id.tv_actions_amount) as TextView)
            }
        }
    }

    /**
     * Exposes the same ImageView that carries the preset's transition name, typed as View.
     */
    fun getGradientBackground(): View = findCachedView(R.id.iv_gradient_background) as ImageView


    companion object
}
