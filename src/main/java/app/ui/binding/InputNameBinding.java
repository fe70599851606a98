/*
 * Gives typed access to the views of the view_input_name layout: a name field with a header, a
 * cancel control, and an error row with an icon and text. inflate adds the layout into a
 * caller-supplied parent and then binds that parent, so the parent itself becomes the binding's
 * root. bind resolves nine required views in order and throws, naming the first one it cannot
 * find.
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

public final class InputNameBinding implements ViewBinding {
  /**
   * Whatever view bind received. After inflate this is the parent group, not a view from the
   * layout.
   */
  private final View rootView;

  public final View barView;

  public final EditText etName;

  public final FrameLayout flCancelEdit;

  public final ImageView cancelEditIcon;

  public final ImageView warningIcon;

  public final LinearLayout editableInlineItem;

  public final LinearLayout errorContainer;

  public final TextView errorText;

  public final TextView tvHeader;

  private InputNameBinding(View view, View barView, EditText etName,
      FrameLayout flCancelEdit, ImageView cancelEditIcon, ImageView warningIcon,
      LinearLayout editableInlineItem, LinearLayout errorContainer, TextView errorText,
      TextView tvHeader) {
    this.rootView = view;
    this.barView = barView;
    this.etName = etName;
    this.flCancelEdit = flCancelEdit;
    this.cancelEditIcon = cancelEditIcon;
    this.warningIcon = warningIcon;
    this.editableInlineItem = editableInlineItem;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.tvHeader = tvHeader;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * These lookups cover all of rootView's content, not only the views this layout added, because
   * rootView can be a parent that already holds other children.
   */
  @NonNull
  public static InputNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Labeled-block pattern: a failed lookup stores its ID and breaks to the throw below. For
      // example, a missing et_name leaves id = R.id.et_name, and fl_cancel_edit is never tried.
      View barView = ViewBindings.findChildViewById(rootView, R.id.bar);
      if (barView == null) {
        id = R.id.bar;
        break missingId;
      }

      EditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }

      FrameLayout flCancelEdit = ViewBindings.findChildViewById(rootView, R.id.fl_cancel_edit);
      if (flCancelEdit == null) {
        id = R.id.fl_cancel_edit;
        break missingId;
      }

      ImageView cancelEditIcon = ViewBindings.findChildViewById(rootView, R.id.iv_cancel_edit);
      if (cancelEditIcon == null) {
        id = R.id.iv_cancel_edit;
        break missingId;
      }

      ImageView warningIcon = ViewBindings.findChildViewById(rootView, R.id.iv_warning);
      if (warningIcon == null) {
        id = R.id.iv_warning;
        break missingId;
      }

      LinearLayout editableInlineItem = ViewBindings.findChildViewById(rootView, R.id.ll_editable_inline_item);
      if (editableInlineItem == null) {
        id = R.id.ll_editable_inline_item;
        break missingId;
      }

      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, R.id.ll_error);
      if (errorContainer == null) {
        id = R.id.ll_error;
        break missingId;
      }

      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (errorText == null) {
        id = R.id.tv_error;
        break missingId;
      }

      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);
      if (tvHeader == null) {
        id = R.id.tv_header;
        break missingId;
      }

      return new InputNameBinding(rootView, barView, etName, flCancelEdit, cancelEditIcon, warningIcon, editableInlineItem, errorContainer, errorText, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputNameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this guard throws a NullPointerException naming
    // parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no
    // attachToParent choice here. bind receives parent rather than the inflated view.
    inflater.inflate(R.layout.view_input_name, parent);
    return bind(parent);
  }
}
