/*
 * Collects typed references to the phone number input views: the edit field, header, info, warning
 * and verification icons, and the error row with its text. inflate adds the layout into the given
 * parent and binds against that parent. bind looks up seven children in a fixed order and either
 * builds the holder or throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class PhoneNumberInputBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView verificationIndicator;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final TextView tvPhoneNumberHeader;

  private PhoneNumberInputBinding(@NonNull View root, @NonNull EditText etPhoneNumber,
      @NonNull ImageView infoIcon, @NonNull ImageView verificationIndicator,
      @NonNull ImageView warningIcon, @NonNull LinearLayout llError,
      @NonNull TextView phoneNumberError, @NonNull TextView tvPhoneNumberHeader) {
    this.root = root;
    this.etPhoneNumber = etPhoneNumber;
    this.infoIcon = infoIcon;
    this.verificationIndicator = verificationIndicator;
    this.warningIcon = warningIcon;
    this.llError = llError;
    this.phoneNumberError = phoneNumberError;
    this.tvPhoneNumberHeader = tvPhoneNumberHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check turns a violated @NonNull into an immediate NullPointerException
    // labelled parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent and returns parent, so bind searches parent's
    // subtree and getRoot later returns parent, not a separate view.
    inflater.inflate(R.layout.view_input_phone_number_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberInputBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before the lookup, so on break id still holds the ID that
    // failed. For example, if the warning icon is missing, id equals R.id.iv_warning and the last
    // three lookups are skipped.
    int id;
    missingId: {
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_verification_progress_indicator;
      ImageView verificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verificationIndicator == null) {
        break missingId;
      }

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

      id = R.id.tv_phone_number_error;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_header;
      TextView tvPhoneNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberHeader == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the @NonNull fields. The root is stored as
      // the plain View passed in, without a cast.
      return new PhoneNumberInputBinding(rootView, etPhoneNumber, infoIcon, verificationIndicator,
          warningIcon, llError, phoneNumberError, tvPhoneNumberHeader);
    }
    // getResourceName converts the failed numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
