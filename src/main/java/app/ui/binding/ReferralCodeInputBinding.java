/*
 * Holds the children of view_referral_code_input: the code EditText, a verification progress icon,
 * a warning icon, an error row with its text, and a header text. inflate attaches the layout into
 * a required parent and binds that parent. bind resolves the six IDs in a fixed order and throws
 * with the qualified name of the first missing one, so a binding that is returned always has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class ReferralCodeInputBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent container, because the layout is attached into it
   * and the parent is what gets bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final ImageView verificationProgressIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout llError;

  /**
   * Bound to the ID tv_email_error in this layout; the field name comes from that ID.
   */
  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView referralCodeHeader;

  private ReferralCodeInputBinding(@NonNull View rootView, @NonNull EditText etReferralCode,
      @NonNull ImageView verificationProgressIcon, @NonNull ImageView warningIcon,
      @NonNull LinearLayout llError, @NonNull TextView emailErrorText,
      @NonNull TextView referralCodeHeader) {
    this.rootView = rootView;
    this.etReferralCode = etReferralCode;
    this.verificationProgressIcon = verificationProgressIcon;
    this.warningIcon = warningIcon;
    this.llError = llError;
    this.emailErrorText = emailErrorText;
    this.referralCodeHeader = referralCodeHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected because the parent becomes the binding's root and the search scope for bind, so the
    // failure happens here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and bind searches parent, so the return value is not
    // used.
    inflater.inflate(R.layout.view_referral_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ReferralCodeInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.et_referral_code;
      EditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.iv_verification_progress_indicator;
      ImageView verificationProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationProgressIcon == null) {
        break missingId;
      }

      // iv_warning and ll_error are the same ID names used in view_code_input_v2. Each lookup
      // searches only under rootView, so binding each layout to its own root keeps the two apart.
      id = R.id.iv_warning;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.tv_referral_code_header;
      TextView referralCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeHeader == null) {
        break missingId;
      }

      return new ReferralCodeInputBinding(rootView, etReferralCode, verificationProgressIcon,
          warningIcon, llError, emailErrorText, referralCodeHeader);
    }
    // Reached only through a break. At that point id still holds the last ID tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
