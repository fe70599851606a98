/*
 * Presents a Compose screen asking the user to allow push notifications during registration. The
 * allow button logs an event and requests the permission. The skip button logs an event and leaves
 * the screen with the Cancel action. Whenever the fragment resumes with push already enabled, it
 * leaves with the same Cancel action, so granting and skipping continue registration the same way.
 */
package app.registration.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.landing.viewmodels.LandingViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.ViewAction
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import common.PushNotificationHelper
import javax.inject.Inject
import id.ActionButtonListener
import app.registration.PushNoteRegistrationPermissionScreen
import app.common.viewmodel.viewBinding

class PushNoteRegistrationPermissionFragment : BaseFragment(
        R.layout.fragment_generic_compose_view
), ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LandingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LandingViewModel::class.java]
    }

    private val binding: FragmentGenericComposeViewBinding by viewBinding(FragmentGenericComposeViewBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    /**
     * Runs on first display and again when the fragment returns to the foreground after the
     * permission request, so a granted permission moves the flow on from here.
     */
    override fun onResume() {
        super.onResume()
        // Skip this screen once the permission has been granted
        if (PushNotificationHelper.isPushEnabled(context)) {
            (activity as RegistrationActivity).setScreen(ViewAction.Cancel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    fun initView() {
        // The host must be a RegistrationActivity, because both the skip button and onResume cast
        // the activity to that type.
        binding.composeView.setContent {
            PushNoteRegistrationPermissionScreen(
                    allowButtonLambda = {
                        viewModel.publishEvent("button_tap.allow_push_note")
                        PushNotificationHelper.requestPushPermission(context)
                    },
                    skipButtonLambda = {
                        viewModel.publishEvent("button_tap.skip_push_note")
                        (activity as RegistrationActivity).setScreen(ViewAction.Cancel)
                    }
            )
        }
    }

    companion object
}
