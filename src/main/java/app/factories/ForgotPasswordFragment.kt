/*
 * Shows a form where the user enters an email to ask for a password reset, and hands that email to
 * ForgotPasswordViewModel. setupViews wires the layout: the header text depends on a stored email
 * hint, the confirm button starts disabled and updateNextButton enables it as the email field
 * changes, and the keyboard inset pads the root layout. On confirm, the email is validated and
 * passed to requestPasswordReset. observeViewModel then reacts to the view model's loading flag
 * and result pair, either opening the email-sent screen with the pair's string or showing a toast.
 * Each observed value is set back to null once handled.
 */
package app.factories

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentForgotPasswordBinding
import com.atm.atm.features.landing.viewmodels.ForgotPasswordViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.KeyboardUtil
import com.atm.atm.shared.util.getStringPreference
import app.ui.util.styleSwipeRefreshLayout
import id.ActionButtonListener
import javax.inject.Inject
import app.ui.util.dpToPx
import app.common.viewmodel.viewBinding

class ForgotPasswordFragment : BaseFragment(
    R.layout.fragment_forgot_password
), ActionButtonListener {
    /**
     * Resolved lazily on first access, which happens in onViewCreated, so viewModelFactory must
     * already be injected by then or the lateinit read throws.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            ForgotPasswordViewModel::class.java
        )
    }

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    /**
     * Runs at construction, before any view exists, so the flag is set ahead of BaseFragment's
     * view setup.
     */
    init {
        setStatusBarFlag(false)
    }

    /**
     * Must be injected before viewModel is first read; the lazy delegate captures this factory
     * once.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Published on every view creation, including when the view is recreated after returning
        // from the back stack.
        viewModel.publishEvent("screen_view.login_sms_forgot_password")
        setupViews()
        observeViewModel()
    }

    /**
     * Initializes view parameters
     */
    fun setupViews() {
        binding.run {
            ViewCompat.setOnApplyWindowInsetsListener(
                rlForgotPassword
            ) { v: View, insets: WindowInsetsCompat ->
                applyWindowInsets(
                    v,
                    insets
                )
            }
            // Stays disabled until updateNextButton sees a non-empty email.
            tvConfirm.isEnabled = false
            // If a stored "EMAIL_HINT" exists, it is formatted into the confirm prompt; for
            // example, a stored address produces the confirm-your-email text with that address
            // inserted. A null result falls through to the generic enter-your-email prompt.
            getStringPreference(
                context,
                "EMAIL_HINT",
                false
            )?.let {
                tvHeaderEnterEmailAddress.text = resources.getString(R.string.confirm_your_email_address_on_file, it)
            } ?: run {
                tvHeaderEnterEmailAddress.text = resources.getString(R.string.enter_your_email_address_you_used_to_register)
            }
            // Pull gestures are off; the layout serves only as a loading spinner driven through
            // isRefreshing by the loading observer.
            srlBaseListLoader.isEnabled = false
            srlBaseListLoader.styleSwipeRefreshLayout()

            ivBackArrow.setOnClickListener { v: View ->
                onBackClick(
                    v
                )
            }
            tvConfirm.setOnClickListener { v: View ->
                onNextClick(
                    v
                )
            }
            emailInputView.onTextChangedCallback = { updateNextButton() }
        }
    }

    /**
     * Initializes observable methods
     */
    fun observeViewModel() {
        viewModel.run {
            observeErrors(error)
            // Null values are skipped, so the reset to null below re-triggers this observer
            // harmlessly and a stale true is not replayed when the view is recreated.
            loading.observe(this@ForgotPasswordFragment.viewLifecycleOwner, object: Observer<Boolean?> {
                override fun onChanged(b: Boolean?) {
                    b?.let {
                        binding.srlBaseListLoader.isRefreshing = b
                        viewModel.loading.value = null
                    }
                }
            })
            result.observe(this@ForgotPasswordFragment.viewLifecycleOwner, object: Observer<Pair<String, Boolean>?> {
                override fun onChanged(pair: Pair<String, Boolean>?) {
                    pair?.let {
                        // A true flag navigates with the pair's first value and replaces this
                        // screen; a false flag only shows a generic error toast and leaves the
                        // form in place.
                        if (it.second) {
                            (activity as BaseActivity)?.navigateAndPop(ForgotPasswordEmailSentFragment.newInstance(it.first),
                                "ForgotPasswordEmailSentFragment",true, FragmentTransition.SlideInBottom, ViewMode.Compact)
                        } else {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.unknown_error_please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Cleared once handled, so subscribing again after the view is recreated
                        // does not push the email-sent screen or the toast a second time.
                        viewModel.result.value = null
                    }
                    return
                }
            })
        }
    }

    /**
     * Callback from [View.OnClickListener] on "Arrow back" button
     */
    private fun onBackClick(view: View) {
        // Pops this fragment off the back stack; if the fragment is detached, activity is null and
        // nothing happens.
        activity
            ?.let(FragmentActivity::getSupportFragmentManager)
            ?.run(FragmentManager::popBackStack)
    }

    /**
     * Callback from [View.OnClickListener] on "Next" button
     */
    private fun onNextClick(view: View) {
        viewModel.publishEvent("button_tap.login_sms_forgot_password_next")
        // The keyboard is hidden before validation, so any error the email view shows is not
        // covered.
        KeyboardUtil.hideKeyboard(activity)
        binding.run {
            // Nothing is sent when validation fails; the email view is left to show its own error
            // state.
            if (emailInputView.validate()) {
                viewModel.requestPasswordReset(emailInputView.getEmail())
            }
        }
    }

    /**
     * Initializes start, top, end, bottom paddings for [view]
     */
    @Suppress("DEPRECATION")
    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The bottom padding is the keyboard height plus 8dp. With a 300px keyboard at density 2,
        // that is 300 + 16 = 316px. With the keyboard hidden, the IME inset is 0, so only the 16px
        // margin remains.
        val bottomInset =
            windowInsets
                .getInsets(WindowInsetsCompat.Type.ime())
                .bottom + dpToPx(
                8f,
                resources
            )
        view.setPadding(
            0,
            0,
            0,
            bottomInset
        )
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    /**
     * Checks [tvConfirm] button state and changes [tvConfirm.isEnabled]
     * Button enabled:
     * - If TextInput "EmailInput" field is not empty.
     */
    fun updateNextButton() {
        binding.run {
            // Both null and empty text disable the button; no format check happens here, because
            // validate runs on tap.
            tvConfirm.isEnabled = !emailInputView.getEmail().isNullOrEmpty()
        }
    }
}
