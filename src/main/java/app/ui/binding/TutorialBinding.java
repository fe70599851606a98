/*
 * Wraps the activity_tutorial layout, whose root FrameLayout is the only view bound; it is exposed
 * both as getRoot and as contentFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atm.atm.prod.R;

public final class TutorialBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentFrame;

  private TutorialBinding(FrameLayout view, FrameLayout contentFrame) {
    this.rootView = view;
    this.contentFrame = contentFrame;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, hence the explicit null check. The cast below then
    // requires the root to be a FrameLayout, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentFrame = (FrameLayout) rootView;
    return new TutorialBinding(contentFrame, contentFrame);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }
}
