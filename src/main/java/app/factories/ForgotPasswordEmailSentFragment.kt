/*
 * Shows the confirmation screen after a password reset email is sent, for the email passed into
 * newInstance as an argument. onViewCreated applies the insets and click listeners, then observes
 * the view model. Resend logs an event and requests another reset for the same email, and confirm
 * logs an event and pops the activity's back stack. Each result the view model emits shows a toast
 * chosen by its boolean second value, and the result is then set back to null.
 */
package app.factories

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import id.ActionButtonListener
import app.common.viewmodel.viewBinding
import com.atm.atm.databinding.FragmentForgotPasswordEmailSentBinding
import com.atm.atm.features.landing.viewmodels.ForgotPasswordViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import javax.inject.Inject

class ForgotPasswordEmailSentFragment :
    BaseFragment(R.layout.fragment_forgot_password_email_sent),
    ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // This is set in init, so it applies from construction, before onViewCreated runs.
        setStatusBarFlag(false)
    }

    /**
     * Lazy creation means the injected factory is read only on first access. Touching viewModel
     * before injection would throw, because the lateinit is not yet initialized.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ForgotPasswordViewModel::class.java]
    }
    private val binding: FragmentForgotPasswordEmailSentBinding by viewBinding(FragmentForgotPasswordEmailSentBinding::bind)

    /**
     * Falls back to an empty string when the arguments or the key are missing, so a resend would
     * then request a reset for an empty email.
     */
    private val email: String
        get() = arguments?.getString("bundle_extra_email") ?: ""

    private fun onResendClicked(v: View) {
        viewModel.publishEvent("button_tap.login_sms_reset_password_sent_resend")
        viewModel.requestPasswordReset(email)
    }

    private fun onConfirmClicked(v: View) {
        viewModel.publishEvent("button_tap.login_sms_reset_password_sent_confirm")
        activity?.supportFragmentManager?.popBackStack()
    }

    fun setupListeners() {
        // Only the bottom is padded, by the system bar inset, which keeps the buttons above the
        // navigation bar. Returning insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.emailSentLayout) { view, insets ->
            view.setPadding(
                0,
                0,
                0,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }

        binding.resendText.setOnClickListener {
            onResendClicked(
                it
            )
        }
        binding.okButton.setOnClickListener { onConfirmClicked(it) }
    }

    fun observeViewModel() {
        observeErrors(viewModel.error)
        viewModel.result.observe(viewLifecycleOwner) {
            it?.let {
                // The result's second value picks the toast: true shows the check-your-email
                // message and false shows the generic error.
                if (it.second) {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.please_check_your_email),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.unknown_error_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Clear the result to prevent retriggering
                viewModel.result.value = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    companion object {
        fun newInstance(email: String): ForgotPasswordEmailSentFragment {
            return ForgotPasswordEmailSentFragment().apply {
                // This key must match the one the email getter reads, or the getter falls back to
                // an empty string.
                arguments = Bundle().apply { putString("bundle_extra_email", email) }
            }
        }
    }
}
