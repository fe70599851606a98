/*
 * Hosts a deposit flow in which the view model's depositStatusEvents decide which fragment is
 * shown, and a ToggleStatus outcome closes the activity with a result. Each outcome is handled
 * once and then cleared to null, and errorEvents follow the same pattern. Back presses are
 * ignored, pop the back stack, or are turned into ToggleStatus(false), so closing goes through the
 * same observer branch. Callers open it through start with an ActivityResultLauncher, optionally
 * passing a source string that onCreate hands to the view model's init.
 */
package com.atm.atm.features.self_funding.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.self_funding.viewmodels.ObreRelEvent
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import app.ui.binding.ObreRelBinding
import features.self_funding.fragments.DepositCardLoadingFragment
import features.self_funding.fragments.DepositConfirmFragment
import features.self_funding.fragments.DepositInputFragment
import features.self_funding.fragments.DepositSuccessFragment
import features.self_funding.fragments.LinkBankFragment

class ObreRelActivity : BaseActivity() {
    /**
     * Obtained through ViewModelProvider with viewModelFactory, so the same instance survives
     * configuration changes. The lazy delegate defers creation until first use.
     */
    override val eventPublisherViewModel: ObreRelViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ObreRelViewModel::class.java)
    }

    /**
     * No locking, because it is first read in onCreate on the main thread.
     */
    private val binding: ObreRelBinding by lazy(LazyThreadSafetyMode.NONE) {
        ObreRelBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so this pair becomes the enter animation.
        overridePendingTransition(R.anim.slide_in_bottom_small_fade, R.anim.scale_to_center)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeViewModel()

        // Only on first creation. After recreation the view model and fragment back stack are
        // kept, and calling init or Reset again would restart the flow.
        if (savedInstanceState == null) {
            eventPublisherViewModel.init(intent.extras?.getString(REQUEST_SCREEN, null))
            // Reset makes the observer show the card loading fragment as the first screen.
            eventPublisherViewModel.depositStatusEvents.value = ObreRelEvent.Outcome.Reset
        }
    }

    private fun setupViews() {
    }

    private fun observeViewModel() {
        // Each outcome replaces the visible fragment through navigate. The event is then cleared
        // so it is not replayed when observation starts again.
        eventPublisherViewModel.depositStatusEvents.observe(this, {
            when (it) {
                null -> {
                    // Setting null re-triggers this observer, and this early return stops that
                    // from looping into another clear.
                    return@observe
                }
                is ObreRelEvent.Outcome -> when (it) {
                    ObreRelEvent.Outcome.Reset -> {
                        navigate(DepositCardLoadingFragment.newInstance())
                    }
                    ObreRelEvent.Outcome.BankAccountRequired -> {
                        navigate(LinkBankFragment.newInstance())
                    }
                    ObreRelEvent.Outcome.AccountLoaded -> {
                        navigate(DepositInputFragment.newInstance())
                    }
                    ObreRelEvent.Outcome.Proceed -> {
                        navigate(DepositConfirmFragment.newInstance())
                    }
                    is ObreRelEvent.Outcome.RecurringDepositStatus -> {
                        navigate(DepositSuccessFragment.newInstance(it.enabled))
                    }
                    is ObreRelEvent.Outcome.ToggleStatus -> {
                        // For example, ToggleStatus(true) gives RESULT_OK and ToggleStatus(false)
                        // gives RESULT_CANCELED to the caller's launcher.
                        setResult(if (it.enabled) RESULT_OK else RESULT_CANCELED)
                        finish()
                        overridePendingTransition(R.anim.scale_from_center, R.anim.slide_out_bottom)
                    }
                }
                else -> {
                }
            }

            // Clearing after handling keeps an observer that re-attaches, such as after rotation,
            // from navigating again to the last screen.
            eventPublisherViewModel.depositStatusEvents.value = null
        })
        // An error is handled once and then cleared, for the same replay reason as the deposit
        // events.
        eventPublisherViewModel.errorEvents.observe(this, {
            if (it != null) {
                handleError(it)
                eventPublisherViewModel.errorEvents.value = null
            }
        })
    }

    /**
     * Starts bank linking with a fixed source tag.
     */
    fun launchPlaidLink() {
        PlaidLinkActivity.start(this, "is_from_self_funding")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1001 is acted on, and only when a
        // LinkBankFragment is on top.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            (currentFragment as? LinkBankFragment)?.navigateBack()
        }
    }

    override fun onBackPressed() {
        // Read once, so every branch tests the same fragment.
        val fragment = currentFragment
        when {
            // Can't go back from showing Deposit Success Starter
            fragment is DepositSuccessFragment -> {
                return
            }
            // Need to manually pop back stack from top of activity
            fragment is LinkBankFragment -> {
                // Pops the link screen instead of calling super, so the activity itself is not
                // finished.
                supportFragmentManager.popBackStack()
            }
            // 2 cases to handle:
            // 1) supportFragmentManager.backStackEntryCount is 1
            // 2) DepositInputFragment is top of back stack
            supportFragmentManager.backStackEntryCount == 1 || fragment is DepositInputFragment -> {
                // Routed through the observer, which finishes with RESULT_CANCELED and plays the
                // exit animation.
                eventPublisherViewModel.depositStatusEvents.value = ObreRelEvent.Outcome.ToggleStatus(false)
            }
            else -> {
                super.onBackPressed()
                currentFragment
            }
        }

    }

    companion object {
        /**
         * Extra key for the optional source string read in onCreate.
         */
        private const val REQUEST_SCREEN = "intent_extra_nav_from"

        fun start(
            activity: Activity?,
            resultLauncher: ActivityResultLauncher<Intent>,
            source: String? = null
        ) {
            // A null activity launches nothing.
            activity ?: return

            val intent = Intent(activity, ObreRelActivity::class.java).apply {
                putExtra(REQUEST_SCREEN, source)
            }
            resultLauncher.launch(intent)
        }
    }
}
