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

/**
 * Binding for view_input_phone_number. Its children are inflated into a parent owned by the
 * caller, and that parent is the root returned by getRoot.
 */
public final class InputPhoneNumberBinding implements ViewBinding {
  private final View rootView;

  public final EditText phoneNumberInput;

  public final ImageView verificationIndicator;

  public final ImageView warningIcon;

  public final LinearLayout errorContainer;

  public final TextView errorText;

  public final TextView headerText;

  private InputPhoneNumberBinding(View view, EditText phoneNumberInput,
      ImageView verificationIndicator, ImageView warningIcon, LinearLayout errorContainer,
      TextView errorText, TextView headerText) {
    this.rootView = view;
    this.phoneNumberInput = phoneNumberInput;
    this.verificationIndicator = verificationIndicator;
    this.warningIcon = warningIcon;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.headerText = headerText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same rule as the other bindings: the first missing id in this order is thrown. Lookups search
   * every descendant of rootView, so if the parent also holds other views with ids such as
   * iv_warning or ll_error, the first match found is bound.
   */
  @NonNull
  public static InputPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, R.id.et_phone_number);
      if (phoneNumberInput == null) {
        id = R.id.et_phone_number;
        break missingId;
      }

      ImageView verificationIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_verification_progress_indicator);
      if (verificationIndicator == null) {
        id = R.id.iv_verification_progress_indicator;
        break missingId;
      }

      ImageView warningIcon = ViewBindings.findChildViewById(rootView, R.id.iv_warning);
      if (warningIcon == null) {
        id = R.id.iv_warning;
        break missingId;
      }

      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, R.id.ll_error);
      if (errorContainer == null) {
        id = R.id.ll_error;
        break missingId;
      }

      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number_error);
      if (errorText == null) {
        id = R.id.tv_phone_number_error;
        break missingId;
      }

      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number_header);
      if (headerText == null) {
        id = R.id.tv_phone_number_header;
        break missingId;
      }

      return new InputPhoneNumberBinding(rootView, phoneNumberInput, verificationIndicator, warningIcon, errorContainer, errorText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the children to parent immediately, which is
    // why binding parent afterwards finds them.
    inflater.inflate(R.layout.view_input_phone_number, parent);
    return bind(parent);
  }
}
