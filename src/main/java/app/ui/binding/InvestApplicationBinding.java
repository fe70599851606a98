package app.ui.binding;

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
public final class InvestApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePicker birthdatePicker;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout splashLayout;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AddressInputView addressInput;

  @NonNull
  public final BirthdatePickerInputView birthdayInput;

  @NonNull
  public final CheckboxInputView checkboxInput;

  @NonNull
  public final NavigationInputView employmentStatusInput;

  @NonNull
  public final NameInputView firstNameInput;

  @NonNull
  public final NameInputView lastNameInput;

  @NonNull
  public final NavigationInputView seniorExecutiveInput;

  @NonNull
  public final NavigationInputView foreignPoliticalFigureInput;

  @NonNull
  public final SSNNavigationInputView ssnInput;

  @NonNull
  public final NavigationInputView usCitizenInput;

  @NonNull
  public final NavigationInputView workForBrokerageInput;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final LinearLayout reviewApplicationLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final TextView subtextText;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type: five
   * NavigationInputView, three TextView, three LinearLayout and three FrameLayout. A swapped
   * argument therefore still compiles and puts the wrong view in a field.
   */
  private InvestApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull DatePicker birthdatePicker, @NonNull Button submitButton,
      @NonNull LinearLayout splashLayout, @NonNull FrameLayout backLayout,
      @NonNull FrameLayout contentLayout, @NonNull AddressInputView addressInput,
      @NonNull BirthdatePickerInputView birthdayInput, @NonNull CheckboxInputView checkboxInput,
      @NonNull NavigationInputView employmentStatusInput, @NonNull NameInputView firstNameInput,
      @NonNull NameInputView lastNameInput, @NonNull NavigationInputView seniorExecutiveInput,
      @NonNull NavigationInputView foreignPoliticalFigureInput,
      @NonNull SSNNavigationInputView ssnInput, @NonNull NavigationInputView usCitizenInput,
      @NonNull NavigationInputView workForBrokerageInput, @NonNull ImageView backArrow,
      @NonNull LinearLayout confirmationLayout, @NonNull LinearLayout reviewApplicationLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView headerText,
      @NonNull TextView paragraphText, @NonNull TextView subtextText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.birthdatePicker = birthdatePicker;
    this.submitButton = submitButton;
    this.splashLayout = splashLayout;
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.addressInput = addressInput;
    this.birthdayInput = birthdayInput;
    this.checkboxInput = checkboxInput;
    this.employmentStatusInput = employmentStatusInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.seniorExecutiveInput = seniorExecutiveInput;
    this.foreignPoliticalFigureInput = foreignPoliticalFigureInput;
    this.ssnInput = ssnInput;
    this.usCitizenInput = usCitizenInput;
    this.workForBrokerageInput = workForBrokerageInput;
    this.backArrow = backArrow;
    this.confirmationLayout = confirmationLayout;
    this.reviewApplicationLayout = reviewApplicationLayout;
    this.refreshLayout = refreshLayout;
    this.headerText = headerText;
    this.paragraphText = paragraphText;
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
  public static InvestApplicationBinding bind(@NonNull View rootView) {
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
      LinearLayout splashLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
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
      BirthdatePickerInputView birthdayInput =
          (BirthdatePickerInputView) ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.input_checkbox;
      CheckboxInputView checkboxInput = (CheckboxInputView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxInput == null) {
        break missingId;
      }

      id = R.id.input_employment_status;
      NavigationInputView employmentStatusInput =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (employmentStatusInput == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      NameInputView firstNameInput = (NameInputView) ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      NameInputView lastNameInput = (NameInputView) ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.input_senior_executive;
      NavigationInputView seniorExecutiveInput =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (seniorExecutiveInput == null) {
        break missingId;
      }

      // The field name differs from the ID. Trace layout changes by the ID
      // input_senior_foreign_political_figure.
      id = R.id.input_senior_foreign_political_figure;
      NavigationInputView foreignPoliticalFigureInput =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (foreignPoliticalFigureInput == null) {
        break missingId;
      }

      id = R.id.input_ssn;
      SSNNavigationInputView ssnInput = (SSNNavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (ssnInput == null) {
        break missingId;
      }

      id = R.id.input_us_citizen;
      NavigationInputView usCitizenInput = (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (usCitizenInput == null) {
        break missingId;
      }

      id = R.id.input_work_for_brokerage;
      NavigationInputView workForBrokerageInput =
          (NavigationInputView) ViewBindings.findChildViewById(rootView, id);
      if (workForBrokerageInput == null) {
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
      LinearLayout reviewApplicationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewApplicationLayout == null) {
        break missingId;
      }

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_paragraph;
      TextView paragraphText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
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
      return new InvestApplicationBinding((FrameLayout) rootView, birthdatePicker, submitButton,
          splashLayout, backLayout, contentLayout, addressInput, birthdayInput, checkboxInput,
          employmentStatusInput, firstNameInput, lastNameInput, seniorExecutiveInput,
          foreignPoliticalFigureInput, ssnInput, usCitizenInput, workForBrokerageInput, backArrow,
          confirmationLayout, reviewApplicationLayout, refreshLayout, headerText, paragraphText,
          subtextText, webView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. An ID absent
    // from the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
