package com.atm.atm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.EmailInputViewV2;
import com.atm.atm.prod.R;

/**
 * Binds an already inflated forgot password layout. There is no inflate here, so the caller
 * inflates the layout and passes its root.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final EmailInputViewV2 emailInputView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final RelativeLayout rlForgotPassword;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeaderEnterEmailAddress;

  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull EmailInputViewV2 emailInputView, @NonNull ImageView ivBackArrow,
      @NonNull RelativeLayout rlForgotPassword, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull ScrollView scrollView, @NonNull TextView tvConfirm,
      @NonNull TextView tvHeaderEnterEmailAddress) {
    this.root = rootView;
    this.emailInputView = emailInputView;
    this.ivBackArrow = ivBackArrow;
    this.rlForgotPassword = rlForgotPassword;
    this.srlBaseListLoader = srlBaseListLoader;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvHeaderEnterEmailAddress = tvHeaderEnterEmailAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * rootView must be a ScrollView; both casts below throw ClassCastException otherwise.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // emailInputView comes from id eiv_forgot_password and srlBaseListLoader from
      // srl_base_list_loader. A renamed id in the layout needs the matching change here.
      id = R.id.eiv_forgot_password;
      EmailInputViewV2 emailInputView = (EmailInputViewV2) ViewBindings.findChildViewById(rootView, id);
      if (emailInputView == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.rl_forgot_password;
      RelativeLayout rlForgotPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlForgotPassword == null) {
        break missingId;
      }

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      // The root itself serves as scrollView, with no id lookup. It can never be reported missing,
      // and scrollView and getRoot() return the same object.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_header_enter_email_address;
      TextView tvHeaderEnterEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEnterEmailAddress == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ScrollView) rootView, emailInputView, ivBackArrow,
          rlForgotPassword, srlBaseListLoader, scrollView, tvConfirm, tvHeaderEnterEmailAddress);
    }
    // Names the first missing id in lookup order, so the message points at one view even if more
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
