package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * Binding for a layout with a LinearLayout root. Every field but container must be found beneath
 * that root, or bind throws.
 */
public final class FragmentLinkBankRegistrationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button linkBankButton;

  @NonNull
  public final ConstraintLayout bankLinkContent;

  @NonNull
  public final ConstraintLayout registrationBackground;

  @NonNull
  public final ImageView landingImage;

  @NonNull
  public final ImageView trustedBrandsImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView linkBankExplainer;

  @NonNull
  public final TextView linkBankTitle;

  @NonNull
  public final ImageView antBackground;

  private FragmentLinkBankRegistrationNewBinding(@NonNull LinearLayout root, @NonNull Button linkBankButton,
      @NonNull ConstraintLayout bankLinkContent,
      @NonNull ConstraintLayout registrationBackground, @NonNull ImageView landingImage,
      @NonNull ImageView trustedBrandsImage, @NonNull LinearLayout container,
      @NonNull RelativeLayout headerContainer, @NonNull TextView headerText,
      @NonNull TextView linkBankExplainer, @NonNull TextView linkBankTitle,
      @NonNull ImageView antBackground) {
    this.root = root;
    this.linkBankButton = linkBankButton;
    this.bankLinkContent = bankLinkContent;
    this.registrationBackground = registrationBackground;
    this.landingImage = landingImage;
    this.trustedBrandsImage = trustedBrandsImage;
    this.container = container;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.linkBankExplainer = linkBankExplainer;
    this.linkBankTitle = linkBankTitle;
    this.antBackground = antBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLinkBankRegistrationNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_link_bank;
      Button linkBankButton = ViewBindings.findChildViewById(rootView, id);
      if (linkBankButton == null) {
        break missingId;
      }

      id = R.id.cl_bank_link_content;
      ConstraintLayout bankLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (bankLinkContent == null) {
        break missingId;
      }

      // The declared type must match the view class in the layout. The generic lookup is cast on
      // assignment, so a mismatch throws ClassCastException instead of breaking to the
      // missing-view error.
      id = R.id.fl_registration_complete_background;
      ConstraintLayout registrationBackground = ViewBindings.findChildViewById(rootView, id);
      if (registrationBackground == null) {
        break missingId;
      }

      id = R.id.iv_landing_page3;
      ImageView landingImage = ViewBindings.findChildViewById(rootView, id);
      if (landingImage == null) {
        break missingId;
      }

      id = R.id.iv_trusted_brands;
      ImageView trustedBrandsImage = ViewBindings.findChildViewById(rootView, id);
      if (trustedBrandsImage == null) {
        break missingId;
      }

      // container is the root itself. findChildViewById searches only beneath rootView, so the
      // root's own id could never be found by lookup. A root of another type throws
      // ClassCastException here, after five views were already found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_link_bank_header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_link_bank_explainer;
      TextView linkBankExplainer = ViewBindings.findChildViewById(rootView, id);
      if (linkBankExplainer == null) {
        break missingId;
      }

      id = R.id.tv_link_bank_title;
      TextView linkBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkBankTitle == null) {
        break missingId;
      }

      id = R.id.view_ant_background;
      ImageView antBackground = ViewBindings.findChildViewById(rootView, id);
      if (antBackground == null) {
        break missingId;
      }

      // container and getRoot() return the same object.
      return new FragmentLinkBankRegistrationNewBinding((LinearLayout) rootView, linkBankButton, bankLinkContent,
          registrationBackground, landingImage, trustedBrandsImage, container, headerContainer,
          headerText, linkBankExplainer, linkBankTitle, antBackground);
    }
    // Only the first missing view, in field order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
