package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.prod.R;

/**
 * Binds the identity screen: a LinearLayout root, a RadioGroup, five RadioButtons, a refresh view
 * and texts found by id. All of them are required, and a single missing one aborts binding.
 */
public final class FragmentInvestKycEmploymentStatusBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final Button nextButton;

  public final LinearLayout kycSplashLayout;

  public final FrameLayout backFrame;

  public final ImageView backArrow;

  public final LinearLayout radioContainer;

  public final RadioGroup employmentGroup;

  public final RadioButton fullyEmployedButton;

  public final RadioButton notEmployedButton;

  public final RadioButton retiredButton;

  public final RadioButton selfEmployedButton;

  public final RadioButton studentButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView skipText;

  public final TextView verifyIdentityBlurbText;

  public final TextView verifyIdentityText;

  private FragmentInvestKycEmploymentStatusBinding(LinearLayout rootView, Button nextButton,
      LinearLayout kycSplashLayout, FrameLayout backFrame,
      ImageView backArrow, LinearLayout radioContainer,
      RadioGroup employmentGroup, RadioButton fullyEmployedButton,
      RadioButton notEmployedButton, RadioButton retiredButton,
      RadioButton selfEmployedButton, RadioButton studentButton,
      SwipeRefreshLayout swipeRefresh, TextView skipText,
      TextView verifyIdentityBlurbText, TextView verifyIdentityText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.kycSplashLayout = kycSplashLayout;
    this.backFrame = backFrame;
    this.backArrow = backArrow;
    this.radioContainer = radioContainer;
    this.employmentGroup = employmentGroup;
    this.fullyEmployedButton = fullyEmployedButton;
    this.notEmployedButton = notEmployedButton;
    this.retiredButton = retiredButton;
    this.selfEmployedButton = selfEmployedButton;
    this.studentButton = studentButton;
    this.swipeRefresh = swipeRefresh;
    this.skipText = skipText;
    this.verifyIdentityBlurbText = verifyIdentityBlurbText;
    this.verifyIdentityText = verifyIdentityText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInvestKycEmploymentStatusBinding bind(View rootView) {
    int id;
    // On any null lookup the break skips the constructor, and id names the view that was absent.
    // Lookups run in this order, so only the first gap is reported, even when several views are
    // missing.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.iv_back_arrow;
      ImageView backArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The root doubles as radioContainer, so this cast and the root cast in the constructor call
      // must both succeed. A root of a different type throws ClassCastException here.
      LinearLayout radioContainer = (LinearLayout) rootView;

      // The five buttons are each looked up from rootView, not from employmentGroup. The binding
      // therefore never checks that they actually sit inside the group.
      id = R.id.radio_group;
      RadioGroup employmentGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (employmentGroup == null) {
        break missingId;
      }

      id = R.id.rb_fully_employed;
      RadioButton fullyEmployedButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullyEmployedButton == null) {
        break missingId;
      }

      id = R.id.rb_not_employed;
      RadioButton notEmployedButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notEmployedButton == null) {
        break missingId;
      }

      id = R.id.rb_retired;
      RadioButton retiredButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retiredButton == null) {
        break missingId;
      }

      id = R.id.rb_self_employed;
      RadioButton selfEmployedButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedButton == null) {
        break missingId;
      }

      id = R.id.rb_student;
      RadioButton studentButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studentButton == null) {
        break missingId;
      }

      // The refresh view here is a child found by id, not the root. This matches
      // UpdateAddressBinding and differs from PasswordLoginBinding.
      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tv_verify_identity_blurb;
      TextView verifyIdentityBlurbText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityBlurbText == null) {
        break missingId;
      }

      id = R.id.tv_verify_your_identity;
      TextView verifyIdentityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityText == null) {
        break missingId;
      }

      return new FragmentInvestKycEmploymentStatusBinding((LinearLayout) rootView, nextButton, kycSplashLayout,
          backFrame, backArrow, radioContainer, employmentGroup, fullyEmployedButton,
          notEmployedButton, retiredButton, selfEmployedButton, studentButton, swipeRefresh,
          skipText, verifyIdentityBlurbText, verifyIdentityText);
    }
    // This is reached only via break. getResourceName turns the numeric id of the first missing
    // view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
