/*
 * Draws one elevated, rounded dashboard tile whose icon, title, footer and transition name are
 * chosen once, at construction, from boolean XML attributes. The constructor reads the flags,
 * bindState picks one variant, and that variant's bind method fills the views. Each text comes
 * from RemoteConfigRepository when non-null and from a string resource otherwise. Clicks are
 * handed to the foreground ripple view rather than kept on the tile itself.
 */
package com.atm.atm.features.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.DashboardButtonReskinBinding
import analytics.RemoteConfigRepository
import com.atm.atm.prod.R

class DashboardButtonReskin @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  val binding: DashboardButtonReskinBinding =
    DashboardButtonReskinBinding.inflate(LayoutInflater.from(context), this)

  private val actionsAmountView: TextView = binding.tvActionsAmount

  init {
    // The shadow from this elevation follows the outline of the rounded background set below,
    // which gives the tile its card shape.
    setElevation(resources.getDimension(R.dimen.elevation_10dp))
    clipChildren = false
    clipToPadding = false
    background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_white_8)

    // Reads the attributes by position in R.styleable.DashboardButton, so each index must keep
    // pointing at the flag named beside it. An unset flag reads as false.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardButton)
    val dataDating = typedArray.getBoolean(1, false)
    val dataMessenger = typedArray.getBoolean(2, false)
    val addData = typedArray.getBoolean(0, false)
    val withdrawFunds = typedArray.getBoolean(5, false)
    val surveys = typedArray.getBoolean(4, false)
    typedArray.recycle()
    bindState(dataDating, dataMessenger, addData, withdrawFunds, surveys)
  }

  private fun bindAddData() {
    // Each variant sets its own transition name, so a shared-element transition can match this
    // tile to the screen it leads to. Two tiles of the same variant on one screen would carry the
    // same name.
    binding.ivGradientBackground.transitionName = "dashboard_button_container_add_data"
    binding.ivButtonIcon.setImageResource(2131231486)
    // The remote title is used whenever it is non-null, even if it is empty. The resource string
    // is only the fallback for null.
    binding.tvButtonName.text = RemoteConfigRepository.homeTileAddDataTitle
      ?: resources.getString(R.string.add_data)
    binding.tvFooterText.text = RemoteConfigRepository.homeTileAddDataSubtitle
      ?: resources.getString(R.string.data_assets)
  }

  private fun bindState(
    dataDating: Boolean,
    dataMessenger: Boolean,
    addData: Boolean,
    withdrawFunds: Boolean,
    surveys: Boolean
  ) {
    // The first true flag wins, in this order: dating, messenger, add data, withdraw funds,
    // surveys. For example, with both addData and surveys set, the tile binds as add data. With no
    // flag set, it falls back to messenger.
    when {
      dataDating -> bindDataDating()
      dataMessenger -> bindDataMessenger()
      addData -> bindAddData()
      withdrawFunds -> bindWithdrawFunds()
      surveys -> bindSurveys()
      else -> bindDataMessenger()
    }
  }

  private fun bindDataDating() {
    binding.ivGradientBackground.transitionName = "dashboard_button_container_data_dating"
    binding.ivButtonIcon.setImageResource(2131231488)
    binding.tvButtonName.text = RemoteConfigRepository.homeTileEarnMoneyTitle
      ?: resources.getString(R.string.earn_money)
    binding.tvFooterText.text = RemoteConfigRepository.homeTileEarnMoneySubtitle
      ?: resources.getString(R.string.brand_dating)
  }

  private fun bindDataMessenger() {
    binding.ivGradientBackground.transitionName = "dashboard_button_container_data_messenger"
    binding.ivButtonIcon.setImageResource(2131231487)
    binding.tvButtonName.text = RemoteConfigRepository.homeTileMessengerTitle
      ?: resources.getString(R.string.earn_more)
    binding.tvFooterText.text = RemoteConfigRepository.homeTileMessengerSubtitle
      ?: resources.getString(R.string.brand_messenger)
  }

  private fun bindSurveys() {
    binding.ivGradientBackground.transitionName = "dashboard_button_container_surveys"
    binding.ivButtonIcon.setImageResource(2131231489)
    binding.tvButtonName.text = RemoteConfigRepository.homeTileSurveysTitle
      ?: resources.getString(R.string.paid_surveys)
    binding.tvFooterText.text = RemoteConfigRepository.homeTileSurveysSubtitle
      ?: resources.getString(R.string.ant_farm)
  }

  private fun bindWithdrawFunds() {
    binding.ivGradientBackground.transitionName = "dashboard_button_container_withdraw_funds"
    binding.ivButtonIcon.setImageResource(2131231205)
    binding.tvButtonName.text = RemoteConfigRepository.homeTileWalletTitle
      ?: resources.getString(R.string.get_paid)
    binding.tvFooterText.text = RemoteConfigRepository.homeTileWalletSubtitle
      ?: resources.getString(R.string.data_dividends)
  }

  /**
   * Both the clicks and the ripple feedback come from the foreground view. A listener set on the
   * tile is passed to that child, so the tile root itself never holds it.
   */
  override fun setOnClickListener(listener: View.OnClickListener?) {
    binding.viewForegroundRipple.setOnClickListener(listener)
  }

  companion object
}
