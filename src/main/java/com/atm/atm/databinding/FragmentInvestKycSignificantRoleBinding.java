/*
 * Binds a view tree whose root is a LinearLayout to typed fields for twenty-nine views: a button,
 * five checkbox inputs, two recycler views, a spinner input, two text inputs, several containers,
 * an image, text views and a plain divider view. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind resolves twenty-eight children by id in a
 * fixed order and takes the remaining field from the root by cast. It throws, naming the first
 * absent id, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.features.invest.views.SignificantRoleInputTextView;
import com.atm.atm.features.registration.views.CheckboxInputView;
import com.atm.atm.features.registration.views.SpinnerInputView;
import com.atm.atm.prod.R;

public final class FragmentInvestKycSignificantRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * optionDirectorOfficer, optionBroker, optionPoliticallyExposed and optionNoneOfTheAbove come
   * from civ_box1 through civ_box4 in that order. That pairing is fixed only by the assignments in
   * bind, so reordering those ids rebinds the options without any error.
   */
  @NonNull
  public final CheckboxInputView optionDirectorOfficer;

  @NonNull
  public final CheckboxInputView optionBroker;

  @NonNull
  public final CheckboxInputView optionPoliticallyExposed;

  @NonNull
  public final CheckboxInputView optionNoneOfTheAbove;

  @NonNull
  public final CheckboxInputView optionUsCitizen;

  /**
   * Bound from cl_invest_kyc_splash. The assignment in bind requires the view under that id to be
   * a LinearLayout, or a ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout kycSplashLayout;

  /**
   * rvDirectorOf is bound from drv_officer_shareholder, and rvPoliticallyExposed from
   * drv_politically_exposed_person.
   */
  @NonNull
  public final DelegatedRecyclerView rvDirectorOf;

  @NonNull
  public final DelegatedRecyclerView rvPoliticallyExposed;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final SpinnerInputView spinnerCountry;

  /**
   * inputCompanyNames comes from input_director_officer_shareholder and inputPersonNames from
   * input_politically_exposed. Both share the same view type, so swapping their ids would compile
   * and bind without complaint.
   */
  @NonNull
  public final SignificantRoleInputTextView inputCompanyNames;

  @NonNull
  public final SignificantRoleInputTextView inputPersonNames;

  @NonNull
  public final ImageView backArrow;

  /**
   * The container llAdditionalInformationRequired and the text tvAdditionalInformationRequired are
   * separate views, and each is required on its own.
   */
  @NonNull
  public final LinearLayout llAdditionalInformationRequired;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llDirectorOfficerPercentShareholder;

  /**
   * contentLayout is not a separate child. bind sets it to the root cast, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llPoliticallyExposedPerson;

  /**
   * Unlike contentLayout, this SwipeRefreshLayout is a required child found by id, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAdditionalInformationRequired;

  /**
   * countryText is bound from tv_country, while the spinner comes from input_country and its
   * container from ll_country. These are three distinct views.
   */
  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView verifyIdentityBlurbText;

  @NonNull
  public final TextView verifyIdentityTitleText;

  /**
   * dividerView is bound from view7 and typed as a plain View, so any widget under that id
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private and called only from bind, this constructor stores the references without checks. It
   * relies on bind having rejected any missing view first, and it receives the root twice: once as
   * rootView and once as contentLayout.
   */
  private FragmentInvestKycSignificantRoleBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckboxInputView optionDirectorOfficer, @NonNull CheckboxInputView optionBroker,
      @NonNull CheckboxInputView optionPoliticallyExposed, @NonNull CheckboxInputView optionNoneOfTheAbove,
      @NonNull CheckboxInputView optionUsCitizen, @NonNull LinearLayout kycSplashLayout,
      @NonNull DelegatedRecyclerView rvDirectorOf,
      @NonNull DelegatedRecyclerView rvPoliticallyExposed, @NonNull FrameLayout btnBack,
      @NonNull SpinnerInputView spinnerCountry,
      @NonNull SignificantRoleInputTextView inputCompanyNames,
      @NonNull SignificantRoleInputTextView inputPersonNames, @NonNull ImageView backArrow,
      @NonNull LinearLayout llAdditionalInformationRequired, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llDirectorOfficerPercentShareholder, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout llPoliticallyExposedPerson, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView tvAdditionalInformationRequired, @NonNull TextView countryText,
      @NonNull TextView skipText, @NonNull TextView verifyIdentityBlurbText,
      @NonNull TextView verifyIdentityTitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.optionDirectorOfficer = optionDirectorOfficer;
    this.optionBroker = optionBroker;
    this.optionPoliticallyExposed = optionPoliticallyExposed;
    this.optionNoneOfTheAbove = optionNoneOfTheAbove;
    this.optionUsCitizen = optionUsCitizen;
    this.kycSplashLayout = kycSplashLayout;
    this.rvDirectorOf = rvDirectorOf;
    this.rvPoliticallyExposed = rvPoliticallyExposed;
    this.btnBack = btnBack;
    this.spinnerCountry = spinnerCountry;
    this.inputCompanyNames = inputCompanyNames;
    this.inputPersonNames = inputPersonNames;
    this.backArrow = backArrow;
    this.llAdditionalInformationRequired = llAdditionalInformationRequired;
    this.llCountry = llCountry;
    this.llDirectorOfficerPercentShareholder = llDirectorOfficerPercentShareholder;
    this.contentLayout = contentLayout;
    this.llPoliticallyExposedPerson = llPoliticallyExposedPerson;
    this.srlBaseListLoader = srlBaseListLoader;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.tvAdditionalInformationRequired = tvAdditionalInformationRequired;
    this.countryText = countryText;
    this.skipText = skipText;
    this.verifyIdentityBlurbText = verifyIdentityBlurbText;
    this.verifyIdentityTitleText = verifyIdentityTitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's LinearLayout root. All twenty-eight id lookups must succeed, in
   * the order below, before the binding is built.
   */
  @NonNull
  public static FragmentInvestKycSignificantRoleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing, because only the first
      // failure in this sequence reaches the error.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.civ_box1;
      CheckboxInputView optionDirectorOfficer = ViewBindings.findChildViewById(rootView, id);
      if (optionDirectorOfficer == null) {
        break missingId;
      }

      id = R.id.civ_box2;
      CheckboxInputView optionBroker = ViewBindings.findChildViewById(rootView, id);
      if (optionBroker == null) {
        break missingId;
      }

      id = R.id.civ_box3;
      CheckboxInputView optionPoliticallyExposed = ViewBindings.findChildViewById(rootView, id);
      if (optionPoliticallyExposed == null) {
        break missingId;
      }

      id = R.id.civ_box4;
      CheckboxInputView optionNoneOfTheAbove = ViewBindings.findChildViewById(rootView, id);
      if (optionNoneOfTheAbove == null) {
        break missingId;
      }

      id = R.id.civ_us_citizen;
      CheckboxInputView optionUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (optionUsCitizen == null) {
        break missingId;
      }

      id = R.id.cl_invest_kyc_splash;
      LinearLayout kycSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycSplashLayout == null) {
        break missingId;
      }

      id = R.id.drv_officer_shareholder;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // the right id but another class therefore raises ClassCastException here rather than the
      // missing-view error.
      DelegatedRecyclerView rvDirectorOf = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectorOf == null) {
        break missingId;
      }

      id = R.id.drv_politically_exposed_person;
      DelegatedRecyclerView rvPoliticallyExposed = ViewBindings.findChildViewById(rootView, id);
      if (rvPoliticallyExposed == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.input_country;
      SpinnerInputView spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.input_director_officer_shareholder;
      SignificantRoleInputTextView inputCompanyNames = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyNames == null) {
        break missingId;
      }

      id = R.id.input_politically_exposed;
      SignificantRoleInputTextView inputPersonNames = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonNames == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.ll_additional_information_required;
      LinearLayout llAdditionalInformationRequired = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInformationRequired == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_director_officer_percent_shareholder;
      LinearLayout llDirectorOfficerPercentShareholder = ViewBindings.findChildViewById(rootView, id);
      if (llDirectorOfficerPercentShareholder == null) {
        break missingId;
      }

      // contentLayout is taken from the root by cast, with no id and no null check, after the
      // first sixteen lookups have passed. A root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_politically_exposed_person;
      LinearLayout llPoliticallyExposedPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPoliticallyExposedPerson == null) {
        break missingId;
      }

      // Required like every other child, so a layout without this loader fails bind even if all
      // other views are present.
      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_additional_information_required;
      TextView tvAdditionalInformationRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInformationRequired == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tv_verify_identity_blurb;
      TextView verifyIdentityBlurbText = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityBlurbText == null) {
        break missingId;
      }

      id = R.id.tv_verify_your_identity;
      TextView verifyIdentityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityTitleText == null) {
        break missingId;
      }

      // view7 is the last lookup, so its absence is reported only after all the other twenty-seven
      // ids have been found.
      id = R.id.view7;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as contentLayout, so
      // getRoot() and contentLayout always match.
      return new FragmentInvestKycSignificantRoleBinding((LinearLayout) rootView, btnNext, optionDirectorOfficer, optionBroker, optionPoliticallyExposed,
          optionNoneOfTheAbove, optionUsCitizen, kycSplashLayout, rvDirectorOf, rvPoliticallyExposed,
          btnBack, spinnerCountry, inputCompanyNames, inputPersonNames, backArrow,
          llAdditionalInformationRequired, llCountry, llDirectorOfficerPercentShareholder, contentLayout,
          llPoliticallyExposedPerson, srlBaseListLoader, textView12, textView13, textView14,
          tvAdditionalInformationRequired, countryText, skipText, verifyIdentityBlurbText,
          verifyIdentityTitleText, dividerView);
    }
    // For example, if civ_box3 and tv_skip are both missing, the break happens at civ_box3 and the
    // message names only that id. tv_skip is reported only once civ_box3 is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
