/*
 * Holds a phone verification item: a CodeInputView, a verify button, and texts for a blurb, the
 * phone number, resend, a new-number prompt and changing email, all under a LinearLayout root.
 * inflate creates a standalone root, optionally adds it to the parent, and binds against that root
 * rather than the parent. bind performs seven lookups in order and throws on the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atm.atm.features.registration.views.CodeInputView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifyPhoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The root itself (id root_layout in the layout). */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CodeInputView codeInput;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView changeEmailText;

  @NonNull
  public final TextView verifyBlurbText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView verifyNewNumberText;

  private VerifyPhoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull CodeInputView codeInput, @NonNull Button verifyButton,
      @NonNull TextView changeEmailText, @NonNull TextView verifyBlurbText,
      @NonNull TextView phoneNumberText, @NonNull TextView resendText,
      @NonNull TextView verifyNewNumberText) {
    this.rootView = rootView;
    // rootLayout and rootView refer to one object, so anything done through rootLayout also
    // affects the view returned by getRoot.
    this.rootLayout = rootView;
    this.codeInput = codeInput;
    this.verifyButton = verifyButton;
    this.changeEmailText = changeEmailText;
    this.verifyBlurbText = verifyBlurbText;
    this.phoneNumberText = phoneNumberText;
    this.resendText = resendText;
    this.verifyNewNumberText = verifyNewNumberText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving attachment to the next step. When attachToParent is false, parent may
    // be null.
    View root = inflater.inflate(R.layout.item_data_vault_verify_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding against the inflated root rather than parent keeps the lookups inside this item,
    // even when parent holds other children with the same ids.
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // The order is civ_input, data_vault_verify_phone_cta, then the five texts. If both
      // civ_input and tv_resend are absent, civ_input is the one reported.
      id = R.id.civ_input;
      CodeInputView codeInput = (CodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.data_vault_verify_phone_cta;
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      TextView changeEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeEmailText == null) {
        break missingId;
      }

      id = R.id.tv_data_vault_verify_phone_blurb;
      TextView verifyBlurbText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyBlurbText == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView resendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tv_verify_new_number;
      TextView verifyNewNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyNewNumberText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children are found, so a wrong root type
      // surfaces as ClassCastException only for a tree that has every child.
      return new VerifyPhoneItemBinding((LinearLayout) rootView, codeInput, verifyButton,
          changeEmailText, verifyBlurbText, phoneNumberText, resendText, verifyNewNumberText);
    }
    // Reached only through a break. id still names the first lookup that returned null, and its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
