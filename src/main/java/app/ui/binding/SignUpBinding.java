/*
 * Holds typed references to the sign-up screen's views: a back container and image, two bar
 * images, a sign-up button, a second sign-up image control, four input views for email, password,
 * phone number and referral code, and four text views. The only factory is bind, so the caller
 * must supply an already inflated tree whose root is a LinearLayout. bind looks up each child in a
 * fixed order and throws, naming the first ID not found. The root also serves as contentLayout, so
 * getRoot and that field return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.EmailInputViewV2;
import com.atm.atm.features.registration.views.PasswordInputViewV2;
import com.atm.atm.features.registration.views.PhoneNumberInputViewV2;
import com.atm.atm.features.registration.views.ReferralCodeInputView;
import com.atm.atm.prod.R;

public final class SignUpBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, also stored as contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  /**
   * Typed as Button, while btn_sign_up_google is typed as ImageView. Each lookup's declared type
   * must match the view under that ID, or the assignment throws ClassCastException.
   */
  @NonNull
  public final Button signUpButton;

  @NonNull
  public final ImageView signUpGoogleImage;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final ImageView backImage;

  /**
   * These four inputs are view classes from the registration package. bind checks only that a view
   * exists under each ID; its class is enforced by the assignment cast.
   */
  @NonNull
  public final EmailInputViewV2 emailInput;

  @NonNull
  public final PasswordInputViewV2 passwordInput;

  @NonNull
  public final PhoneNumberInputViewV2 phoneNumberInput;

  @NonNull
  public final ReferralCodeInputView referralCodeInput;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to the ID textView7.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView signUpWithAtmText;

  /**
   * Private; bind is the only caller. It passes every view already checked for null and supplies
   * the root twice, as rootView and as contentLayout.
   */
  private SignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView bar2,
      @NonNull ImageView bar3, @NonNull Button signUpButton, @NonNull ImageView signUpGoogleImage,
      @NonNull FrameLayout backContainer, @NonNull ImageView backImage,
      @NonNull EmailInputViewV2 emailInput, @NonNull PasswordInputViewV2 passwordInput,
      @NonNull PhoneNumberInputViewV2 phoneNumberInput,
      @NonNull ReferralCodeInputView referralCodeInput, @NonNull LinearLayout contentLayout,
      @NonNull TextView headerText, @NonNull TextView helpText, @NonNull TextView legalText,
      @NonNull TextView signUpWithAtmText) {
    this.rootView = rootView;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.signUpButton = signUpButton;
    this.signUpGoogleImage = signUpGoogleImage;
    this.backContainer = backContainer;
    this.backImage = backImage;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneNumberInput = phoneNumberInput;
    this.referralCodeInput = referralCodeInput;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.helpText = helpText;
    this.legalText = legalText;
    this.signUpWithAtmText = signUpWithAtmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root the caller has already inflated and binds the children beneath it; nothing in
   * this class inflates the layout.
   */
  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_google;
      ImageView signUpGoogleImage = ViewBindings.findChildViewById(rootView, id);
      if (signUpGoogleImage == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.input_email;
      EmailInputViewV2 emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_password;
      PasswordInputViewV2 passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      PhoneNumberInputViewV2 phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.input_referral_code;
      ReferralCodeInputView referralCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeInput == null) {
        break missingId;
      }

      // The root itself becomes contentLayout. A root that is not a LinearLayout throws
      // ClassCastException here, after ten successful lookups and before the four text views are
      // looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.textView7;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_legal;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_with_atm;
      TextView signUpWithAtmText = ViewBindings.findChildViewById(rootView, id);
      if (signUpWithAtmText == null) {
        break missingId;
      }

      // Casting rootView again is sound because the same cast for contentLayout already succeeded.
      return new SignUpBinding((LinearLayout) rootView, bar2, bar3, signUpButton, signUpGoogleImage,
          backContainer, backImage, emailInput, passwordInput, phoneNumberInput, referralCodeInput,
          contentLayout, headerText, helpText, legalText, signUpWithAtmText);
    }
    // id holds the ID that failed. For example, if tv_help is absent but textView7 is present, the
    // message names tv_help, because the textView7 check passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
