package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.registration.views.CodeInputViewV2;

import com.atm.atm.prod.R;

/**
 * Built only through bind from an already inflated root, which must be a FrameLayout.
 */
public final class FragmentLoginVerifyPhoneNumberBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVerifyPhoneNumber;

  @NonNull
  public final CodeInputViewV2 civInput;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout llLoginVerifyPhoneNumber;

  @NonNull
  public final SwipeRefreshLayout srlLoader;

  @NonNull
  public final TextView tvDidntReceiveCode;

  @NonNull
  public final TextView tvEnterCodeBlurb;

  @NonNull
  public final TextView tvResendPhoneVerification;

  private FragmentLoginVerifyPhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnVerifyPhoneNumber, @NonNull CodeInputViewV2 civInput,
      @NonNull FrameLayout rootFrame, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout llLoginVerifyPhoneNumber, @NonNull SwipeRefreshLayout srlLoader,
      @NonNull TextView tvDidntReceiveCode, @NonNull TextView tvEnterCodeBlurb,
      @NonNull TextView tvResendPhoneVerification) {
    this.rootView = rootView;
    this.btnVerifyPhoneNumber = btnVerifyPhoneNumber;
    this.civInput = civInput;
    this.rootFrame = rootFrame;
    this.ivBackArrow = ivBackArrow;
    this.llLoginVerifyPhoneNumber = llLoginVerifyPhoneNumber;
    this.srlLoader = srlLoader;
    this.tvDidntReceiveCode = tvDidntReceiveCode;
    this.tvEnterCodeBlurb = tvEnterCodeBlurb;
    this.tvResendPhoneVerification = tvResendPhoneVerification;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the required ids in the order below and throws NullPointerException naming the first
   * one not found.
   */
  @NonNull
  public static FragmentLoginVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_verify_phone_number;
      Button btnVerifyPhoneNumber = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.civ_input;
      // The view must be a CodeInputViewV2 or a subclass of it, otherwise the cast fails with
      // ClassCastException.
      CodeInputViewV2 civInput = (CodeInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (civInput == null) {
        break missingId;
      }

      // rootFrame is the root itself rather than a lookup, so it can never be reported missing. A
      // root that is not a FrameLayout throws ClassCastException here, and only if the two ids
      // above were found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_login_verify_phone_number;
      LinearLayout llLoginVerifyPhoneNumber = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llLoginVerifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.srl_loader;
      SwipeRefreshLayout srlLoader = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlLoader == null) {
        break missingId;
      }

      id = R.id.tv_didnt_receive_code;
      TextView tvDidntReceiveCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDidntReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_code_blurb;
      TextView tvEnterCodeBlurb = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeBlurb == null) {
        break missingId;
      }

      id = R.id.tv_resend_phone_verification;
      TextView tvResendPhoneVerification = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvResendPhoneVerification == null) {
        break missingId;
      }

      // rootView and rootFrame are the same object, so either field reaches the root.
      return new FragmentLoginVerifyPhoneNumberBinding((FrameLayout) rootView, btnVerifyPhoneNumber, civInput,
          rootFrame, ivBackArrow, llLoginVerifyPhoneNumber, srlLoader, tvDidntReceiveCode,
          tvEnterCodeBlurb, tvResendPhoneVerification);
    }
    // Reached only through a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
