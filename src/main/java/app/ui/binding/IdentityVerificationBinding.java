package app.ui.binding;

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

/**
 * Binds a layout whose root is a LinearLayout. There is no inflate method, so callers inflate the
 * layout and pass the root to bind. All fields are set together in the constructor and never
 * reassigned.
 */
public final class IdentityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckboxInputView box1;

  @NonNull
  public final CheckboxInputView box2;

  @NonNull
  public final CheckboxInputView box3;

  @NonNull
  public final CheckboxInputView box4;

  @NonNull
  public final CheckboxInputView usCitizenBox;

  @NonNull
  public final LinearLayout kycSplashLayout;

  @NonNull
  public final DelegatedRecyclerView officerShareholderList;

  @NonNull
  public final DelegatedRecyclerView politicallyExposedList;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final SpinnerInputView countryInput;

  @NonNull
  public final SignificantRoleInputTextView officerShareholderInput;

  @NonNull
  public final SignificantRoleInputTextView politicallyExposedInput;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout additionalInfoRequiredLayout;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final LinearLayout officerShareholderLayout;

  /**
   * Same object as getRoot(). It comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout politicallyExposedLayout;

  @NonNull
  public final SwipeRefreshLayout listLoader;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView additionalInfoRequiredText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView verifyIdentityBlurbText;

  @NonNull
  public final TextView verifyIdentityTitleText;

  /**
   * Typed as plain View, so the view with id view7 may be of any class without breaking bind.
   */
  @NonNull
  public final View dividerView;

  private IdentityVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull CheckboxInputView box1, @NonNull CheckboxInputView box2,
      @NonNull CheckboxInputView box3, @NonNull CheckboxInputView box4,
      @NonNull CheckboxInputView usCitizenBox, @NonNull LinearLayout kycSplashLayout,
      @NonNull DelegatedRecyclerView officerShareholderList,
      @NonNull DelegatedRecyclerView politicallyExposedList, @NonNull FrameLayout backLayout,
      @NonNull SpinnerInputView countryInput,
      @NonNull SignificantRoleInputTextView officerShareholderInput,
      @NonNull SignificantRoleInputTextView politicallyExposedInput, @NonNull ImageView backArrow,
      @NonNull LinearLayout additionalInfoRequiredLayout, @NonNull LinearLayout countryLayout,
      @NonNull LinearLayout officerShareholderLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout politicallyExposedLayout, @NonNull SwipeRefreshLayout listLoader,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView additionalInfoRequiredText, @NonNull TextView countryText,
      @NonNull TextView skipText, @NonNull TextView verifyIdentityBlurbText,
      @NonNull TextView verifyIdentityTitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.usCitizenBox = usCitizenBox;
    this.kycSplashLayout = kycSplashLayout;
    this.officerShareholderList = officerShareholderList;
    this.politicallyExposedList = politicallyExposedList;
    this.backLayout = backLayout;
    this.countryInput = countryInput;
    this.officerShareholderInput = officerShareholderInput;
    this.politicallyExposedInput = politicallyExposedInput;
    this.backArrow = backArrow;
    this.additionalInfoRequiredLayout = additionalInfoRequiredLayout;
    this.countryLayout = countryLayout;
    this.officerShareholderLayout = officerShareholderLayout;
    this.contentLayout = contentLayout;
    this.politicallyExposedLayout = politicallyExposedLayout;
    this.listLoader = listLoader;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.additionalInfoRequiredText = additionalInfoRequiredText;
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
   * Looks up 28 children by id in a fixed order, then builds the binding. Throws
   * NullPointerException naming the first id that is not found. Later ids are not checked, so
   * adding one missing view can reveal the next.
   */
  @NonNull
  public static IdentityVerificationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.civ_box1;
      // findChildViewById returns a generic type that is cast on assignment. A view with this id
      // but a different class throws ClassCastException here rather than being reported as
      // missing.
      CheckboxInputView box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.civ_box2;
      CheckboxInputView box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.civ_box3;
      CheckboxInputView box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.civ_box4;
      CheckboxInputView box4 = ViewBindings.findChildViewById(rootView, id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.civ_us_citizen;
      CheckboxInputView usCitizenBox = ViewBindings.findChildViewById(rootView, id);
      if (usCitizenBox == null) {
        break missingId;
      }

      id = R.id.cl_invest_kyc_splash;
      LinearLayout kycSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycSplashLayout == null) {
        break missingId;
      }

      id = R.id.drv_officer_shareholder;
      DelegatedRecyclerView officerShareholderList = ViewBindings.findChildViewById(rootView, id);
      if (officerShareholderList == null) {
        break missingId;
      }

      id = R.id.drv_politically_exposed_person;
      DelegatedRecyclerView politicallyExposedList = ViewBindings.findChildViewById(rootView, id);
      if (politicallyExposedList == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.input_country;
      SpinnerInputView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      // Both SignificantRoleInputTextView fields are required. This binding has no optional views,
      // so every layout variant must carry every id.
      id = R.id.input_director_officer_shareholder;
      SignificantRoleInputTextView officerShareholderInput = ViewBindings.findChildViewById(rootView, id);
      if (officerShareholderInput == null) {
        break missingId;
      }

      id = R.id.input_politically_exposed;
      SignificantRoleInputTextView politicallyExposedInput = ViewBindings.findChildViewById(rootView, id);
      if (politicallyExposedInput == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.ll_additional_information_required;
      LinearLayout additionalInfoRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoRequiredLayout == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.ll_director_officer_percent_shareholder;
      LinearLayout officerShareholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (officerShareholderLayout == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below it. The cast runs
      // after 17 lookups succeed, so a missing earlier child is reported before a wrong root type.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_politically_exposed_person;
      LinearLayout politicallyExposedLayout = ViewBindings.findChildViewById(rootView, id);
      if (politicallyExposedLayout == null) {
        break missingId;
      }

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout listLoader = ViewBindings.findChildViewById(rootView, id);
      if (listLoader == null) {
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
      TextView additionalInfoRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoRequiredText == null) {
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

      // Checked last; a layout missing only this id still fails the whole bind.
      id = R.id.view7;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (five
      // CheckboxInputView, eight TextView, six LinearLayout), so a swap would still compile and
      // bind views to the wrong fields.
      return new IdentityVerificationBinding((LinearLayout) rootView, nextButton, box1, box2, box3,
          box4, usCitizenBox, kycSplashLayout, officerShareholderList, politicallyExposedList,
          backLayout, countryInput, officerShareholderInput, politicallyExposedInput, backArrow,
          additionalInfoRequiredLayout, countryLayout, officerShareholderLayout, contentLayout,
          politicallyExposedLayout, listLoader, textView12, textView13, textView14,
          additionalInfoRequiredText, countryText, skipText, verifyIdentityBlurbText,
          verifyIdentityTitleText, dividerView);
    }
    // Reached only by a break, with id holding the last lookup attempted. getResourceName turns it
    // into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
