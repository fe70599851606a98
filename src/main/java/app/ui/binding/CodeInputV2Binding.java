/*
 * Holds typed references to the children of the view_code_input_v2 layout: one EditText, six
 * numbered background views, six numbered text views, and an error row with an icon and a text.
 * inflate attaches that layout to a caller-supplied parent and hands the parent itself to bind.
 * bind resolves all fifteen child IDs under that parent and builds the holder through the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the views it was
 * built with.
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

public final class CodeInputV2Binding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent container, because the
   * layout is attached into the parent and the parent is what gets bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  @NonNull
  public final View bg5;

  @NonNull
  public final View bg6;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView tvInput1;

  @NonNull
  public final TextView tvInput2;

  @NonNull
  public final TextView tvInput3;

  @NonNull
  public final TextView tvInput4;

  @NonNull
  public final TextView tvInput5;

  @NonNull
  public final TextView tvInput6;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CodeInputV2Binding(@NonNull View rootView, @NonNull View bg1, @NonNull View bg2,
      @NonNull View bg3, @NonNull View bg4, @NonNull View bg5, @NonNull View bg6,
      @NonNull EditText etCodeInput, @NonNull ImageView warningIcon,
      @NonNull LinearLayout llError, @NonNull TextView errorText, @NonNull TextView tvInput1,
      @NonNull TextView tvInput2, @NonNull TextView tvInput3, @NonNull TextView tvInput4,
      @NonNull TextView tvInput5, @NonNull TextView tvInput6) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bg6 = bg6;
    this.etCodeInput = etCodeInput;
    this.warningIcon = warningIcon;
    this.llError = llError;
    this.errorText = errorText;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvInput3 = tvInput3;
    this.tvInput4 = tvInput4;
    this.tvInput5 = tvInput5;
    this.tvInput6 = tvInput6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout is attached into it and it becomes the binding's
    // root. A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not
    // needed; bind then searches under parent.
    inflater.inflate(R.layout.view_code_input_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static CodeInputV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // ID that was not found.
    missingId: {
      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg_4;
      View bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg_5;
      View bg5 = ViewBindings.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bg_6;
      View bg6 = ViewBindings.findChildViewById(rootView, id);
      if (bg6 == null) {
        break missingId;
      }

      // The lookup helper is generic, so the declared type is enforced by the assignment. If the
      // view under this ID is of another class, a ClassCastException is thrown instead of the
      // missing-ID message.
      id = R.id.et_code_input;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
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

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_input_1;
      TextView tvInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput1 == null) {
        break missingId;
      }

      id = R.id.tv_input_2;
      TextView tvInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput2 == null) {
        break missingId;
      }

      id = R.id.tv_input_3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_input_4;
      TextView tvInput4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput4 == null) {
        break missingId;
      }

      id = R.id.tv_input_5;
      TextView tvInput5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput5 == null) {
        break missingId;
      }

      id = R.id.tv_input_6;
      TextView tvInput6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The arguments are positional and follow
      // the field order, so adding or reordering a field means changing this call and the
      // constructor together.
      return new CodeInputV2Binding(rootView, bg1, bg2, bg3, bg4, bg5, bg6, etCodeInput, warningIcon,
          llError, errorText, tvInput1, tvInput2, tvInput3, tvInput4, tvInput5,
          tvInput6);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its qualified
    // package:type/entry form, so a missing et_code_input is reported by that full name rather
    // than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
