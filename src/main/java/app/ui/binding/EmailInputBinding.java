/*
 * Wraps the view_email_input layout in typed references: inflate adds the layout's views directly
 * into a required parent, and bind then resolves seven child views by id under that parent. bind
 * fails with the first id it cannot find. Once built, the object only hands out the views it
 * captured, so callers reach the email field, the progress and warning icons, the error row and
 * the texts through its public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atm.atm.prod.R;

public final class EmailInputBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view searched by bind; after inflate this is the caller's parent rather than a view
   * created from the layout, so getRoot returns that parent.
   */
  private final View rootView;

  public final EditText emailEditText;

  public final ImageView verificationProgressIndicator;

  public final ImageView warningIcon;

  public final LinearLayout errorLayout;

  public final TextView emailErrorText;

  public final TextView emailHeaderText;

  public final TextView resendVerificationText;

  private EmailInputBinding(View rootView, EditText emailEditText,
      ImageView verificationProgressIndicator, ImageView warningIcon,
      LinearLayout errorLayout, TextView emailErrorText,
      TextView emailHeaderText, TextView resendVerificationText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.verificationProgressIndicator = verificationProgressIndicator;
    this.warningIcon = warningIcon;
    this.errorLayout = errorLayout;
    this.emailErrorText = emailErrorText;
    this.emailHeaderText = emailHeaderText;
    this.resendVerificationText = resendVerificationText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EmailInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is added straight into parent and bind searches parent, so there is no standalone
    // root to fall back on when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_email_input, parent);
    return bind(parent);
  }

  public static EmailInputBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and break out on the first null, leaving id on that missing
    // view; a view found under the id but of another type fails its cast with ClassCastException
    // instead.
    missingId: {
      id = R.id.et_email;
      EditText emailEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.iv_verification_progress_indicator;
      ImageView verificationProgressIndicator = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verificationProgressIndicator == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView warningIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout errorLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView emailErrorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.tv_email_header;
      TextView emailHeaderText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_resend_email_verification;
      TextView resendVerificationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationText == null) {
        break missingId;
      }

      return new EmailInputBinding(rootView, emailEditText, verificationProgressIndicator,
          warningIcon, errorLayout, emailErrorText, emailHeaderText, resendVerificationText);
    }
    // Example: if et_email resolves but iv_verification_progress_indicator does not, id still
    // holds the second id here and the message ends with its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
