/*
 * Turns an already inflated view tree into typed, final references for a home address update
 * screen. bind walks fifteen required ids in a fixed order, casts the root to FrameLayout partway
 * through, and hands every result to the private constructor. The first lookup that comes back
 * null ends the walk and becomes a NullPointerException naming that id, so bind never returns a
 * binding with any reference left null. After construction the object holds no other state and
 * only exposes the views and getRoot.
 */
package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.invest.views.EditAddressInputView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the address edit screen. Sixteen fields come from fifteen id lookups plus the root. Every
 * lookup is required, and the root must be a FrameLayout.
 */
public final class FragmentSettingsUpdateHomeAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button updateAddressButton;

  @NonNull
  public final FrameLayout addressUpdatedLayout;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Filled from the id imageView18, so the field name and the layout id differ; renaming either
   * side does not move the other.
   */
  @NonNull
  public final ImageView decorImage;

  /**
   * This and the next four inputs must be EditAddressInputView or a subclass of it, or bind fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditAddressInputView cityInput;

  @NonNull
  public final EditAddressInputView homeAddressInput;

  @NonNull
  public final EditAddressInputView stateInput;

  @NonNull
  public final EditAddressInputView unitInput;

  @NonNull
  public final EditAddressInputView zipcodeInput;

  @NonNull
  public final ImageView checkmarkIcon;

  @NonNull
  public final LinearLayout llInvestKycSplash;

  /**
   * Found by id inside the tree, so this refresh layout is a descendant, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  /**
   * titleText and subtitleText come from textView15 and textView16 respectively, so a swap of
   * those ids in the layout swaps these two fields without any error.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView itemUpdatedText;

  /**
   * Private, so bind is the only way to build an instance; it stores whatever it is given without
   * checks and relies on bind having rejected every null.
   */
  private FragmentSettingsUpdateHomeAddressBinding(@NonNull FrameLayout rootView, @NonNull Button updateAddressButton,
      @NonNull FrameLayout addressUpdatedLayout, @NonNull FrameLayout backLayout,
      @NonNull FrameLayout container, @NonNull ImageView decorImage,
      @NonNull EditAddressInputView cityInput, @NonNull EditAddressInputView homeAddressInput,
      @NonNull EditAddressInputView stateInput, @NonNull EditAddressInputView unitInput,
      @NonNull EditAddressInputView zipcodeInput, @NonNull ImageView checkmarkIcon,
      @NonNull LinearLayout llInvestKycSplash, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView itemUpdatedText) {
    this.rootView = rootView;
    this.updateAddressButton = updateAddressButton;
    this.addressUpdatedLayout = addressUpdatedLayout;
    this.backLayout = backLayout;
    this.container = container;
    this.decorImage = decorImage;
    this.cityInput = cityInput;
    this.homeAddressInput = homeAddressInput;
    this.stateInput = stateInput;
    this.unitInput = unitInput;
    this.zipcodeInput = zipcodeInput;
    this.checkmarkIcon = checkmarkIcon;
    this.llInvestKycSplash = llInvestKycSplash;
    this.srlBaseListLoader = srlBaseListLoader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemUpdatedText = itemUpdatedText;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers get the root without
   * casting it.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsUpdateHomeAddressBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, and only a pass
    // through all fifteen lookups reaches the return inside it.
    missingId: {
      id = R.id.btn_update_address;
      // Casting null is allowed, so an absent view gets past the cast and is caught by the null
      // check below, while a present view of the wrong class throws ClassCastException here.
      Button updateAddressButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateAddressButton == null) {
        break missingId;
      }

      id = R.id.fl_address_updated;
      FrameLayout addressUpdatedLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressUpdatedLayout == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // container is the root itself, with no lookup. A root of another type throws
      // ClassCastException here, after the first three lookups but before the rest run.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.imageView18;
      ImageView decorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      // The five address inputs are bound in city, home address, state, unit, zip order, which is
      // also the order a missing one is reported.
      id = R.id.input_city;
      EditAddressInputView cityInput = (EditAddressInputView) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.input_home_address;
      EditAddressInputView homeAddressInput = (EditAddressInputView) ViewBindings.findChildViewById(rootView, id);
      if (homeAddressInput == null) {
        break missingId;
      }

      id = R.id.input_state;
      EditAddressInputView stateInput = (EditAddressInputView) ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.input_unit;
      EditAddressInputView unitInput = (EditAddressInputView) ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.input_zipcode;
      EditAddressInputView zipcodeInput = (EditAddressInputView) ViewBindings.findChildViewById(rootView, id);
      if (zipcodeInput == null) {
        break missingId;
      }

      // The checkmark, splash layout and updated-text views are as required as the form fields; a
      // layout that drops any of them cannot be bound at all.
      id = R.id.iv_checkmark;
      ImageView checkmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIcon == null) {
        break missingId;
      }

      id = R.id.ll_invest_kyc_splash;
      LinearLayout llInvestKycSplash = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvestKycSplash == null) {
        break missingId;
      }

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // tv_item_updated is the last lookup, so a missing one is reported only after all fourteen
      // earlier views were found.
      id = R.id.tv_item_updated;
      TextView itemUpdatedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemUpdatedText == null) {
        break missingId;
      }

      // rootView and container end up as the same FrameLayout object.
      return new FragmentSettingsUpdateHomeAddressBinding((FrameLayout) rootView, updateAddressButton,
          addressUpdatedLayout, backLayout, container, decorImage, cityInput, homeAddressInput,
          stateInput, unitInput, zipcodeInput, checkmarkIcon, llInvestKycSplash, srlBaseListLoader,
          titleText, subtitleText, itemUpdatedText);
    }
    // If only input_state is absent, six lookups succeed first, and the message names input_state.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message shows the id as declared
    // in resources rather than its number, and an id with no resource entry would make that call
    // throw before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
