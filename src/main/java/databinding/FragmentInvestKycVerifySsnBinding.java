package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.invest.views.SSNInputView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the identity verification screen with its SSN input.
 */
public final class FragmentInvestKycVerifySsnBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button verifyButton;

  public final LinearLayout kycSplashLayout;

  public final TextView encryptionInfoBlurb;

  public final FrameLayout closeFrame;

  public final ImageView headerImage;

  public final SSNInputView ssnInputView;

  public final ImageView lockIcon1;

  public final ImageView lockIcon2;

  public final ImageView lockIcon3;

  public final ImageView lockIcon4;

  public final LinearLayout rootLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView skipText;

  public final TextView verifyIdentityBlurb;

  public final TextView verifySsnBlur3;

  public final TextView verifySsnBlurb;

  public final TextView verifySsnBlurb2;

  public final TextView verifyYourIdentity;

  private FragmentInvestKycVerifySsnBinding(LinearLayout rootView, Button verifyButton,
      LinearLayout kycSplashLayout, TextView encryptionInfoBlurb,
      FrameLayout closeFrame, ImageView headerImage,
      SSNInputView ssnInputView, ImageView lockIcon1,
      ImageView lockIcon2, ImageView lockIcon3, ImageView lockIcon4,
      LinearLayout rootLayout, SwipeRefreshLayout swipeRefresh,
      TextView skipText, TextView verifyIdentityBlurb,
      TextView verifySsnBlur3, TextView verifySsnBlurb,
      TextView verifySsnBlurb2, TextView verifyYourIdentity) {
    this.rootView = rootView;
    this.verifyButton = verifyButton;
    this.kycSplashLayout = kycSplashLayout;
    this.encryptionInfoBlurb = encryptionInfoBlurb;
    this.closeFrame = closeFrame;
    this.headerImage = headerImage;
    this.ssnInputView = ssnInputView;
    this.lockIcon1 = lockIcon1;
    this.lockIcon2 = lockIcon2;
    this.lockIcon3 = lockIcon3;
    this.lockIcon4 = lockIcon4;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.skipText = skipText;
    this.verifyIdentityBlurb = verifyIdentityBlurb;
    this.verifySsnBlur3 = verifySsnBlur3;
    this.verifySsnBlurb = verifySsnBlurb;
    this.verifySsnBlurb2 = verifySsnBlurb2;
    this.verifyYourIdentity = verifyYourIdentity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an existing hierarchy to a new {@link FragmentInvestKycVerifySsnBinding}.
   *
   * @return a new {@link FragmentInvestKycVerifySsnBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static FragmentInvestKycVerifySsnBinding bind(View rootView) {
    int id;
    // Lookups run in this fixed order, and each sets id before searching. The exception therefore
    // names only the first absent view, even if several are missing. When adding a view, keep its
    // assignment ahead of its lookup. Otherwise a break reports the ID tried before it.
    missingId: {
      id = R.id.btn_verify;
      // Each cast assumes the view under the ID has the declared type. A view of another type
      // fails with ClassCastException, not with the missing-view message.
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_verify);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.cl_invest_kyc_splash;
      LinearLayout kycSplashLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cl_invest_kyc_splash);
      if (kycSplashLayout == null) {
        break missingId;
      }

      id = R.id.encryption_info_blurb;
      TextView encryptionInfoBlurb = (TextView) ViewBindings.findChildViewById(rootView, R.id.encryption_info_blurb);
      if (encryptionInfoBlurb == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_close);
      if (closeFrame == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView8);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.input_view_ssn;
      // A view under this ID must be an SSNInputView or a subclass, or this cast fails.
      SSNInputView ssnInputView = (SSNInputView) ViewBindings.findChildViewById(rootView, R.id.input_view_ssn);
      if (ssnInputView == null) {
        break missingId;
      }

      id = R.id.iv_lock_1;
      ImageView lockIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_1);
      if (lockIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_lock_2;
      ImageView lockIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_2);
      if (lockIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_lock_3;
      ImageView lockIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_3);
      if (lockIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_lock_4;
      ImageView lockIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_4);
      if (lockIcon4 == null) {
        break missingId;
      }

      // This is the root itself, so there is no ID and no null check. It is also cast before the
      // lookups that follow it. A root that is not a LinearLayout stops binding here with
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl_base_list_loader);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_skip);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tv_verify_identity_blurb;
      TextView verifyIdentityBlurb = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_verify_identity_blurb);
      if (verifyIdentityBlurb == null) {
        break missingId;
      }

      id = R.id.tv_verify_ssn_blur_3;
      TextView verifySsnBlur3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_verify_ssn_blur_3);
      if (verifySsnBlur3 == null) {
        break missingId;
      }

      id = R.id.tv_verify_ssn_blurb;
      TextView verifySsnBlurb = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_verify_ssn_blurb);
      if (verifySsnBlurb == null) {
        break missingId;
      }

      id = R.id.tv_verify_ssn_blurb_2;
      TextView verifySsnBlurb2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_verify_ssn_blurb_2);
      if (verifySsnBlurb2 == null) {
        break missingId;
      }

      id = R.id.tv_verify_your_identity;
      TextView verifyYourIdentity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_verify_your_identity);
      if (verifyYourIdentity == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object.
      return new FragmentInvestKycVerifySsnBinding((LinearLayout) rootView, verifyButton, kycSplashLayout, encryptionInfoBlurb, closeFrame, headerImage, ssnInputView, lockIcon1, lockIcon2, lockIcon3, lockIcon4, rootLayout, swipeRefresh, skipText, verifyIdentityBlurb, verifySsnBlur3, verifySsnBlurb, verifySsnBlurb2, verifyYourIdentity);
    }
    // This runs only after a break, and id then holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
