/*
 * Holds a question's free-text EditText and its error TextView. inflate places the layout's views
 * inside the given parent and then binds from that parent, which becomes the root. bind reports
 * the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionTextInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textInputError;

  private QuestionTextInputBinding(@NonNull View rootView, @NonNull EditText textInput,
      @NonNull TextView textInputError) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.textInputError = textInputError;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull carries no runtime check, so a null parent is caught here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the return value is dropped because the lookups start
    // from parent.
    inflater.inflate(R.layout.view_question_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionTextInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_text_input;
      EditText textInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_text_input_error;
      TextView textInputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInputError == null) {
        break missingId;
      }

      return new QuestionTextInputBinding(rootView, textInput, textInputError);
    }
    // Only reached after a break. The message carries the resource name of whichever of
    // et_text_input or tv_text_input_error was looked up last, which is always the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
