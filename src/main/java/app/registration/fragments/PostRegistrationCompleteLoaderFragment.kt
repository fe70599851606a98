/*
 * Shows a loading layout while the view model runs its finish step, then switches the registration
 * activity to the confirmation screen. Once the view exists, the fragment starts observing the
 * view model's finished value, and only then asks the view model to finish. The first non-null
 * value triggers navigation and is then cleared.
 */
package app.registration.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentPostRegistrationCompleteLoaderBinding
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.PostRegistrationCompleteLoaderFragmentViewModel
import com.atm.atm.features.registration.viewmodels.ViewAction
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import javax.inject.Inject
import id.ActionButtonListener
import app.common.viewmodel.viewBinding

class PostRegistrationCompleteLoaderFragment : BaseFragment(
        R.layout.fragment_post_registration_complete_loader
), ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first use, so it must not be read before viewModelFactory has been injected.
     */
    private val viewModel: PostRegistrationCompleteLoaderFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PostRegistrationCompleteLoaderFragmentViewModel::class.java]
    }

    private val binding: FragmentPostRegistrationCompleteLoaderBinding by viewBinding(FragmentPostRegistrationCompleteLoaderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
        viewModel.delayFinish()
    }

    // Moves on to the confirmation screen once the view model reports completion
    fun observeNavigation() = viewModel.finished.observe(viewLifecycleOwner) { finished ->
        finished?.let {
            (activity as RegistrationActivity).setScreen(ViewAction.Confirm)
            // Clearing the value stops a recreated view from navigating again, because a new
            // observer would otherwise receive the last non-null value.
            viewModel.finished.value = null
        }
    }

    companion object
}
