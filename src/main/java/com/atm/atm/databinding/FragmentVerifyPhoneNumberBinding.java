package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.CodeInputViewV2;
import com.atm.atm.prod.R;

/**
 * Holds the views of a layout whose root is a FrameLayout. Every field is non-null once bind
 * returns, because bind throws instead of leaving a field unset.
 */
public final class FragmentVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVerifyPhoneNumber;

  @NonNull
  public final CodeInputViewV2 codeInput;

  /**
   * This is the same object as the root. It comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final SwipeRefreshLayout srlLoader;

  @NonNull
  public final TextView changeMobileNumberText;

  @NonNull
  public final TextView enterCodeBlurbText;

  @NonNull
  public final TextView needHelpText;

  @NonNull
  public final TextView resendVerificationText;

  private FragmentVerifyPhoneNumberBinding(@NonNull FrameLayout rootView, @NonNull Button btnVerifyPhoneNumber,
      @NonNull CodeInputViewV2 codeInput, @NonNull FrameLayout contentFrame,
      @NonNull ImageView backArrow, @NonNull SwipeRefreshLayout srlLoader,
      @NonNull TextView changeMobileNumberText, @NonNull TextView enterCodeBlurbText,
      @NonNull TextView needHelpText, @NonNull TextView resendVerificationText) {
    this.rootView = rootView;
    this.btnVerifyPhoneNumber = btnVerifyPhoneNumber;
    this.codeInput = codeInput;
    this.contentFrame = contentFrame;
    this.backArrow = backArrow;
    this.srlLoader = srlLoader;
    this.changeMobileNumberText = changeMobileNumberText;
    this.enterCodeBlurbText = enterCodeBlurbText;
    this.needHelpText = needHelpText;
    this.resendVerificationText = resendVerificationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view tree; callers inflate the layout themselves. Throws
   * NullPointerException naming the first id not found, and ClassCastException if the root is not
   * a FrameLayout.
   */
  @NonNull
  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_verify_phone_number;
      Button btnVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.civ_input;
      CodeInputViewV2 codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast. The
      // cast runs only after the first two lookups succeed, so a missing button or code input is
      // reported before a wrong root type.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.iv_back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.srl_loader;
      SwipeRefreshLayout srlLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlLoader == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile_number;
      TextView changeMobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (changeMobileNumberText == null) {
        break missingId;
      }

      id = R.id.tv_enter_code_blurb;
      TextView enterCodeBlurbText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeBlurbText == null) {
        break missingId;
      }

      id = R.id.tv_i_need_help;
      TextView needHelpText = ViewBindings.findChildViewById(rootView, id);
      if (needHelpText == null) {
        break missingId;
      }

      id = R.id.tv_resend_phone_verification;
      TextView resendVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationText == null) {
        break missingId;
      }

      return new FragmentVerifyPhoneNumberBinding((FrameLayout) rootView, btnVerifyPhoneNumber, codeInput,
          contentFrame, backArrow, srlLoader, changeMobileNumberText, enterCodeBlurbText,
          needHelpText, resendVerificationText);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // it is R.id.civ_input when the button was found but the code input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
