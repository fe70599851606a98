/*
 * Binds the views of the email input layout to typed fields so callers can reach them without
 * repeated lookups. inflate adds the layout's children straight into a required parent and then
 * binds that parent, so the parent becomes the binding root. bind looks up six child views by ID
 * in a fixed order and stops at the first one absent, throwing with that view's resource name. The
 * fields are final and set only in the private constructor, so a binding exists only once all six
 * views have been found.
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

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailInputBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView verificationProgressIndicator;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView emailHeaderText;

  private EmailInputBinding2(@NonNull View rootView, @NonNull EditText etEmail,
      @NonNull ImageView verificationProgressIndicator, @NonNull ImageView warningIcon,
      @NonNull LinearLayout llError, @NonNull TextView emailErrorText,
      @NonNull TextView emailHeaderText) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.verificationProgressIndicator = verificationProgressIndicator;
    this.warningIcon = warningIcon;
    this.llError = llError;
    this.emailErrorText = emailErrorText;
    this.emailHeaderText = emailHeaderText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInputBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, with id still holding the ID just missed. For example, if et_email is found but
    // iv_verification_progress_indicator is not, control leaves at the second check with id set to
    // the indicator's ID, and the four later lookups never run.
    missingId: {
      id = R.id.et_email;
      // findChildViewById yields null when no view under rootView has the ID; a view of another
      // class fails this cast with ClassCastException rather than the missing-view error.
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_verification_progress_indicator;
      ImageView verificationProgressIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verificationProgressIndicator == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView emailErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.tv_email_header;
      TextView emailHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailHeaderText == null) {
        break missingId;
      }

      return new EmailInputBinding2(rootView, etEmail, verificationProgressIndicator, warningIcon,
          llError, emailErrorText, emailHeaderText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmailInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout's children are added directly to parent and no separate root is returned, so
    // there is nothing to bind without a parent.
    if (parent == null) {throw new NullPointerException("parent");}
    // With a non-null root, the two-argument inflate attaches the inflated views to that root
    // immediately.
    inflater.inflate(R.layout.view_email_input_v2, parent);
    return bind(parent);
  }
}
