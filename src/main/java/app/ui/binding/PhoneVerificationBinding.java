/*
 * Gives typed access to a phone verification screen whose root is a SwipeRefreshLayout. It holds a
 * code input view, a confirm button, a close control and three text views. There is only bind, so
 * the caller must supply an already inflated root. bind looks up the children by id and throws a
 * NullPointerException naming the first one absent. Partway through, it casts the root itself, so
 * the root is exposed both through getRoot and through the refreshLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.CodeInputView;
import com.atm.atm.prod.R;

public final class PhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnEditItemConfirm;

  @NonNull
  public final ConstraintLayout clPhoneVerificationContent;

  @NonNull
  public final CodeInputView codeInputView;

  @NonNull
  public final FrameLayout flPhoneVerificationClose;

  @NonNull
  public final ImageView ivPhoneVerificationClose;

  /**
   * Same object as rootView. It comes from casting the root, since the root is not among the
   * children searched by findChildViewById.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerifyNewNumber;

  private PhoneVerificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnEditItemConfirm,
      @NonNull ConstraintLayout clPhoneVerificationContent, @NonNull CodeInputView codeInputView,
      @NonNull FrameLayout flPhoneVerificationClose,
      @NonNull ImageView ivPhoneVerificationClose, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvResend,
      @NonNull TextView tvVerifyNewNumber) {
    this.rootView = rootView;
    this.btnEditItemConfirm = btnEditItemConfirm;
    this.clPhoneVerificationContent = clPhoneVerificationContent;
    this.codeInputView = codeInputView;
    this.flPhoneVerificationClose = flPhoneVerificationClose;
    this.ivPhoneVerificationClose = ivPhoneVerificationClose;
    this.refreshLayout = refreshLayout;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvVerifyNewNumber = tvVerifyNewNumber;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Several ids differ from the field names. For example, btnEditItemConfirm comes from
   * btn_account_settings_edit_item_confirm, so renaming an id in the layout requires the matching
   * change here.
   */
  @NonNull
  public static PhoneVerificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // The same id is looked up by FragmentAccountSettingsEditItemBinding for its own
      // btnEditItemConfirm field.
      id = R.id.btn_account_settings_edit_item_confirm;
      Button btnEditItemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItemConfirm == null) {
        break missingId;
      }

      id = R.id.cl_account_settings_phone_verification_content_container;
      ConstraintLayout clPhoneVerificationContent = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneVerificationContent == null) {
        break missingId;
      }

      // CodeInputView is an app view class. findChildViewById returns it without a type check
      // here, so a view of another class with this id would fail at this assignment.
      id = R.id.code_input_view;
      CodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.fl_account_settings_phone_verification_close;
      FrameLayout flPhoneVerificationClose = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationClose == null) {
        break missingId;
      }

      id = R.id.iv_account_settings_phone_verification__close;
      ImageView ivPhoneVerificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVerificationClose == null) {
        break missingId;
      }

      // The cast sits between lookups, so its place fixes which error wins. If the close icon is
      // missing, the NullPointerException comes first. If those five lookups pass but the root is
      // not a SwipeRefreshLayout, a ClassCastException is thrown before the text views are
      // checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_verify_new_number;
      TextView tvVerifyNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNewNumber == null) {
        break missingId;
      }

      return new PhoneVerificationBinding((SwipeRefreshLayout) rootView, btnEditItemConfirm,
          clPhoneVerificationContent, codeInputView, flPhoneVerificationClose,
          ivPhoneVerificationClose, refreshLayout, tvPhoneNumber, tvResend, tvVerifyNewNumber);
    }
    // Reached only through a break, so id names the exact lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
