/*
 * Holds the views of a checkbox row: the checkbox, a label, a question icon inside a frame, and an
 * error area with a warning icon and text. inflate adds the layout's views into a caller-supplied
 * parent and binds against that parent, so the parent becomes the root. bind on its own can wrap
 * an existing tree. Seven lookups run in a fixed order, and the first absent id aborts with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkboxInput;

  @NonNull
  public final FrameLayout questionLayout;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvBoxText;

  @NonNull
  public final TextView checkboxErrorText;

  private CheckboxInputBinding(@NonNull View rootView, @NonNull CheckBox checkboxInput,
      @NonNull FrameLayout questionLayout, @NonNull ImageView questionImage,
      @NonNull ImageView warningIcon, @NonNull LinearLayout llError,
      @NonNull TextView tvBoxText, @NonNull TextView checkboxErrorText) {
    this.rootView = rootView;
    this.checkboxInput = checkboxInput;
    this.questionLayout = questionLayout;
    this.questionImage = questionImage;
    this.warningIcon = warningIcon;
    this.llError = llError;
    this.tvBoxText = tvBoxText;
    this.checkboxErrorText = checkboxErrorText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent passed by a caller is rejected here
    // with a named exception before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. Its
    // return value is ignored because bind searches from parent.
    inflater.inflate(R.layout.view_checkbox_input, parent);
    // Because binding starts at parent, getRoot returns parent, and every id below must be
    // reachable somewhere under it.
    return bind(parent);
  }

  @NonNull
  public static CheckboxInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order of the fields. When several ids are absent, only the first is
      // reported: checkbox_input ahead of fl_question, which is ahead of imageView14, and so on.
      id = R.id.checkbox_input;
      CheckBox checkboxInput = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxInput == null) {
        break missingId;
      }

      id = R.id.fl_question;
      FrameLayout questionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView questionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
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

      id = R.id.tv_box_text;
      TextView tvBoxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoxText == null) {
        break missingId;
      }

      id = R.id.tv_checkbox_error;
      TextView checkboxErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxErrorText == null) {
        break missingId;
      }

      return new CheckboxInputBinding(rootView, checkboxInput, questionLayout, questionImage,
          warningIcon, llError, tvBoxText, checkboxErrorText);
    }
    // Only reached after a break. For example, if checkbox_input through iv_warning are found but
    // ll_error is absent, id is R.id.ll_error and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
