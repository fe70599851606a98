/*
 * Shows the user's linked bank accounts as a list and lets them unlink the primary account after a
 * confirmation dialog. Once the view exists it wires list delegates and click listeners,
 * subscribes to the view model's LiveData, and then asks the view model to load accounts. Each
 * observer acts on a non-null value and then writes null back, so a value is handled once and is
 * not replayed to a later view. An unlink success arrives as a navigation event that shows an
 * overlay and reloads the list.
 */
package com.atm.atm.features.settings.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import features.settings.delegates.LinkBankAccountListItemDelegate
import features.settings.delegates.LinkedBankAccountListItemDelegate
import com.atm.atm.databinding.FragmentLinkedBankAccountBinding
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.features.settings.viewmodels.SettingsUiEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.util.styleSwipeRefreshLayout
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import javax.inject.Inject
import ui.lists.delegates.BarListItemDelegate
import screens.Screen
import app.common.viewmodel.FragmentViewBindings.viewBinding

class LinkedBankAccountFragment : BaseFragment(R.layout.fragment_linked_bank_account), Screen {
    companion object Factory {
        fun newInstance(): LinkedBankAccountFragment = LinkedBankAccountFragment()
    }

    private val binding: FragmentLinkedBankAccountBinding by viewBinding(this, FragmentLinkedBankAccountBinding::bind)

    /**
     * Set only by the primary-account observer and read by the unlink confirmation; while it is
     * still null, confirming an unlink does nothing.
     */
    private var linkedBankAccount: BankAccount? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first use, so it must not be touched before the injected factory is
     * assigned; onViewCreated is the first caller here.
     */
    private val viewModel: AccountSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel::class.java)
    }

    init {
        setStatusBarFlag(false)
    }

    private fun setupViews() {
        binding.apply {
            srlBaseListLoader.styleSwipeRefreshLayout()
            // Pull-to-refresh is turned off, so this layout only shows a spinner driven by the
            // loading observer.
            srlBaseListLoader.isEnabled = false
            linkedBankContainer.applyWindowInsetListener()
            linkedBankContainer.setPaddingTopDp(16)
            backButton.setOnClickListener { onBackClicked(it) }
            linkedBankList.addDelegates(
                hashMapOf(
                    24 to BarListItemDelegate(),
                    10 to LinkedBankAccountListItemDelegate(),
                    40 to LinkBankAccountListItemDelegate()
                )
            )
            unlinkText.setOnClickListener { showUnlinkDialog(it) }
        }
    }

    private fun showUnlinkDialog(view: View) {
        // Returns without showing a dialog when the fragment is not attached, since the builder
        // needs a context.
        val context = context ?: return
        val alertDialog = AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.unlink_bank_question_mark))
            setMessage(getString(R.string.unlink_bank_blurb))
            setPositiveButton(getString(R.string.unlink)) { dialog, which ->
                onUnlinkConfirmed(dialog, which)
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, which -> onCancelUnlink(dialog, which) }
            // The dialog can be closed only through its two buttons, not by the back button or an
            // outside tap.
            setCancelable(false)
        }.create()
        alertDialog.show()
        // The positive button is tinted after show() because AlertDialog's buttons may not exist
        // until the dialog is shown.
        val positiveColor = ResourcesCompat.getColor(resources, R.color.atm_red_2, null)
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveColor)
    }

    private fun onUnlinkConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Uses the account name cached from primaryBankAccount; if no account or no name is known,
        // the dialog just closes.
        linkedBankAccount?.accountName?.let { viewModel.unlinkBankAccount(it) }
    }

    private fun onCancelUnlink(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Writing null back inside the observer dispatches null again, which the let guard
            // ignores, so each loading value is applied once.
            loading.observe(viewLifecycleOwner) { isLoading ->
                isLoading?.let {
                    binding.srlBaseListLoader.isRefreshing = it
                    viewModel.loading.value = null
                }
            }
            items.observe(viewLifecycleOwner) { items ->
                items?.let {
                    binding.linkedBankList.submitItems(it)
                    viewModel.items.value = null
                }
            }
            navigationEvents.observe(viewLifecycleOwner) { navigation ->
                navigation?.let {
                    when (navigation) {
                        // Forwards the resumed state to the host, which must be DashboardActivity
                        // for this cast to succeed.
                        SettingsUiEvent.ResumedState -> {
                            (activity as DashboardActivity).dispatchEvent(DashboardEvent.ResumedEvent)
                        }
                        // Reached after an unlink: the overlay shows a success text, the list is
                        // reloaded, and the view model is asked to close the unlinked message.
                        SettingsUiEvent.CollapsedState -> {
                            binding.unlinkedOverlay.root.visibility = View.VISIBLE
                            binding.unlinkedOverlay.root
                                .requireViewById<TextView>(R.id.tv_item_updated)
                                .text = resources.getString(R.string.your_bank_account_was_successfully_unlinked)
                            viewModel.initLinkedBankAccounts()
                            viewModel.closeBankUnlinkedMessage()
                        }
                        SettingsUiEvent.CancelledState -> {
                            binding.unlinkedOverlay.root.visibility = View.GONE
                        }
                        else -> {}
                    }
                    viewModel.navigationEvents.value = null
                }
            }
            primaryBankAccount.observe(viewLifecycleOwner) { bankAccount ->
                bankAccount?.let {
                    linkedBankAccount = it
                    viewModel.primaryBankAccount.value = null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Loading starts only after the observers are attached, so this view sees the first
        // loading and items values.
        viewModel.initLinkedBankAccounts()
    }

    private fun onBackClicked(view: View) {
        (activity as DashboardActivity).onBackPressed()
    }

    /**
     * Lets callers outside the fragment reload the account list in the same way onViewCreated
     * does.
     */
    fun refresh() {
        viewModel.initLinkedBankAccounts()
    }
}
