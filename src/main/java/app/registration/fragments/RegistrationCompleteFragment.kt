/*
 * Shows the end-of-registration screen. It records an event, fills the congratulations text from a
 * stored referrer name and asks the view model to schedule the next step. Two observed streams
 * drive what follows: nextEnabledEvents starts an emoji confetti animation, and nextEnabledTrigger
 * closes registration through RegistrationActivity. Both streams are cleared after use. The
 * confetti controller is stopped when the fragment detaches. Observers are attached before
 * scheduleNextStep is called.
 */
package app.registration.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.ConfettiController
import app.common.viewmodel.FragmentViewBindings
import app.ui.binding.RegistrationCompleteBinding
import app.util2.runOnGlobalLayout
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.features.registration.viewmodels.ViewAction
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.util.getStringPreference
import id.ActionButtonListener
import javax.inject.Inject

class RegistrationCompleteFragment : BaseFragment(R.layout.fragment_registration_complete_atm),
  ActionButtonListener {

    companion object {
        fun newInstance(): RegistrationCompleteFragment {
            return RegistrationCompleteFragment()
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The controller is created on first use. If no confetti ever ran, the stopAll call in
     * onDetach is what creates it.
     */
    private val confettiHelper by lazy { ConfettiController() }
    private val viewModel: RegistrationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java)
    }
    private val binding: RegistrationCompleteBinding by FragmentViewBindings(
          this,
          RegistrationCompleteBinding::bind
        )

    override fun onDetach() {
        super.onDetach()
        // Stopping on detach keeps the animation from running on after the fragment has left its
        // activity.
        confettiHelper.stopAll()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent("colony_member")

        // Pads the top by the status bar height and the bottom by the navigation bar height.
        ViewCompat.setOnApplyWindowInsetsListener(binding.registrationCompleteLayout) { v, insets ->
            v.setPadding(
                0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            insets
        }

        with(viewModel) {
            // A missing preference becomes an empty string, so the check below covers both an
            // absent and an empty name.
            val referrer = getStringPreference(context, "REFERRER_NAME").orEmpty()
            binding.congratsText.text = if (referrer.isNullOrEmpty()) {
                getString(R.string.registration_complete_congrats_blurb)
            } else {
                // Only the referrer's first name is shown
                val referrerName: String = referrer.split(" ").first()
                // For a three-word stored name, only the text before the first space is inserted.
                // A value that starts with a space yields an empty first token.
                getString(R.string.registration_complete_congrats_referrer_name_blurb,
                    referrerName)
            }

        }

        observeRegistrationState()
        observeViewModel()
        // This is called last, after both observers exist, so the events it leads to have a
        // listener.
        viewModel.scheduleNextStep()

    }

    fun observeViewModel() {
        viewModel.nextEnabledTrigger.observe(
            viewLifecycleOwner,
            Observer {
                // Null values are the resets written by this observer itself, so they are ignored.
                it ?: return@Observer
                viewModel.publishEvent("get_started")
                (activity as RegistrationActivity).setScreen(ViewAction.Close)

                viewModel.nextEnabledTrigger.value = null
            })

        viewModel.nextEnabledEvents.observe(
            viewLifecycleOwner,
            Observer {
                it ?: return@Observer
                binding.confettiBackground.runOnGlobalLayout {
                    this.run {
                        confettiHelper.emitEmojis(
                            context, binding.confettiBackground,
                            listOf(
                                this.resources.getString(R.string.emoji_fire),
                                this.resources.getString(R.string.emoji_sparkle),
                                this.resources.getString(R.string.emoji_sunglasses_smile),
                            )
                        )

                    }
                }
                // Cleared right away, before the deferred emission runs, so a re-attached observer
                // does not start the animation again.
                viewModel.nextEnabledEvents.value = null

            },
        )
    }

    fun observeRegistrationState() {
        with(viewModel) {
            // Error handling here is limited to passing errorEvents to the base class's
            // observeErrors.
            observeErrors(viewModel.errorEvents)
        }
    }
}
