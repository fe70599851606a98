package com.atm.atm.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.invest.views.AddressInputView;
import com.atm.atm.features.invest.views.BirthdatePickerInputView;
import com.atm.atm.features.invest.views.NameInputView;
import com.atm.atm.features.invest.views.NavigationInputView;
import com.atm.atm.features.invest.views.SSNNavigationInputView;
import com.atm.atm.features.registration.views.CheckboxInputView;
import com.atm.atm.prod.R;
import com.atm.atm.shared.ui.views.pickers.DatePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a FrameLayout root and twenty-three required views found beneath it by ID.
 */
public final class FragmentInvestKycReviewApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePicker birthdatePicker;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout insetsContainer;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AddressInputView addressInput;

  @NonNull
  public final BirthdatePickerInputView inputBirthday;

  @NonNull
  public final CheckboxInputView checkboxInput;

  @NonNull
  public final NavigationInputView inputEmploymentStatus;

  @NonNull
  public final NameInputView inputFirstName;

  @NonNull
  public final NameInputView inputLastName;

  @NonNull
  public final NavigationInputView inputSeniorExecutive;

  @NonNull
  public final NavigationInputView inputSeniorForeignPoliticalFigure;

  @NonNull
  public final SSNNavigationInputView inputSsn;

  @NonNull
  public final NavigationInputView inputUsCitizen;

  @NonNull
  public final NavigationInputView inputWorkForBrokerage;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView tvParagraph;

  @NonNull
  public final TextView subtextText;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type: five
   * NavigationInputView, three TextView, three LinearLayout and three FrameLayout. A swapped
   * argument therefore still compiles and puts the wrong view in a field.
   */
  private FragmentInvestKycReviewApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull DatePicker birthdatePicker, @NonNull Button submitButton,
      @NonNull LinearLayout insetsContainer, @NonNull FrameLayout backLayout,
      @NonNull FrameLayout contentLayout, @NonNull AddressInputView addressInput,
      @NonNull BirthdatePickerInputView inputBirthday, @NonNull CheckboxInputView checkboxInput,
      @NonNull NavigationInputView inputEmploymentStatus, @NonNull NameInputView inputFirstName,
      @NonNull NameInputView inputLastName, @NonNull NavigationInputView inputSeniorExecutive,
      @NonNull NavigationInputView inputSeniorForeignPoliticalFigure,
      @NonNull SSNNavigationInputView inputSsn, @NonNull NavigationInputView inputUsCitizen,
      @NonNull NavigationInputView inputWorkForBrokerage, @NonNull ImageView backArrow,
      @NonNull LinearLayout confirmationLayout, @NonNull LinearLayout contentContainer,
      @NonNull SwipeRefreshLayout srlBaseListLoader, @NonNull TextView headerText,
      @NonNull TextView tvParagraph, @NonNull TextView subtextText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.birthdatePicker = birthdatePicker;
    this.submitButton = submitButton;
    this.insetsContainer = insetsContainer;
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.addressInput = addressInput;
    this.inputBirthday = inputBirthday;
    this.checkboxInput = checkboxInput;
    this.inputEmploymentStatus = inputEmploymentStatus;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputSeniorExecutive = inputSeniorExecutive;
    this.inputSeniorForeignPoliticalFigure = inputSeniorForeignPoliticalFigure;
    this.inputSsn = inputSsn;
    this.inputUsCitizen = inputUsCitizen;
    this.inputWorkForBrokerage = inputWorkForBrokerage;
    this.backArrow = backArrow;
    this.confirmationLayout = confirmationLayout;
    this.contentContainer = contentContainer;
    this.srlBaseListLoader = srlBaseListLoader;
    this.headerText = headerText;
    this.tvParagraph = tvParagraph;
    this.subtextText = subtextText;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Performs 23 ID lookups in the order below and stops at the first null. It throws a
   * NullPointerException that names only that ID; later views are not checked. A view found under
   * an ID but of a different class fails its cast with ClassCastException.
   */
  @NonNull
  public static FragmentInvestKycReviewApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the first missing view.
    int id;
    // id is set before every break, so it is definitely assigned on the error path. A new lookup
    // added here must assign id first, or the message names the previous view.
    missingId: {
      id = R.id.birthdate_picker;
      DatePicker birthdatePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (birthdatePicker == null) {
        break missingId;
      }

      id = R.id.btn_submit_application;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cl_invest_kyc_splash;
      LinearLayout insetsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insetsContainer == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so contentLayout and
      // rootView are the same object. A root that is not a FrameLayout fails here, but only after
      // the first four views have been found.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.input_address;
      AddressInputView addressInput = (AddressInputView) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      // This view, found under input_birthday, is separate from the DatePicker bound first under
      // birthdate_picker. Both are required.
      id = R.id.input_birthday;
      BirthdatePickerInputView inputBirthday =
          (BirthdatePickerInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.input_checkbox;
      CheckboxInputView checkboxInput = (CheckboxInputView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxInput == null) {
        break missingId;
      }

      id = R.id.input_employment_status;
      NavigationInputView inputEmploymentStatus =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputEmploymentStatus == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      NameInputView inputFirstName = (NameInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      NameInputView inputLastName = (NameInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_senior_executive;
      NavigationInputView inputSeniorExecutive =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputSeniorExecutive == null) {
        break missingId;
      }

      // The field name differs from the ID. Trace layout changes by the ID
      // input_senior_foreign_political_figure.
      id = R.id.input_senior_foreign_political_figure;
      NavigationInputView inputSeniorForeignPoliticalFigure =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputSeniorForeignPoliticalFigure == null) {
        break missingId;
      }

      id = R.id.input_ssn;
      SSNNavigationInputView inputSsn = (SSNNavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputSsn == null) {
        break missingId;
      }

      id = R.id.input_us_citizen;
      NavigationInputView inputUsCitizen = (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputUsCitizen == null) {
        break missingId;
      }

      id = R.id.input_work_for_brokerage;
      NavigationInputView inputWorkForBrokerage =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputWorkForBrokerage == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.ll_confirmation;
      LinearLayout confirmationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.ll_review_application;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_paragraph;
      TextView tvParagraph = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParagraph == null) {
        break missingId;
      }

      id = R.id.tv_subtext;
      TextView subtextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtextText == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and contentLayout holds the same object.
      return new FragmentInvestKycReviewApplicationBinding((FrameLayout) rootView, birthdatePicker, submitButton,
          insetsContainer, backLayout, contentLayout, addressInput, inputBirthday, checkboxInput,
          inputEmploymentStatus, inputFirstName, inputLastName, inputSeniorExecutive,
          inputSeniorForeignPoliticalFigure, inputSsn, inputUsCitizen, inputWorkForBrokerage, backArrow,
          confirmationLayout, contentContainer, srlBaseListLoader, headerText, tvParagraph,
          subtextText, webView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. An ID absent
    // from the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
