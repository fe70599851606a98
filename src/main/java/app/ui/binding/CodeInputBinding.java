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

/**
 * Binds the code entry view: six background cells, six text cells, one EditText and the error row.
 * All sixteen children are required. backgroundN and inputTextN are paired only by their
 * numbering.
 */
public final class CodeInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background1;

  @NonNull
  public final View background2;

  @NonNull
  public final View background3;

  @NonNull
  public final View background4;

  @NonNull
  public final View background5;

  @NonNull
  public final View background6;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView inputText1;

  @NonNull
  public final TextView inputText2;

  @NonNull
  public final TextView inputText3;

  @NonNull
  public final TextView inputText4;

  @NonNull
  public final TextView inputText5;

  @NonNull
  public final TextView inputText6;

  private CodeInputBinding(@NonNull View rootView, @NonNull View background1,
      @NonNull View background2, @NonNull View background3, @NonNull View background4,
      @NonNull View background5, @NonNull View background6, @NonNull EditText codeEditText,
      @NonNull ImageView warningIcon, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorText, @NonNull TextView inputText1, @NonNull TextView inputText2,
      @NonNull TextView inputText3, @NonNull TextView inputText4, @NonNull TextView inputText5,
      @NonNull TextView inputText6) {
    this.rootView = rootView;
    this.background1 = background1;
    this.background2 = background2;
    this.background3 = background3;
    this.background4 = background4;
    this.background5 = background5;
    this.background6 = background6;
    this.codeEditText = codeEditText;
    this.warningIcon = warningIcon;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.inputText1 = inputText1;
    this.inputText2 = inputText2;
    this.inputText3 = inputText3;
    this.inputText4 = inputText4;
    this.inputText5 = inputText5;
    this.inputText6 = inputText6;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the binding root, so it is checked before anything is inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, and bind then searches parent
    // for them.
    inflater.inflate(R.layout.view_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CodeInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups run in this order: bg_1 to bg_6, the EditText, the error row, then tv_input_1 to
    // tv_input_6. If only tv_input_3 is absent, twelve lookups succeed and the thirteenth ends
    // binding.
    missingId: {
      id = R.id.bg_1;
      // The backgrounds are kept as plain View, so no cast is made and any view type under these
      // ids is accepted.
      View background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      View background3 = ViewBindings.findChildViewById(rootView, id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.bg_4;
      View background4 = ViewBindings.findChildViewById(rootView, id);
      if (background4 == null) {
        break missingId;
      }

      id = R.id.bg_5;
      View background5 = ViewBindings.findChildViewById(rootView, id);
      if (background5 == null) {
        break missingId;
      }

      id = R.id.bg_6;
      View background6 = ViewBindings.findChildViewById(rootView, id);
      if (background6 == null) {
        break missingId;
      }

      id = R.id.et_code_input;
      EditText codeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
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

      id = R.id.tv_input_1;
      TextView inputText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText1 == null) {
        break missingId;
      }

      id = R.id.tv_input_2;
      TextView inputText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText2 == null) {
        break missingId;
      }

      id = R.id.tv_input_3;
      TextView inputText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText3 == null) {
        break missingId;
      }

      id = R.id.tv_input_4;
      TextView inputText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText4 == null) {
        break missingId;
      }

      id = R.id.tv_input_5;
      TextView inputText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText5 == null) {
        break missingId;
      }

      id = R.id.tv_input_6;
      TextView inputText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputText6 == null) {
        break missingId;
      }

      return new CodeInputBinding(rootView, background1, background2, background3, background4,
          background5, background6, codeEditText, warningIcon, errorLayout, errorText, inputText1,
          inputText2, inputText3, inputText4, inputText5, inputText6);
    }
    // getResourceName yields a name of the form package:id/entry. In the example above, the
    // message would end with id/tv_input_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
