/*
 * Shows the bank-linking intro step of registration: when the view is created it logs an analytics
 * event, pads the container for the system bars, fades the views in and sends the link button to
 * the welcome step. The RegistrationViewModel comes from the host activity's scope, so this screen
 * shares it with any fragment that asks the activity for the same type. Errors come from the view
 * model's errorEvents and are handled by BaseFragment.observeErrors.
 */
package app.registration.fragments

import id.ActionButtonListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentLinkBankRegistrationNewBinding
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import helpers.InputHelper
import javax.inject.Inject
import app.common.viewmodel.viewBinding

class LinkBankRegistrationFragment : BaseFragment(R.layout.fragment_link_bank_registration_new),
    ActionButtonListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, not the fragment, and built lazily. If it is first read before the
     * fragment has an activity, null is cached and kept for the fragment's whole life.
     */
    val viewModel: RegistrationViewModel? by lazy {
        activity?.let {
            ViewModelProvider(
                it,
                viewModelFactory
            )[RegistrationViewModel::class.java]
        }
    }

    private val binding by viewBinding(FragmentLinkBankRegistrationNewBinding::bind)

    private val inputHelper = InputHelper()

    override fun onDetach() {
        super.onDetach()
        // Stops whatever the helper is running once the fragment leaves its activity, so that work
        // does not continue after detach.
        inputHelper.stopAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.publishEvent("plaid_intro")

        with(binding) {
            linkBankButton.setOnClickListener { onContinueClicked() }
            ViewCompat.setOnApplyWindowInsetsListener(
                container,
                ::applyWindowInsets
            )
        }

        animateViewsIn()
        bindState()
    }

    private fun animateViewsIn() {
        // All timing comes from one resource value. With a value of 300, the background waits 150
        // and fades over 600, while the content and button wait 600 and fade over 300, so they
        // start while the background is still finishing.
        val animationDuration =
            resources.getInteger(R.integer.anim_duration_medium).toLong()
        val halfAnimationDuration = animationDuration / 2

        with(binding) {
            antBackground.animate()
                .setStartDelay(halfAnimationDuration)
                .alpha(1f)
                .setDuration(animationDuration * 2)
                .setListener(object : AnimatorListenerAdapter() {
                    // Sets full opacity explicitly when the fade ends, so the view is left fully
                    // visible.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.antBackground?.alpha = 1f
                    }
                })

            bankLinkContent.animate()
                .setStartDelay(animationDuration * 2)
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.bankLinkContent?.alpha = 1f
                    }
                })

            linkBankButton.animate()
                .setStartDelay(animationDuration * 2)
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.linkBankButton?.alpha = 1f
                    }
                })

            bankLinkContent.animate()
                .setStartDelay(animationDuration * 2)
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.bankLinkContent?.alpha = 1f
                    }
                })
        }
    }

    /**
     * Pads the top by the status bar height and the bottom by the navigation bar height so the
     * content sits between the system bars. The insets are returned unchanged, so child views
     * still receive them.
     */
    private fun applyWindowInsets(v: View, windowInsetCompat: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarSize = windowInsetCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(0, statusBarSize, 0, windowInsetCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        return windowInsetCompat
    }

    private fun onContinueClicked() {
        viewModel?.navigateToWelcome()
    }

    /**
     * Only error events are bound here. With no activity the view model is null, and that null is
     * passed on to observeErrors.
     */
    fun bindState() {
        observeErrors(viewModel?.errorEvents)
    }

    companion object
}
