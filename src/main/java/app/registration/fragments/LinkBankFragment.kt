/*
 * Runs the bank-linking step of registration. When its view is created it sends an intro event to
 * the RegistrationViewModel shared with the host activity, makes the link button navigate to the
 * welcome step, pads the explainer text by the system-bar bottom inset, animates the views' alpha
 * to 1 and starts observing the view model's error events. The view model can only be resolved
 * while the fragment is attached, and the injected factory must be set before its first use. The
 * confetti controller is stopped when the fragment detaches.
 */
package app.registration.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.common.ConfettiController
import app.common.viewmodel.viewBinding
import app.ui.binding.FragmentLinkBankRegistrationBinding
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import id.ActionButtonListener
import javax.inject.Inject

class LinkBankFragment : BaseFragment(R.layout.fragment_link_bank_registration),
    ActionButtonListener {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(FragmentLinkBankRegistrationBinding::bind)

    /**
     * Activity-scoped, so other registration fragments in the same activity get this same
     * instance. The lazy value is computed once, so a null from a first access while detached
     * stays null.
     */
    val viewModel: RegistrationViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java)
        }
    }

    private val confettiController = ConfettiController()

    private fun animateViews() {
        // Worked example: with a 300 ms resource value the background starts at 150 ms and runs
        // 600 ms, ending at 750 ms. The other three views start at 600 ms and run 300 ms, ending
        // at 900 ms.
        val animDuration =
            resources.getInteger(R.integer.anim_duration_medium).toLong()
        val animDelay = animDuration / 2L
        binding.backgroundView.animate()
            .setStartDelay(animDelay)
            .alpha(1f)
            .setDuration(animDuration * 2L).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Sets the final alpha directly because onAnimationEnd also fires when the
                    // animation is cancelled, which leaves the view fully opaque either way.
                    binding.backgroundView.alpha = 1f
                }
            })

        binding.titleText.animate()
            .setStartDelay(animDuration * 2L)
            .alpha(1f)
            .setDuration(animDuration).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.titleText.alpha = 1f
                }
            })

        binding.linkBankButton.animate()
            .setStartDelay(animDuration * 2L)
            .alpha(1f)
            .setDuration(animDuration).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.linkBankButton.alpha = 1f
                }
            })

        binding.explainerText.animate()
            .setStartDelay(animDuration * 2L)
            .alpha(1f)
            .setDuration(animDuration).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.explainerText.alpha = 1f
                }
            })
    }


    /**
     * Left, top and right padding are forced to 0, replacing any padding from the layout. The
     * insets are returned unconsumed.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // apply the bottom window inset as bottom padding of the view
        v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        return insets
    }

    override fun onDetach() {
        super.onDetach()
        confettiController.stopAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Published on every view creation, so it is sent again each time the view is re-created.
        viewModel?.publishEvent("plaid_intro")

        binding.linkBankButton.setOnClickListener { onConnectClicked(it) }

        ViewCompat.setOnApplyWindowInsetsListener(binding.explainerText) { v: View, insets: WindowInsetsCompat ->
            applyWindowInsets(
                v,
                insets
            )
        }


        animateViews()
        refreshContinueButton()
    }


    private fun onConnectClicked(view: View) {
        viewModel?.navigateToWelcome()
    }

    /**
     * Despite its name, this only starts observing the view model's error events. A null view
     * model passes null to observeErrors.
     */
    fun refreshContinueButton() {
        observeErrors(viewModel?.errorEvents)
    }


}
