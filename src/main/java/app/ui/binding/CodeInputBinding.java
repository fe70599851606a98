/*
 * Holds the views of a code entry layout: one EditText, six background views and six numbered
 * TextViews, plus an error row with a warning icon and text. inflate adds the layout into the
 * given parent and binds against it. bind looks up all sixteen children in a fixed order and
 * throws on the first absent id, so a returned binding always holds all sixteen. The class only
 * stores references and attaches no listeners.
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

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bg1 through bg6 are typed as plain View, so their lookups need no cast and any view type in
   * the layout under these ids fits.
   */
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

  /**
   * Nothing in this class copies text from etCodeInput into tvInput1 through tvInput6; it only
   * hands out the references.
   */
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

  private CodeInputBinding(@NonNull View rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull View bg4,
      @NonNull View bg5, @NonNull View bg6, @NonNull EditText etCodeInput,
      @NonNull ImageView warningIcon, @NonNull LinearLayout llError,
      @NonNull TextView errorText, @NonNull TextView tvInput1, @NonNull TextView tvInput2,
      @NonNull TextView tvInput3, @NonNull TextView tvInput4, @NonNull TextView tvInput5,
      @NonNull TextView tvInput6) {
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so it is rejected here before
    // the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate attaches the layout's views to parent. The returned
    // view is unused because bind searches from parent, which then serves as the root.
    inflater.inflate(R.layout.view_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CodeInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // The order is bg_1 to bg_6, then et_code_input, iv_warning, ll_error, tv_error, then
      // tv_input_1 to tv_input_6. If both bg_4 and tv_input_2 are absent, the exception names
      // bg_4, since it is checked first.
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

      // From here on each result is cast to the field's concrete type. A view with the right id
      // but a different class throws ClassCastException rather than the missing-view error.
      id = R.id.et_code_input;
      EditText etCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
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

      id = R.id.tv_error;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_input_1;
      TextView tvInput1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput1 == null) {
        break missingId;
      }

      id = R.id.tv_input_2;
      TextView tvInput2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput2 == null) {
        break missingId;
      }

      id = R.id.tv_input_3;
      TextView tvInput3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_input_4;
      TextView tvInput4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput4 == null) {
        break missingId;
      }

      id = R.id.tv_input_5;
      TextView tvInput5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput5 == null) {
        break missingId;
      }

      id = R.id.tv_input_6;
      TextView tvInput6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput6 == null) {
        break missingId;
      }

      return new CodeInputBinding(rootView, bg1, bg2, bg3, bg4,
          bg5, bg6, etCodeInput, warningIcon, llError, errorText, tvInput1,
          tvInput2, tvInput3, tvInput4, tvInput5, tvInput6);
    }
    // Only reachable through a break. id still holds the lookup that returned null, and
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
