package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a view tree whose root is a ConstraintLayout. There is no inflate method, so callers pass
 * a tree they created themselves.
 */
public final class FragmentInvestKycMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final Button messageCtaButton;

  @NonNull
  public final ConstraintLayout kycMessageRoot;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView headerText;

  private FragmentInvestKycMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contactSupportButton, @NonNull Button messageCtaButton,
      @NonNull ConstraintLayout kycMessageRoot, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout closeButton, @NonNull ImageView decorImage,
      @NonNull ImageView messageImage, @NonNull TextView bodyText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.messageCtaButton = messageCtaButton;
    this.kycMessageRoot = kycMessageRoot;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.decorImage = decorImage;
    this.messageImage = messageImage;
    this.bodyText = bodyText;
    this.headerText = headerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Views are looked up in the order below, and only the first missing one is named in the
   * NullPointerException. A view found under an ID but of another type throws ClassCastException
   * at its cast.
   */
  @NonNull
  public static FragmentInvestKycMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_contact_customer_support;
      Button contactSupportButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.btn_message_cta;
      Button messageCtaButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (messageCtaButton == null) {
        break missingId;
      }

      // kycMessageRoot is the root itself and the same object as rootView. A root that is not a
      // ConstraintLayout fails here with ClassCastException. contentLayout below is a separate
      // view found under the ID constraintLayout.
      ConstraintLayout kycMessageRoot = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView decorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.iv_message_image;
      ImageView messageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.tv_invest_kyc_message_body;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_invest_kyc_message_header;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new FragmentInvestKycMessageBinding((ConstraintLayout) rootView, contactSupportButton,
          messageCtaButton, kycMessageRoot, contentLayout, closeButton, decorImage, messageImage,
          bodyText, headerText);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
