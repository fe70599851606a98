/*
 * Gives typed access to the action_button layout, a FrameLayout root holding a Button. inflate
 * builds the view tree and passes its root to bind. bind finds the button, checks that it exists
 * and wraps both views in an immutable binding. getRoot returns that root so the caller can attach
 * or show it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bCta;

  @NonNull
  public final FrameLayout buttonContainer;

  private ActionButtonBinding(@NonNull FrameLayout rootView, @NonNull Button bCta,
      @NonNull FrameLayout buttonContainer) {
    this.rootView = rootView;
    this.bCta = bCta;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view, so bind always gets the layout root rather than parent. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button bCta = ViewBindings.findChildViewById(rootView, id);
      if (bCta == null) {
        break missingId;
      }

      // The container is the root itself. The cast runs after the button lookup, so a missing
      // button is reported before a wrong root type could throw ClassCastException.
      FrameLayout buttonContainer = (FrameLayout) rootView;

      return new ActionButtonBinding((FrameLayout) rootView, bCta, buttonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
