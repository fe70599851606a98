/*
 * Shows a list of stored entries behind a device-credential check, with a tag header and a loading
 * spinner driven by AlteFenViewModel. Every time the screen resumes, onResume chooses a path. If
 * the device has a secure lock and the saved flag allows it, it opens the system credential
 * prompt; otherwise resolveAuthState loads data or applies a pending selection. onActivityResult
 * handles the prompt's outcome: success saves the flag as false so the next onResume loads instead
 * of prompting, and cancel pops this screen. Each observer consumes its LiveData value by
 * resetting it to null.
 */
package app.altefen

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentDataVaultBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.data_vault.viewmodels.AlteFenViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.util.dpToPx
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.saveBooleanPreference
import app.ui.util.styleSwipeRefreshLayout
import bravoLin.AlteFenListItemDelegate
import earn.ui.EarnFragment
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import javax.inject.Inject
import ui.lists.delegates.CopyListItemDelegate
import id.ActionButtonListener
import app.common.viewmodel.viewBinding

class AlteFenFragment : BaseFragment(R.layout.fragment_data_vault), ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so resources are read only once the fragment is attached; a Fragment reading resources
     * before attachment throws IllegalStateException.
     */
    private val iconSizeSmall: Int by lazy {
        dpToPx(24f, resources)
    }

    private val iconSizeLarge: Int by lazy {
        dpToPx(29f, resources)
    }

    /**
     * Created on first access with this fragment as owner, so viewModelFactory must already be
     * injected or the lateinit read throws UninitializedPropertyAccessException.
     */
    private val viewModel: AlteFenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AlteFenViewModel::class.java]
    }
    private val binding by viewBinding(FragmentDataVaultBinding::bind)
    /**
     * When true, the next resolveAuthState applies the pending selection instead of loading, and
     * clears this flag so that path runs once.
     */
    private var awaitingAuth = false

    companion object {
        fun newInstance() = AlteFenFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent("state_dv")
        setupViews()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1004 is the device credential confirmation request
        if (requestCode == 1004) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.publishEvent("state_dv_authenticated")
                    // Saving false means the onResume that follows this result finds
                    // canShowDeviceAuth false and goes to resolveAuthState, so the list loads
                    // instead of the prompt reopening.
                    context?.saveBooleanPreference(
                        "data_vault_can_show_device_auth", false
                    )
                }

                // Flag 1 is the inclusive pop, so the "AlteFenFragment" entry itself is removed
                // as well. This requires the host to be DashboardActivity; any other host throws
                // ClassCastException.
                Activity.RESULT_CANCELED -> {
                    (activity as DashboardActivity).supportFragmentManager.popBackStack(
                        "AlteFenFragment",
                        1
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Defaults to false, so unless true was saved earlier the prompt is skipped and the screen
        // loads directly.
        val canShowDeviceAuth =
            context.getBooleanPreference("data_vault_can_show_device_auth", false)
        val keyguardManager = context?.getSystemService(KeyguardManager::class.java)
        // A credential prompt needs a secure lock screen; with no secure lock, or with the flag
        // off, authentication is skipped entirely.
        if (keyguardManager?.isKeyguardSecure == true && canShowDeviceAuth) {
            if (canShowDeviceAuth) {
                requestDeviceCredentials()
            }
        } else {
            resolveAuthState()
        }
    }

    private fun setupViews() {
        binding.llAlteFen.apply {
            applyWindowInsetListener()
            setPaddingTopDp(16)
        }

        // Keys are the list item view types
        binding.alteFenList.addDelegates(
            hashMapOf(
                8 to CopyListItemDelegate(),
                20 to AlteFenListItemDelegate()
            )
        )

        binding.alteFenHeader.apply {
            setViewModel(viewModel)
        }

        binding.srlBaseListLoader.apply {
            styleSwipeRefreshLayout()
            // Pull-to-refresh is turned off, so the spinner only ever reflects viewModel.loading.
            isEnabled = false
        }
    }

    private fun observeViewModel() {
        // Each observer sets its LiveData back to null after acting, and ignores the null it then
        // receives, so a value is handled once and not replayed when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                binding.srlBaseListLoader.isRefreshing = isLoading
                viewModel.loading.value = null
            }
        }

        // The safe cast means no navigation happens under a host other than DashboardActivity, but
        // the category id is still cleared.
        viewModel.selectedCategoryId.observe(viewLifecycleOwner) { categoryId ->
            categoryId?.let {
                (activity as? DashboardActivity)?.navigate(
                    EarnFragment.newInstance(categoryId)
                )
                viewModel.selectedCategoryId.value = null
            }
        }

        // An empty list is skipped and left in the LiveData without being cleared, so it never
        // replaces the items already shown.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            items?.takeIf { it.isNotEmpty() }?.let {
                binding.alteFenList.submitItems(it)
                viewModel.items.value = null
            }
        }

        viewModel.categoryNames.observe(viewLifecycleOwner) { names ->
            names?.let {
                binding.alteFenHeader?.populateTags(it)
                viewModel.categoryNames.value = null
            }
        }

        observeErrors(viewModel.error)
    }

    /**
     * Picks between two view model calls: applyPendingSelection if a selection was waiting on
     * authentication, otherwise a fresh load.
     */
    private fun resolveAuthState() {
        if (awaitingAuth) {
            awaitingAuth = false
            viewModel.applyPendingSelection()
        } else {
            viewModel.load()
        }
    }

    private fun requestDeviceCredentials() {
        showDeviceCredentialPrompt(
            title = getString(R.string.sign_in),
            description = getString(R.string.enter_device_credentials),
            requestCode = 1004
        )
    }

    /**
     * When the lock screen isn't secure nothing is launched, so no result reaches onActivityResult
     * for that request.
     */
    private fun showDeviceCredentialPrompt(title: String, description: String, requestCode: Int) {
        val keyguardManager =
            context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguardManager?.isKeyguardSecure == true) {
            startActivityForResult(
                keyguardManager.createConfirmDeviceCredentialIntent(title, description),
                requestCode
            )
        }
    }
}
