/*
 * Binds the activity_registration layout, whose root is a SwipeRefreshLayout, to typed fields for
 * five required child views plus the root. Both inflate overloads inflate the layout without
 * attaching it, add it to a parent only on request, and pass the inflated root to bind. bind looks
 * up the children in a fixed order and stops at the first missing one. Only that first missing id
 * is named in the error, so when several are absent, restoring one can reveal the next.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * The root is a SwipeRefreshLayout and is exposed twice: through getRoot() and as the public
 * srlBaseListLoader. Both are the same object.
 */
public final class RegistrationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout bubblesFrame;

  @NonNull
  public final ImageView ivDarkOverlay;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout llRegistrationBubbles;

  private RegistrationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout bubblesFrame,
      @NonNull ImageView ivDarkOverlay, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout llRegistrationBubbles,
      @NonNull SwipeRefreshLayout srlBaseListLoader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.bubblesFrame = bubblesFrame;
    this.ivDarkOverlay = ivDarkOverlay;
    this.mainLayout = mainLayout;
    this.llRegistrationBubbles = llRegistrationBubbles;
    this.srlBaseListLoader = srlBaseListLoader;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later keeps addView under this method's control and still
    // lets a non-null parent supply the root's layout params. Setting attachToParent to true
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fl_bubbles;
      FrameLayout bubblesFrame = ViewBindings.findChildViewById(rootView, id);
      if (bubblesFrame == null) {
        break missingId;
      }

      id = R.id.iv_dark_overlay;
      ImageView ivDarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkOverlay == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ll_registration_bubbles;
      LinearLayout llRegistrationBubbles = ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationBubbles == null) {
        break missingId;
      }

      // The loader field comes from the root by cast, not by id lookup, so it needs no id and
      // cannot take the missing-id path. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here instead.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      return new RegistrationBinding((SwipeRefreshLayout) rootView, contentFrame, bubblesFrame,
          ivDarkOverlay, mainLayout, llRegistrationBubbles, srlBaseListLoader);
    }
    // id still holds the id of the failed lookup. For example, if fl_bubbles is absent, id was set
    // to R.id.fl_bubbles just before the null result, and getResourceName turns it into the
    // qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
