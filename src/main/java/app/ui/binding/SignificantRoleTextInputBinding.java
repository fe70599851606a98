/*
 * Holds typed references to the eight required views of layout view_significant_role_text_input.
 * inflate attaches the layout's views directly to the supplied parent and then binds that parent,
 * which becomes the root returned by getRoot. bind resolves every view by id beneath the root in
 * field order. The binding is built only when all lookups succeed; otherwise a
 * NullPointerException names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class SignificantRoleTextInputBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View bar;

  @NonNull
  public final EditText responseInput;

  @NonNull
  public final FrameLayout flCancelEdit;

  @NonNull
  public final ImageView ivCancelEdit;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llEditableInlineItem;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  private SignificantRoleTextInputBinding(@NonNull View rootView, @NonNull View bar,
      @NonNull EditText responseInput, @NonNull FrameLayout flCancelEdit,
      @NonNull ImageView ivCancelEdit, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llEditableInlineItem, @NonNull LinearLayout llError,
      @NonNull TextView tvError) {
    this.root = rootView;
    this.bar = bar;
    this.responseInput = responseInput;
    this.flCancelEdit = flCancelEdit;
    this.ivCancelEdit = ivCancelEdit;
    this.ivWarning = ivWarning;
    this.llEditableInlineItem = llEditableInlineItem;
    this.llError = llError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * parent is required because the two-argument inflate attaches the inflated views to it. The
   * parent, not a new view, is then searched and kept as root. The explicit check reports a null
   * parent with message "parent".
   */
  @NonNull
  public static SignificantRoleTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_significant_role_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SignificantRoleTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      // bar is kept as a plain View, so any view type under this id is accepted. The typed lookups
      // below cast, and they fail with ClassCastException if the view under an id has another
      // type.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // responseInput is bound from id et_response_input. The field name drops the et_ prefix, so
      // the two must be kept in step by hand.
      id = R.id.et_response_input;
      EditText responseInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (responseInput == null) {
        break missingId;
      }

      id = R.id.fl_cancel_edit;
      FrameLayout flCancelEdit = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCancelEdit == null) {
        break missingId;
      }

      id = R.id.iv_cancel_edit;
      ImageView ivCancelEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancelEdit == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_editable_inline_item;
      LinearLayout llEditableInlineItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditableInlineItem == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new SignificantRoleTextInputBinding(rootView, bar, responseInput, flCancelEdit,
          ivCancelEdit, ivWarning, llEditableInlineItem, llError, tvError);
    }
    // With every id present except tv_error, the seven lookups above succeed and id still holds
    // R.id.tv_error when the block is left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
