package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.invest.views.EditAddressInputViewV2;
import com.atm.atm.prod.R;

/**
 * Binds an already inflated address form. Every child below is required, and a missing one aborts
 * binding instead of giving a partly filled object.
 */
public final class FragmentInvestKycEditAddressBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final Button updateAddressButton;

  public final LinearLayout kycSplashLayout;

  public final FrameLayout backFrame;

  public final EditAddressInputViewV2 cityInput;

  public final EditAddressInputViewV2 homeAddressInput;

  public final EditAddressInputViewV2 stateInput;

  public final EditAddressInputViewV2 unitInput;

  public final EditAddressInputViewV2 zipcodeInput;

  public final ImageView backArrow;

  public final LinearLayout contentLayout;

  public final SwipeRefreshLayout srlBaseListLoader;

  public final TextView headerText;

  private FragmentInvestKycEditAddressBinding(LinearLayout rootView,
      Button updateAddressButton, LinearLayout kycSplashLayout,
      FrameLayout backFrame, EditAddressInputViewV2 cityInput,
      EditAddressInputViewV2 homeAddressInput, EditAddressInputViewV2 stateInput,
      EditAddressInputViewV2 unitInput, EditAddressInputViewV2 zipcodeInput,
      ImageView backArrow, LinearLayout contentLayout,
      SwipeRefreshLayout srlBaseListLoader, TextView headerText) {
    this.rootView = rootView;
    this.updateAddressButton = updateAddressButton;
    this.kycSplashLayout = kycSplashLayout;
    this.backFrame = backFrame;
    this.cityInput = cityInput;
    this.homeAddressInput = homeAddressInput;
    this.stateInput = stateInput;
    this.unitInput = unitInput;
    this.zipcodeInput = zipcodeInput;
    this.backArrow = backArrow;
    this.contentLayout = contentLayout;
    this.srlBaseListLoader = srlBaseListLoader;
    this.headerText = headerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInvestKycEditAddressBinding bind(View rootView) {
    int id;
    // Each step stores its id before the null check. A break out of this block therefore leaves id
    // naming the first absent view, in the order listed.
    missingId: {
      id = R.id.btn_update_address;
      Button updateAddressButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateAddressButton == null) {
        break missingId;
      }

      id = R.id.cl_invest_kyc_splash;
      LinearLayout kycSplashLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (kycSplashLayout == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backFrame == null) {
        break missingId;
      }

      id = R.id.input_city;
      EditAddressInputViewV2 cityInput = (EditAddressInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.input_home_address;
      EditAddressInputViewV2 homeAddressInput = (EditAddressInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeAddressInput == null) {
        break missingId;
      }

      id = R.id.input_state;
      EditAddressInputViewV2 stateInput = (EditAddressInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.input_unit;
      EditAddressInputViewV2 unitInput = (EditAddressInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.input_zipcode;
      EditAddressInputViewV2 zipcodeInput = (EditAddressInputViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zipcodeInput == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so it always equals rootView. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Here the refresh view is a child found by id. In PasswordLoginBinding it is the root
      // instead.
      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new FragmentInvestKycEditAddressBinding((LinearLayout) rootView, updateAddressButton,
          kycSplashLayout, backFrame, cityInput, homeAddressInput, stateInput, unitInput,
          zipcodeInput, backArrow, contentLayout, srlBaseListLoader, headerText);
    }
    // This is reached only through a break. The message carries the full resource name of id, such
    // as one ending in id/input_city when the city field is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
