/*
 * Shows two switches, for push notifications and location services, keeps them in step with the
 * device settings, and publishes named events through the view model on every switch change and
 * dialog action. When the user turns a switch off, or turns notifications on, a non-cancelable
 * dialog opens: its confirm button leads to system settings and its cancel button flips the switch
 * back. Turning location on instead asks the dashboard activity to enable the feature. The
 * updatesEnabled flag is cleared while code changes a switch, so the listeners skip the dialogs,
 * and onResume reads the real device state again after the user returns from settings.
 */
package com.atm.atm.features.settings.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentLocationRewardsSettingsBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.viewmodels.LorneNiaSettingsFragmentViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import app.ui.util.styleSwipeRefreshLayout
import app.common.LocationSettingsHelper
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import javax.inject.Inject
import screens.Screen
import app.common.viewmodel.FragmentViewBindings.viewBinding

class LorneNiaSettingsFragment : BaseFragment(R.layout.fragment_galredor_settings), Screen {
    companion object Factory {
        /**
         * Builds the navigation entry that opens this screen, pairing a new instance with its tag
         * string and a slide-from-right transition.
         */
        fun createNav(): BaseActivity.Nav = BaseActivity.Nav(
            LorneNiaSettingsFragment(),
            "LorneNiaSettingsFragment",
            true,
            FragmentTransition.SlideFromRight
        )
    }

    private val binding: FragmentLocationRewardsSettingsBinding by viewBinding(this, FragmentLocationRewardsSettingsBinding::bind)

    // False while switches are changed from code, so their listeners don't open dialogs
    private var updatesEnabled: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: LorneNiaSettingsFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LorneNiaSettingsFragmentViewModel::class.java)
    }

    init {
        setStatusBarFlag(false)
    }

    private fun setupViews() {
        binding.apply {
            llPersonalInformation.applyWindowInsetListener()
            llPersonalInformation.setPaddingTopDp()
            refreshLayout.styleSwipeRefreshLayout()
            refreshLayout.isEnabled = false
            flBack.setOnClickListener { onBackClicked(it) }
            switchPushNotes.setOnCheckedChangeListener { buttonView, isChecked -> onPushNotesToggled(buttonView, isChecked) }
            switchLocationServices.setOnCheckedChangeListener { buttonView, isChecked -> onLocationServicesToggled(buttonView, isChecked) }
        }
    }

    private fun onPushNotesToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // The event is published before the guard is checked, so switch changes made by
        // updateSwitchStates or toggleSwitches are logged too; old_status is simply the negation
        // of the new value.
        viewModel.publishEvent("button_tap.enable_push_notifications", mapOf("new_status" to isChecked.toString(), "old_status" to (!isChecked).toString()))
        if (updatesEnabled) {
            showPushNotesDialog(isChecked)
        }
    }

    private fun onLocationServicesToggled(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.publishEvent("button_tap.enable_location_services", mapOf("new_status" to isChecked.toString(), "old_status" to (!isChecked).toString()))
        if (updatesEnabled) {
            // Turning location on skips the dialog and leaves updatesEnabled false, so later
            // switch changes open no dialog until onResume or toggleSwitches sets the flag back to
            // true.
            if (isChecked) {
                updatesEnabled = false
                val dashboardActivity = activity as? DashboardActivity
                dashboardActivity?.setFeatureEnabled(true)
            } else {
                showLocationDialog(isChecked)
            }
        }
    }

    private fun updateSwitchStates() {
        updatesEnabled = false
        // Setting isChecked runs the change listener synchronously, but only when the value
        // actually changes, and the cleared flag stops those calls from opening dialogs.
        binding.switchPushNotes.isChecked = LocationSettingsHelper.areNotificationsEnabled(context)
        binding.switchLocationServices.isChecked = LocationSettingsHelper.isLocationEnabled(context)
        updatesEnabled = true
    }

    private fun showLocationDialog(isChecked: Boolean) {
        val eventName = if (isChecked) {
            "screen_view.settings_galredor_location_enable"
        } else {
            "screen_view.settings_galredor_location_disable"
        }
        viewModel.publishEvent(eventName)
        // The screen-view event is published even when the fragment is detached and no dialog can
        // be built.
        val context = context ?: return
        val alertDialog = AlertDialog.Builder(context).apply {
            setTitle(if (isChecked) getString(R.string.turn_on_in_settings) else getString(R.string.are_you_sure))
            setMessage(if (isChecked) getString(R.string.galredor_enable_alert_dialog_blurb) else getString(R.string.galredor_disable_alert_dialog_blurb))
            // The confirm handler receives the builder so it can reach the context the dialog was
            // built with.
            setPositiveButton(if (isChecked) getString(R.string.turn_on) else getString(R.string.go_to_settings)) { dialog, which -> onLocationDialogConfirmed(isChecked, this, dialog, which) }
            setNegativeButton(getString(R.string.cancel)) { dialog, which -> onLocationDialogCancelled(isChecked, dialog, which) }
            setCancelable(false)
        }.create()
        alertDialog.show()
    }

    private fun onLocationDialogConfirmed(isChecked: Boolean, builder: AlertDialog.Builder, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val eventName = if (isChecked) {
            "button_tap.settings_galredor_location_enable_settings_deeplink_cta"
        } else {
            "button_tap.settings_galredor_location_disable_settings_deeplink_cta"
        }
        viewModel.publishEvent(eventName)
        // Location settings open only in the disable case; in the enable case the confirm button
        // just dismisses the dialog and logs the event.
        if (!isChecked) {
            LocationSettingsHelper.openLocationSettings(builder.context)
        }
    }

    private fun onLocationDialogCancelled(isChecked: Boolean, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val eventName = if (isChecked) {
            "button_tap.settings_galredor_location_enable_cancel_cta"
        } else {
            "button_tap.settings_galredor_location_disable_cancel_cta"
        }
        viewModel.publishEvent(eventName)
        // The user declined, so the switch moved by the tap is put back. For example, a switch
        // just turned off becomes on again without reopening the dialog, though the toggle event
        // is still logged.
        toggleSwitches(binding.switchLocationServices)
    }

    private fun showPushNotesDialog(isChecked: Boolean) {
        val eventName = if (isChecked) {
            "screen_view.settings_galredor_push_note_enable"
        } else {
            "screen_view.settings_galredor_push_note_disable"
        }
        viewModel.publishEvent(eventName)
        val context = context ?: return
        val alertDialog = AlertDialog.Builder(context).apply {
            setTitle(if (isChecked) getString(R.string.turn_on_in_settings) else getString(R.string.are_you_sure))
            setMessage(if (isChecked) getString(R.string.push_notes_enable_alert_dialog_blurb) else getString(R.string.push_notes_disable_alert_dialog_blurb))
            setPositiveButton(getString(R.string.go_to_settings)) { dialog, which -> onPushNotesDialogConfirmed(isChecked, this, dialog, which) }
            setNegativeButton(getString(R.string.cancel)) { dialog, which -> onPushNotesDialogCancelled(isChecked, dialog, which) }
            setCancelable(false)
        }.create()
        alertDialog.show()
    }

    private fun onPushNotesDialogConfirmed(isChecked: Boolean, builder: AlertDialog.Builder, dialog: DialogInterface, which: Int) {
        val eventName = if (isChecked) {
            "button_tap.settings_galredor_push_note_enable_settings_deeplink_cta"
        } else {
            "button_tap.settings_galredor_push_note_disable_settings_deeplink_cta"
        }
        viewModel.publishEvent(eventName)
        dialog.dismiss()
        // Notification settings open whichever direction was chosen; the switch keeps the tapped
        // value until onResume reads the actual device state.
        LocationSettingsHelper.openNotificationSettings(builder.context)
    }

    private fun onPushNotesDialogCancelled(isChecked: Boolean, dialog: DialogInterface, which: Int) {
        val eventName = if (isChecked) {
            "button_tap.settings_galredor_push_note_enable_cancel_cta"
        } else {
            "button_tap.settings_galredor_push_note_disable_cancel_cta"
        }
        viewModel.publishEvent(eventName)
        dialog.dismiss()
        // Restores the push switch to its value before the tap, with dialogs held back by the
        // flag.
        toggleSwitches(binding.switchPushNotes)
    }

    /**
     * Flips each given switch with updatesEnabled cleared, so the listeners only log events; the
     * flag always ends true, even if it was false before the call.
     */
    fun toggleSwitches(vararg switches: SwitchCompat) {
        updatesEnabled = false
        switches.forEach { it.isChecked = !it.isChecked }
        updatesEnabled = true
    }

    override fun onResume() {
        super.onResume()
        (activity as DashboardActivity).refreshLorneNia()
        // Runs on every return to this screen, including from system settings, so the switches
        // show what the user actually changed there.
        updateSwitchStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent("screen_view.settings_galredor")
        // Listeners are attached here, before onResume first sets the switches, so that first sync
        // already goes through the guard.
        setupViews()
    }

    private fun onBackClicked(view: View) {
        (activity as DashboardActivity).onBackPressed()
    }
}
