/*
 * Shows a user's personal details as a list and routes taps on them to the matching edit screen or
 * to a gender picker. The user comes from the fragment arguments. onResume re-reads it each time
 * and asks AccountSettingsViewModel to build the list, whose items and loading state flow back
 * through observers set up in onViewCreated. Navigation events from the view model open the email,
 * phone number or home address editors on DashboardActivity. A gender chosen in the picker is sent
 * back to the view model as an update. A pending navigation extra in the arguments can also open
 * the email editor once the view is created.
 */
package com.atm.atm.features.settings.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.Destination
import app.common.viewmodel.viewBinding
import app.picker.PickerDialog
import app.util2.GenderParser
import app.util2.clearNavExtra
import app.util2.getNavExtra
import com.atm.atm.databinding.FragmentPersonalInformationBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.features.settings.viewmodels.SettingsUiEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.data.repository.UserUpdate
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.styleSwipeRefreshLayout
import features.settings.delegates.PersonalInformationListItemDelegate
import id.ActionButtonListener
import state.PickerSelectionCallback
import state.UiState
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import ui.lists.delegates.BarListItemDelegate

class PersonalInformationFragment : BaseFragment(R.layout.fragment_personal_information),
	ActionButtonListener,
	PickerSelectionCallback {
	/**
	 * Must be set before viewModel is first read in observeViewModel. The lazy delegate builds the
	 * view model once.
	 */
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val viewModel: AccountSettingsViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel::class.java)
	}

	private val binding by viewBinding(FragmentPersonalInformationBinding::bind)

	/**
	 * Built on first show, and stays null if the fragment has no context at that moment. The four
	 * option strings are passed in this order, and the chosen string is later parsed by
	 * GenderParser in onItemSelected.
	 */
	private val genderAdapter: PickerDialog? by lazy {
		context?.let { ctx ->
			PickerDialog(
				ctx, UiState.Ready, this, ctx.getString(R.string.gender),
				listOf(
					ctx.getString(R.string.gender_female),
					ctx.getString(R.string.gender_male),
					ctx.getString(R.string.gender_non_binary),
					ctx.getString(R.string.gender_no_answer),
				)
			)
		}
	}

	/**
	 * Set from the arguments in onResume and refreshUser. Gender updates are only sent once it is
	 * non-null.
	 */
	private var user: User? = null

	companion object {

		fun newInstance(user: User): PersonalInformationFragment {
			val fragment = PersonalInformationFragment()
			val bundle =
				Bundle().apply { putParcelable("extra_user_data", user) }
			fragment.arguments = bundle
			return fragment
		}
	}

	private fun setupViews() = with(binding) {
		srlBaseListLoader.styleSwipeRefreshLayout()
		srlBaseListLoader.isEnabled = false

		llPersonalInformation.applyWindowInsetListener()
		llPersonalInformation.setPaddingTopDp(16)

		flBack.setOnClickListener {
			(activity as DashboardActivity).onBackPressed()
		}

		drvPersonalInformation.addDelegates(
			hashMapOf(
				24 to BarListItemDelegate(),
				38 to PersonalInformationListItemDelegate()
			)
		)
	}

	/**
	 * Observe the current [AccountSettingsViewModel] for changes in UI state.
	 */
	private fun observeViewModel() {
		viewModel.loading.observe(viewLifecycleOwner, {
			it?.let {
				binding.srlBaseListLoader.isRefreshing = it
				viewModel.loading.value = null
			}
		})

		viewModel.items.observe(viewLifecycleOwner, {
			it?.let {
				binding.drvPersonalInformation.submitItems(it)
				viewModel.items.value = null
			}
		})

		// Each branch pushes a screen on DashboardActivity with the back-stack flag set. The event
		// is then cleared so it is not replayed when a new observer attaches.
		viewModel.navigationEvents.observe(viewLifecycleOwner, {
			it?.let {
				when {
					// SubmittedState is answered by showing the gender picker, whose choice comes
					// back through onItemSelected.
					it == SettingsUiEvent.SubmittedState -> genderAdapter?.show()
					it is SettingsUiEvent.NamedEvent -> {
						(activity as DashboardActivity).navigate(
							EditAccountItemFragment.newInstance(
								EditAccountItemType.Email(
									it.value
								)
							),
							"EditAccountItemFragment",
							true,
							FragmentTransition.SlideInBottom,
							ViewMode.Expanded
						)
					}
					it == SettingsUiEvent.ValidatedState -> {
						(activity as DashboardActivity).navigate(
							EditAccountItemFragment.newInstance(
								EditAccountItemType.PhoneNumber
							),
							"EditAccountItemFragment",
							true,
							FragmentTransition.SlideInBottom,
							ViewMode.Expanded
						)
					}
					it is SettingsUiEvent.AddressSelectedEvent -> {
						(activity as DashboardActivity).navigate(
							UpdateHomeAddressFragment.newInstance(
								it.address
							),
							"HomeAddressUpdateFragment",
							true,
							FragmentTransition.SlideFromRight,
							ViewMode.Expanded
						)
					}
				}
				viewModel.navigationEvents.value = null
			}
		})
	}

	/**
	 * The extra is cleared before it is acted on, so the same destination is handled only once
	 * even if the view is created again. The email destination is posted as a NamedEvent rather
	 * than navigated to directly, so it goes through the observer set up just before this is
	 * called in onViewCreated.
	 */
	fun handleNavigationArguments() {
		with(getNavExtra(arguments)) {
			when (this) {
				is Destination.AccountEmailDestination -> {
					clearNavExtra(arguments)
					viewModel.navigationEvents.value = SettingsUiEvent.NamedEvent(
						getUserFromArguments()?.email
					)
				}
				is Destination.UnknownDestination -> {
					clearNavExtra(arguments)
					(activity as? DashboardActivity)?.showAppUpdateNeededModal()
				}
				else -> {}
			}
		}
	}

	/**
	 * Re-reads the argument user and asks the view model to refresh the address for it. Nothing
	 * happens when the arguments hold no user.
	 */
	fun refreshUser() {
		user = getUserFromArguments()
		user?.let {
			viewModel.refreshAddress(it)
		}
	}
		
	/**
	 * Runs on every resume, including a return from an edit screen, so the list is rebuilt from
	 * the user as the view model reloads it (the argument's user until then) each time.
	 */
	override fun onResume() {
		super.onResume()
		user = getUserFromArguments()
		user?.let { viewModel.initPersonalInformation(it) }
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		// observeViewModel must run before handleNavigationArguments, which posts to
		// navigationEvents and relies on that observer.
		setupViews()
		observeViewModel()
		handleNavigationArguments()
	}

	/**
	 * The check on user only gates the call. The update sent carries only the parsed gender, not
	 * the user.
	 */
	override fun onItemSelected(
		uiState: UiState?,
		itemSelected: String,
	) {
		user?.let {
			viewModel.updateUserPersonalInformation(
				UserUpdate.GenderUpdate(
					GenderParser.parse(itemSelected)
				)
			)
		}
	}

	private fun getUserFromArguments() =
		arguments?.getParcelable<User>("extra_user_data")

	override fun onActionButtonClicked() {}

	override fun onCancel() {}

	override fun onPickerDismissed() {}
}
