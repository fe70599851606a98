/*
 * Binds the ten views of the gender picker input layout to typed fields for direct access. inflate
 * adds the layout's children into a required parent and binds that parent, so getRoot returns the
 * caller's own container. bind searches for each view by ID in a fixed order, from the bar through
 * the header text, and throws on the first one it cannot find, naming its resource. A binding is
 * built only when every lookup succeeds, so none of its final fields is ever null.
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
import androidx.annotation.Nullable;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenderPickerInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final EditText responseInput;

  @NonNull
  public final FrameLayout cancelEditLayout;

  @NonNull
  public final ImageView cancelEditIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout editableInlineLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView headerText;

  private GenderPickerInputBinding(@NonNull View rootView, @NonNull View barView,
      @NonNull EditText responseInput, @NonNull FrameLayout cancelEditLayout,
      @NonNull ImageView cancelEditIcon, @NonNull ImageView infoIcon,
      @NonNull ImageView warningIcon, @NonNull LinearLayout editableInlineLayout,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.barView = barView;
    this.responseInput = responseInput;
    this.cancelEditLayout = cancelEditLayout;
    this.cancelEditIcon = cancelEditIcon;
    this.infoIcon = infoIcon;
    this.warningIcon = warningIcon;
    this.editableInlineLayout = editableInlineLayout;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.headerText = headerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderPickerInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the first missing view.
    int id;
    // A missing view breaks out of this labeled block past the return, leaving id set to that
    // view's ID for the message below. For example, with bar and et_response_input present but
    // fl_cancel_edit absent, id is the fl_cancel_edit ID and the seven later lookups are skipped.
    missingId: {
      id = R.id.bar;
      // bar is kept as a plain View, so any view class with this ID is accepted; every later
      // lookup casts, and a view of the wrong class throws ClassCastException instead of the
      // missing-view error.
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.et_response_input;
      EditText responseInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (responseInput == null) {
        break missingId;
      }

      id = R.id.fl_cancel_edit;
      FrameLayout cancelEditLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelEditLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancel_edit;
      ImageView cancelEditIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.ll_editable_inline_item;
      LinearLayout editableInlineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editableInlineLayout == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new GenderPickerInputBinding(rootView, barView, responseInput, cancelEditLayout,
          cancelEditIcon, infoIcon, warningIcon, editableInlineLayout, errorLayout, errorText,
          headerText);
    }
    // Only the single ID that failed is reported; views after it were never looked up, so more
    // than one may actually be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GenderPickerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required because the layout's children are merged into it and parent itself
    // becomes the binding root passed to bind.
    if (parent == null) {throw new NullPointerException("parent");}
    // Passing a non-null root to the two-argument inflate attaches the inflated children to parent
    // at once.
    inflater.inflate(R.layout.view_gender_picker_input, parent);
    return bind(parent);
  }
}
