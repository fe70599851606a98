/*
 * Gives typed access to the input question views, which are inflated directly into a
 * caller-supplied parent. inflate adds the layout's children to parent and then calls bind on
 * parent itself, so getRoot returns that parent. bind throws a NullPointerException naming the
 * first of its three required children it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.ImagePagerView;
import com.atm.atm.prod.R;

public final class InputQuestionBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout flInputContainer;

  @NonNull
  public final ImagePagerView questionImages;

  @NonNull
  public final TextView tvInputQuestionText;

  private InputQuestionBinding(@NonNull View root, @NonNull FrameLayout flInputContainer,
      @NonNull ImagePagerView questionImages, @NonNull TextView tvInputQuestionText) {
    this.root = root;
    this.flInputContainer = flInputContainer;
    this.questionImages = questionImages;
    this.tvInputQuestionText = tvInputQuestionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InputQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a violated @NonNull into an immediate NullPointerException labelled
    // parent, before inflate would use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent and returns parent rather than
    // the inflated view, which is why bind is handed parent.
    inflater.inflate(R.layout.view_input_question, parent);
    return bind(parent);
  }

  @NonNull
  public static InputQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_input_container;
      FrameLayout flInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInputContainer == null) {
        break missingId;
      }

      id = R.id.ipv_input_question_images;
      ImagePagerView questionImages = ViewBindings.findChildViewById(rootView, id);
      if (questionImages == null) {
        break missingId;
      }

      id = R.id.tv_input_question_text;
      TextView tvInputQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputQuestionText == null) {
        break missingId;
      }

      return new InputQuestionBinding(rootView, flInputContainer, questionImages, tvInputQuestionText);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    // Nothing here casts the root, so any View type is accepted as root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
