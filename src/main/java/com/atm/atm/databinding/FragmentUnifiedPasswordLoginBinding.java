/*
 * Gives typed access to the unified password login layout, whose root is a SwipeRefreshLayout. It
 * offers only bind, so the caller inflates the view and passes the root in. bind resolves twelve
 * children by id in a fixed order and takes the swipe-refresh view from the root itself. It fails
 * with the first id it cannot find. Callers then reach the password input, buttons, layouts and
 * failure texts through the public fields.
 */
package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.registration.views.PasswordInputViewV2;
import com.atm.atm.prod.R;

public final class FragmentUnifiedPasswordLoginBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as swipeRefresh; both come from casting the one root passed to bind.
   */
  private final SwipeRefreshLayout rootView;

  public final Button nextButton;

  public final FrameLayout unifiedLoginFrame;

  /**
   * Typed as PasswordInputViewV2, so the view under input_password must be that class or a
   * subclass, otherwise bind fails its cast.
   */
  public final PasswordInputViewV2 passwordInput;

  public final ImageView backArrow;

  public final LinearLayout loginButtonsLayout;

  public final LinearLayout llPasswordFields;

  public final LinearLayout contentLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView forgotPasswordText;

  public final TextView atmColonyHeaderText;

  public final TextView logInWithPasswordText;

  public final TextView mobileSignInFailedText;

  public final TextView passwordFailedText;

  private FragmentUnifiedPasswordLoginBinding(SwipeRefreshLayout rootView, Button nextButton,
      FrameLayout unifiedLoginFrame, PasswordInputViewV2 passwordInput,
      ImageView backArrow, LinearLayout loginButtonsLayout,
      LinearLayout llPasswordFields, LinearLayout contentLayout,
      SwipeRefreshLayout swipeRefresh, TextView forgotPasswordText,
      TextView atmColonyHeaderText, TextView logInWithPasswordText,
      TextView mobileSignInFailedText, TextView passwordFailedText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.unifiedLoginFrame = unifiedLoginFrame;
    this.passwordInput = passwordInput;
    this.backArrow = backArrow;
    this.loginButtonsLayout = loginButtonsLayout;
    this.llPasswordFields = llPasswordFields;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.forgotPasswordText = forgotPasswordText;
    this.atmColonyHeaderText = atmColonyHeaderText;
    this.logInWithPasswordText = logInWithPasswordText;
    this.mobileSignInFailedText = mobileSignInFailedText;
    this.passwordFailedText = passwordFailedText;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentUnifiedPasswordLoginBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup so that, when a lookup returns null and the block
    // breaks, id names exactly that missing view for the error message.
    missingId: {
      id = R.id.btn_login_next;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.fl_unified_login;
      FrameLayout unifiedLoginFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unifiedLoginFrame == null) {
        break missingId;
      }

      id = R.id.input_password;
      PasswordInputViewV2 passwordInput = (PasswordInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.ll_login_buttons;
      LinearLayout loginButtonsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginButtonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_password_fields;
      LinearLayout llPasswordFields = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPasswordFields == null) {
        break missingId;
      }

      id = R.id.ll_unified_login;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast sits between the layout lookups and the text lookups. A root that is not a
      // SwipeRefreshLayout therefore throws ClassCastException here before any of the five text
      // views are checked. With a correct root this line cannot fail, and it sets no id.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_forgot_password;
      TextView forgotPasswordText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_header_atm_colony;
      TextView atmColonyHeaderText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (atmColonyHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_log_in_with_password;
      TextView logInWithPasswordText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logInWithPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_mobile_sign_in_failed;
      TextView mobileSignInFailedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mobileSignInFailedText == null) {
        break missingId;
      }

      id = R.id.tv_password_failed;
      TextView passwordFailedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordFailedText == null) {
        break missingId;
      }

      // rootView is cast again for the root field; by this point the earlier cast has already
      // succeeded.
      return new FragmentUnifiedPasswordLoginBinding((SwipeRefreshLayout) rootView, nextButton, unifiedLoginFrame,
          passwordInput, backArrow, loginButtonsLayout, llPasswordFields, contentLayout,
          swipeRefresh, forgotPasswordText, atmColonyHeaderText, logInWithPasswordText,
          mobileSignInFailedText, passwordFailedText);
    }
    // Example: if the seven views up to ll_unified_login resolve and the root is a
    // SwipeRefreshLayout but tv_forgot_password is absent, the message names tv_forgot_password's
    // resource and none of the later texts are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
