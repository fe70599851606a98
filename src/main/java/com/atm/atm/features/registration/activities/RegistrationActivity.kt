/*
 * Runs the whole registration flow in one activity that swaps fragments in response to events from
 * RegistrationViewModel. onCreate picks the first screen from the User passed in the intent.
 * observeViewModel turns every LiveData event into a navigation, dialog, browser launch,
 * credential save, progress update or error, then posts null to clear it. Google One Tap sign-up
 * starts in startGoogleSignIn and returns through onActivityResult under code 1028, where the ID
 * token goes to the view model. Fragments steer the flow through the public methods, mainly
 * setScreen, setLoading and finishRegistration.
 */
package com.atm.atm.features.registration.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import app.common.Destination
import app.graphql.input.OAuthProviderEnum
import app.registration.fragments.ChangePhoneNumberFragment
import app.registration.fragments.LinkBankFragment
import app.registration.fragments.LinkBankRegistrationFragment
import app.registration.fragments.PhoneNumberEntryFragment
import app.registration.fragments.PostRegistrationCompleteLoaderFragment
import app.registration.fragments.PushNoteRegistrationPermissionFragment
import app.registration.fragments.RegistrationCompleteFragment
import app.registration.fragments.SignUpFragment
import app.registration.fragments.VerifyIdentityFragment
import app.registration.fragments.VerifyPhoneNumberFragment
import app.registration.models.StepProgress
import app.ui.binding.RegistrationBinding
import app.ui.util.dpToPx as dpToPxInt
import app.util2.getNavExtra
import app.util2.putNavExtra
import analytics.RemoteConfigRepository
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.features.registration.viewmodels.ViewAction
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.exceptions.Maintenance
import com.atm.atm.shared.data.networking.exceptions.NoInternet
import com.atm.atm.shared.data.networking.exceptions.Unauthorized
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.AppLog
import app.ui.util.dpToPx
import com.atm.atm.shared.util.hideKeyboardIfShown
import com.atm.atm.shared.util.openLinkInBrowser
import app.util.setVisibleOrGone
import app.ui.util.styleSwipeRefreshLayout
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.DispatchingAndroidInjector
import java.net.SocketTimeoutException
import javax.inject.Inject
import networking.errors.toNetworkError

class RegistrationActivity : BaseActivity() {

  /**
   * Scoped to this activity through ViewModelProvider, so the same instance survives configuration
   * changes and holds the event LiveData that observeViewModel watches.
   */
  val viewModel: RegistrationViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java)
  }

  /**
   * BaseActivity takes its event publisher from here, which is the same registration view model
   * that every publishEvent call below uses.
   */
  override val eventPublisherViewModel get() = viewModel

  private val binding by lazy(LazyThreadSafetyMode.NONE) { RegistrationBinding.inflate(layoutInflater) }

  /**
   * Both are set by setupGoogleSignIn in onCreate, so startGoogleSignIn and the 1028 result must
   * not run before onCreate.
   */
  private lateinit var oneTapClient: SignInClient
  private lateinit var signUpRequest: BeginSignInRequest

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @SuppressLint("MissingSuperCall")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    updateStatusBarAppearance(false)
    setContentView(binding.root)

    // The step bubbles are pushed below the status bar by applyTopInset whenever insets are
    // dispatched.
    ViewCompat.setOnApplyWindowInsetsListener(binding.llRegistrationBubbles, this::applyTopInset)

    setupGoogleSignIn()
    disableSwipeRefresh()
    observeViewModel()

    // Only a fresh start picks the first screen; a restored activity already has its fragments
    // back, and posting again would push a duplicate.
    if (savedInstanceState == null) {
      // The checks run in order. A user whose phone is null or "" goes to phone entry, and so does
      // a null user under the key. A phone with no phoneConfirmedAt opens verification with that
      // number. A confirmed phone with an incomplete profile opens identity verification. Anything
      // else goes to the dashboard.
      if (intent.extras?.containsKey("bundle_user") == true) {
        val user: User? = intent.extras?.getParcelable("bundle_user")
        viewModel.navigationEvents.postValue(
          if (user?.phone.isNullOrEmpty()) {
            ViewAction.Next
          } else if (user?.phoneConfirmedAt == null) {
            ViewAction.Dialog(null, user?.phone)
          } else if (user.isProfileIncomplete) {
            ViewAction.Help
          } else {
            ViewAction.Confirm
          }
        )
      } else {
        // With no user extra, registration starts at the sign-up screen.
        viewModel.navigationEvents.postValue(ViewAction.Back)
      }
    }
  }

  /**
   * Back never pops registration fragments; only an open info modal closes itself, and any other
   * screen asks whether to leave registration.
   */
  override fun onBackPressed() {
    val currentFragment = currentFragment
    if (currentFragment is InfoModalFragment) {
      currentFragment.popFragmentBackStack()
    } else {
      showLeaveDialog()
      hideKeyboardIfShown(this, binding.contentFrame)
    }
  }

  /**
   * With filterByAuthorizedAccounts set to false, One Tap offers every Google account on the
   * device, not only accounts that signed in before.
   */
  private fun setupGoogleSignIn() {
    oneTapClient = Identity.getSignInClient(this)
    signUpRequest = BeginSignInRequest.builder()
      .setGoogleIdTokenRequestOptions(
        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
          .setSupported(true)
          .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
          .setFilterByAuthorizedAccounts(false)
          .build()
      )
      .build()
  }

  private fun disableSwipeRefresh() {
    binding.srlBaseListLoader.styleSwipeRefreshLayout()
    binding.srlBaseListLoader.isEnabled = false
  }

  private fun observeViewModel() {
    with(binding) {

      // The value is treated as an error message. It is recorded to Crashlytics, and a
      // case-insensitive "already exists" shows the account-in-use modal; any other text is shown
      // as is in a dialog.
      viewModel.webUrlEvents.observe(this@RegistrationActivity) {
        it?.let { url ->
          FirebaseCrashlytics.getInstance().recordException(GoogleSignUpOAuthError(url))
          if (url.contains("already exists", ignoreCase = true)) {
            showAccountInUseModal()
          } else {
            with(AlertDialog.Builder(this@RegistrationActivity)) {
              setTitle(getString(R.string.error))
              setMessage(url)
              setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
              setCancelable(true)
              show()
            }
          }
          // LiveData redelivers its last value to a new observer, so clearing it keeps a recreated
          // activity from showing the same error again.
          viewModel.webUrlEvents.postValue(null)
        }
      }

      viewModel.navigationEvents.observe(this@RegistrationActivity) {
        it?.let { screen ->
          when (screen) {
            // The sign-up screen is shown with no transition; it is the start of the flow when no
            // user was passed.
            ViewAction.Back -> {
              navigate(SignUpFragment.newInstance(), "SignUpFragment", false, FragmentTransition.None)
            }
            is ViewAction.Next -> {
              navigate(PhoneNumberEntryFragment.createDestination())
            }
            is ViewAction.Dialog -> {
              navigateAndPop(
                fragment = VerifyPhoneNumberFragment.newInstance(screen.title, screen.phoneNumber),
                tag = "VerifyPhoneNumberFragment",
                transition = FragmentTransition.SlideFromRight
              )
            }
            ViewAction.Dismiss -> {
              navigate(ChangePhoneNumberFragment(), "ChangeMobileNumberFragment", transition = FragmentTransition.SlideFromRight)
            }
            is ViewAction.Refresh -> {
              // The completion screen drops the window inset padding on the main layout and hides
              // the step bubbles.
              ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { v, insets ->
                v.setPadding(0, 0, 0, 0)
                insets
              }
              binding.llRegistrationBubbles.visibility = View.GONE
              navigate(
                RegistrationCompleteFragment.newInstance(),
                "ATMRegistrationCompleteFragment",
                transition = FragmentTransition.SlideInBottom
              )
            }
            is ViewAction.ViewAttached -> {
              // With a view, the link screen is entered through navigateWithTransition from the
              // current fragment using that view; without one it slides in from the right. In both
              // paths the remote config flag picks the newer or older link fragment, under the
              // same tag.
              if (screen.view != null) {
                if (RemoteConfigRepository.updatedPlaidPromptEnabled) {
                  navigateWithTransition(
                    currentFragment,
                    LinkBankRegistrationFragment(),
                    "LinkBankRegistrationFragment",
                    true,
                    screen.view!!
                  )
                } else {
                  navigateWithTransition(
                    currentFragment,
                    LinkBankFragment(),
                    "LinkBankRegistrationFragment",
                    true,
                    screen.view!!
                  )
                }
              } else {
                if (RemoteConfigRepository.updatedPlaidPromptEnabled) {
                  navigate(
                    LinkBankRegistrationFragment(),
                    "LinkBankRegistrationFragment",
                    transition = FragmentTransition.SlideFromRight
                  )
                } else {
                  navigate(
                    LinkBankFragment(),
                    "LinkBankRegistrationFragment",
                    transition = FragmentTransition.SlideFromRight
                  )
                }
              }
            }
            ViewAction.Skip -> {
              // Bank linking moves to PlaidLinkActivity; the "is_from_registration" tag is what
              // the 1001 branch of onActivityResult checks.
              PlaidLinkActivity.start(
                activity = this@RegistrationActivity,
                whereFrom = "is_from_registration"
              )
            }
            ViewAction.Help -> {
              navigate(VerifyIdentityFragment(), "VerifyIdentifyFragment", transition = FragmentTransition.SlideInBottom)
            }
            ViewAction.Close -> {
              navigate(
                PushNoteRegistrationPermissionFragment(),
                "PushNoteRegistrationPermissionFragment",
                transition = FragmentTransition.SlideInBottom
              )
            }
            ViewAction.Cancel -> {
              navigate(
                PostRegistrationCompleteLoaderFragment(),
                "PostRegistrationCompleteLoaderFragment",
                transition = FragmentTransition.SlideInBottom
              )
            }
            ViewAction.Confirm -> {
              // Any navigation destination passed into registration is forwarded to the dashboard.
              // The back stack is cleared and this activity finishes, so Back cannot return to
              // registration.
              DashboardActivity.launch(
                context = this@RegistrationActivity,
                navigationDestination = intent?.let { it.getNavExtra() },
                clearBackStack = true
              )
              finish()
            }
            else -> {
            }
          }
          // Cleared after handling, so only a new post triggers navigation again.
          viewModel.navigationEvents.postValue(null)
        }
      }

      // The pair carries the email first and the password second, and it is offered to the system
      // credential store.
      viewModel.pairEvents.observe(this@RegistrationActivity) {
        it?.let { pair ->
          savePassword(pair.first, pair.second)
          viewModel.pairEvents.postValue(null)
        }
      }

      // A true value shows the dark overlay and false hides it; the null used for clearing is
      // skipped by let.
      viewModel.nextEnabledTrigger.observe(this@RegistrationActivity) {
        it?.let { enabled ->
          setDarkOverlayVisible(enabled)
          viewModel.nextEnabledTrigger.postValue(null)
        }
      }

      viewModel.infoModalEvents.observe(this@RegistrationActivity) {
        it?.let { type ->
          showInfoModal(type)
          viewModel.infoModalEvents.postValue(null)
        }
      }

      viewModel.providerUrlEvents.observe(this@RegistrationActivity) {
        it?.let { url ->
          openLinkInBrowser(this@RegistrationActivity, url)
          viewModel.providerUrlEvents.postValue(null)
        }
      }

      viewModel.stepEvents.observe(this@RegistrationActivity) {
        it?.let { progress ->
          updateStepBubbles(progress)
          viewModel.stepEvents.postValue(null)
        }
      }

      // Loading is shown with the swipe-refresh spinner, which disableSwipeRefresh keeps from
      // being pulled by hand.
      viewModel.loadingState.observe(this@RegistrationActivity) {
        it?.let { loading ->
          setLoading(loading)
          viewModel.loadingState.postValue(null)
        }
      }

      viewModel.errorEvents.observe(this@RegistrationActivity) {
        it?.let { error ->
          handleError(error)
          viewModel.errorEvents.postValue(null)
        }
      }
    }
  }

  /**
   * On success the credential-saving API returns a pending intent, and it is launched under code
   * 1029 so the user can confirm the save; a failed launch is ignored.
   */
  private fun savePassword(email: String, password: String) {
    val signInPassword = SignInPassword(email, password)
    val request = SavePasswordRequest.builder()
      .setSignInPassword(signInPassword)
      .build()

    Identity.getCredentialSavingClient(this)
      .savePassword(request)
      .addOnSuccessListener(this) { result ->
        try {
          startIntentSenderForResult(result.pendingIntent.intentSender, 1029, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
        }
      }
  }

  override fun handleError(throwable: Throwable) {
    // Every error is recorded before it is sorted, so the branches below only decide what the user
    // sees.
    FirebaseCrashlytics.getInstance().recordException(throwable)
    when (throwable.toNetworkError()) {
      is Unauthorized -> {
        viewModel.publishEvent(eventName = "logout_unauthorized")
        LogoutActivity.startWithNetworkError(
          context = this,
          networkError = Unauthorized(throwable)
        )
      }
      is Maintenance -> {
        viewModel.publishEvent(eventName = "logout_maintenance")
        LogoutActivity.startWithNetworkError(
          context = this,
          networkError = Maintenance(throwable)
        )
      }
      is NoInternet -> {
        // A timeout is only logged as an event; other connection failures show the connection
        // dialog.
        if (throwable.cause is SocketTimeoutException) {
          viewModel.publishEvent(eventName = "timed_out")
        } else {
          viewModel.publishEvent(eventName = "no_internet_alert_dialog")
          with(AlertDialog.Builder(this)) {
            setTitle(getString(R.string.problem_connecting))
            setMessage(getString(R.string.check_your_internet_connection_and_try_again))
            setPositiveButton(getString(R.string.dismiss)) { dialog, which -> dialog.dismiss() }
            setCancelable(true)
            show()
          }
        }
      }
      else -> {
        // Cancelled coroutine jobs are not reported to the user
        if (throwable.localizedMessage?.contains("Job was cancelled") != true) {
          // Unexpected errors get a second, separately typed report carrying just the message, and
          // each stack frame is also written to AppLog.
          FirebaseCrashlytics.getInstance().recordException(RegistrationUnexpectedErrorException(throwable.localizedMessage ?: ""))
          viewModel.publishEvent(eventName = "registration_unexpected_error_exception")
          AppLog.log("RegistrationActivity", throwable.localizedMessage ?: throwable.toString())
          throwable.stackTrace.forEach {
            AppLog.log("RegistrationActivity", "Stacktrace Element: $it")
          }
          with(AlertDialog.Builder(this)) {
            setTitle(getString(R.string.unexpected_error))
            // The dialog shows the raw exception message, and the generic registration error
            // string only when there is none.
            setMessage(throwable.localizedMessage ?: getString(R.string.registration_error))
            setPositiveButton(getString(R.string.dismiss)) { dialog, which -> dialog.dismiss() }
            setCancelable(true)
            show()
          }
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Only RESULT_OK carrying "is_from_registration" completes Plaid auth and moves on. This is
      // the same value the Skip branch passes to PlaidLinkActivity.
      1001 -> {
        if (resultCode == Activity.RESULT_OK) {
          when (data?.extras?.getString("intent_extra_where_from", null)) {
            "is_from_registration" -> {
              viewModel.startPlaidAuth()
            }
          }
        }
      }
      // The One Tap result always clears the spinner that startGoogleSignIn turned on. Only the
      // Google ID token is sent on, so a credential without one does nothing. An ApiException,
      // such as when the user cancels, ends the flow without a message.
      1028 -> {
        setLoading(false)
        try {
          val credential = oneTapClient.getSignInCredentialFromIntent(data)
          val idToken = credential.googleIdToken
          val email = credential.id
          val password = credential.password

          idToken?.let { id ->
            viewModel.signUpWithOAuth(
              accessToken = id,
              oAuthProvider = OAuthProviderEnum.GOOGLE_OAUTH2
            )
          }
        } catch (e: ApiException) {
          e.statusCode
        }
      }
    }
  }

  /**
   * Top margin is the status bar height plus 8dp. For example, a 24px status bar at density 2
   * gives 24 + 16 = 40px. The cast needs a FrameLayout parent, and the insets are returned
   * unconsumed so other views still get them.
   */
  private fun applyTopInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bubblesLayout = view.layoutParams as FrameLayout.LayoutParams
    bubblesLayout.topMargin =
      insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPxInt(8F, resources)
    view.layoutParams = bubblesLayout
    return insets
  }

  private fun updateStepBubbles(progress: StepProgress) {
    with(binding) {
      // The bubbles are built only on the first call, one equal-weight 4dp-tall ImageView per
      // step; later calls only change which ones are activated.
      if (llRegistrationBubbles.childCount == 0) {
        repeat(progress.stepCount) { index ->
          llRegistrationBubbles.addView(
            ImageView(this@RegistrationActivity).apply {
              tag = "registration_step_$index"
              setImageResource(R.drawable.selector_registration_step_bubble)
              layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(4F, root.context.resources)
              ).apply { weight = 1F }
            }
          )
        }
      }
      // Bubbles below activeCount are activated; with stepCount 4 and activeCount 2, bubbles 0 and
      // 1 light up. A later stepCount larger than the first one would index past the children that
      // exist.
      repeat(progress.stepCount) { index ->
        val step = llRegistrationBubbles[index]
        if (step is ImageView) {
          step.isActivated = index < progress.activeCount
        }
      }
    }
  }

  /**
   * Fragments navigate through the same LiveData as the view model; postValue hands the value to
   * the main thread later, not right away.
   */
  fun setScreen(screen: ViewAction) {
    viewModel.navigationEvents.postValue(screen)
  }

  fun setDarkOverlayVisible(visible: Boolean) {
    binding.ivDarkOverlay.setVisibleOrGone(visible)
  }

  /**
   * The pending navigation destination is carried over to sign-in, and registration finishes.
   */
  fun navigateToLanding() {
    LandingActivity.startSignIn(
      context = this@RegistrationActivity,
      destination = intent?.let { it.getNavExtra() }
    )
    finish()
  }

  /**
   * Verifying a phone counts as step 1 and verifying identity as step 2; any other fragment also
   * reports step 1.
   */
  fun updateProgress() {
    viewModel.getRegistrationSteps(
      step = when (currentFragment) {
        is VerifyPhoneNumberFragment -> 1
        is VerifyIdentityFragment -> 2
        else -> 1
      }
    )
  }

  fun setLoading(loading: Boolean) {
    binding.srlBaseListLoader.isRefreshing = loading
  }

  /**
   * The spinner stays on until the One Tap UI returns through code 1028, or until the request or
   * the launch of its intent fails.
   */
  fun startGoogleSignIn() {
    setLoading(true)
    oneTapClient.beginSignIn(signUpRequest)
      .addOnSuccessListener(this) { result ->
        try {
          startIntentSenderForResult(result.pendingIntent.intentSender, 1028, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
          setLoading(false)
        }
      }
      .addOnFailureListener(this) { e -> setLoading(false) }
  }

  /**
   * Ends registration the way its last step does: the dashboard opens and registration finishes.
   */
  fun finishRegistration() {
    setScreen(ViewAction.Confirm)
  }

  fun retry() {
    viewModel.retry()
  }

  /**
   * The dialog can't be cancelled by tapping outside it. Yes logs an event, starts LogoutActivity
   * and finishes registration; No only closes it.
   */
  fun showLeaveDialog() {
    with(AlertDialog.Builder(this)) {
      setTitle(getString(R.string.leave_registration))
      setPositiveButton(getString(R.string.yes)) { dialog, which ->
        dialog.dismiss()
        viewModel.publishEvent(eventName = "logout_registration_alert_dialog")
        LogoutActivity.startWithNetworkError(context)
        this@RegistrationActivity.finish()
      }
      setNegativeButton(getString(R.string.no)) { dialog, which -> dialog.dismiss() }
      setCancelable(false)

      show()
    }
  }

  /**
   * The modal goes on the back stack, which is why onBackPressed pops it instead of showing the
   * leave dialog.
   */
  fun showAccountInUseModal() {
    val model = ATMInfoModalContentModel(
      ATMInfoModalType.AccountCreationInfoTakenModal,
      resources.getString(R.string.already_in_use),
      resources.getString(R.string.account_info_in_use_modal_blurb),
      resources.getString(R.string.sign_in),
      resources.getString(R.string.dismiss),
      imageResourceId = R.drawable.illustration_caution,
      overrideImageHeightInPixels = dpToPx(142F, resources),
      overrideImageWidthInPixels = dpToPx(150F, resources)
    )

    navigate(
      fragment = InfoModalFragment.newInstance(model),
      tag = "ATMInfoModalFragment",
      addToBackStack = true,
      transition = FragmentTransition.SlideInBottom,
      transactionBehavior = ViewMode.Compact
    )
  }

  companion object {
    fun start(context: Context, user: User? = null, navigationDestination: Destination? = null) {
      val intent = Intent(context, RegistrationActivity::class.java)
      // The user extra is added only when a user is given, so onCreate's key check sends a
      // null-user start to the sign-up screen.
      if (user != null) intent.putExtra("bundle_user", user)
      intent.putNavExtra(navigationDestination)
      context.startActivity(intent)
    }
  }
}
