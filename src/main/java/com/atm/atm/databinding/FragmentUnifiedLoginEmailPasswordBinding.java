package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.EmailInputViewV2;
import com.atm.atm.features.registration.views.PasswordInputViewV2;
import com.atm.atm.prod.R;

/**
 * Binding for the sign-in layout rooted at a SwipeRefreshLayout. The srlBaseListLoader field and
 * getRoot return the same object. Only bind is offered, so inflating and attaching stay with the
 * caller.
 */
public final class FragmentUnifiedLoginEmailPasswordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final ImageView btnSignInGoogle;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final EmailInputViewV2 inputEmail;

  @NonNull
  public final PasswordInputViewV2 inputPassword;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvINeedHelp;

  @NonNull
  public final TextView tvSignInFailed;

  @NonNull
  public final TextView tvWelcomeBack;

  private FragmentUnifiedLoginEmailPasswordBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView bar2,
      @NonNull ImageView bar3, @NonNull Button btnLogIn, @NonNull ImageView btnSignInGoogle,
      @NonNull FrameLayout flLogin, @NonNull EmailInputViewV2 inputEmail,
      @NonNull PasswordInputViewV2 inputPassword, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout llLogin, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull TextView textView7, @NonNull TextView tvINeedHelp, @NonNull TextView tvSignInFailed,
      @NonNull TextView tvWelcomeBack) {
    this.rootView = rootView;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.btnLogIn = btnLogIn;
    this.btnSignInGoogle = btnSignInGoogle;
    this.flLogin = flLogin;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.ivBackArrow = ivBackArrow;
    this.llLogin = llLogin;
    this.srlBaseListLoader = srlBaseListLoader;
    this.textView7 = textView7;
    this.tvINeedHelp = tvINeedHelp;
    this.tvSignInFailed = tvSignInFailed;
    this.tvWelcomeBack = tvWelcomeBack;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Checks thirteen child IDs in a fixed order. The first absent one is named in the exception,
   * and the remaining ones are not looked up.
   */
  @NonNull
  public static FragmentUnifiedLoginEmailPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.btn_log_in;
      // The view under this ID must be a Button or a subclass. Any other type makes the assignment
      // throw ClassCastException.
      Button btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_google;
      // This one is typed ImageView, not Button, so the layout's view must be an ImageView.
      ImageView btnSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInGoogle == null) {
        break missingId;
      }

      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.input_email;
      // The custom input views must be these classes or subclasses of them, or the assignment
      // fails with ClassCastException.
      EmailInputViewV2 inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      PasswordInputViewV2 inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The root is cast, not found, because child lookup never matches rootView itself. With a
      // wrong root type, any earlier missing view is reported before the cast can fail.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_i_need_help;
      TextView tvINeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvINeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_failed;
      TextView tvSignInFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInFailed == null) {
        break missingId;
      }

      id = R.id.tv_welcome_back;
      TextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBack == null) {
        break missingId;
      }

      return new FragmentUnifiedLoginEmailPasswordBinding((SwipeRefreshLayout) rootView, bar2, bar3, btnLogIn, btnSignInGoogle,
          flLogin, inputEmail, inputPassword, ivBackArrow, llLogin, srlBaseListLoader, textView7,
          tvINeedHelp, tvSignInFailed, tvWelcomeBack);
    }
    // Reached only by a break, with id holding the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
