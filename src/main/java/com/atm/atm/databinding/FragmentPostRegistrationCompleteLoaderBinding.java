/*
 * Binds a layout whose root is a MotionLayout holding two FrameLayouts, fourteen ImageViews and
 * two TextViews, giving callers typed, non-null references to each. Only bind is provided, so the
 * caller must inflate the hierarchy itself and pass in its root. bind looks up all eighteen
 * children by ID in a fixed order, casts the root to MotionLayout partway through, and builds the
 * binding only if nothing is missing. The first absent ID raises a NullPointerException that names
 * that resource.
 */
package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class FragmentPostRegistrationCompleteLoaderBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to MotionLayout; the motionLayout field refers to the
   * same object.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line10;

  @NonNull
  public final ImageView line11a;

  @NonNull
  public final ImageView line11b;

  @NonNull
  public final ImageView line12a;

  @NonNull
  public final ImageView line12b;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final ImageView line5;

  @NonNull
  public final ImageView line6;

  @NonNull
  public final ImageView line7;

  @NonNull
  public final ImageView line8;

  @NonNull
  public final ImageView line9;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so the only way to create one is through bind, which supplies every view after its
   * lookup succeeds.
   */
  private FragmentPostRegistrationCompleteLoaderBinding(@NonNull MotionLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView line1, @NonNull ImageView line10,
      @NonNull ImageView line11a, @NonNull ImageView line11b, @NonNull ImageView line12a,
      @NonNull ImageView line12b, @NonNull ImageView line2, @NonNull ImageView line3,
      @NonNull ImageView line4, @NonNull ImageView line5, @NonNull ImageView line6,
      @NonNull ImageView line7, @NonNull ImageView line8, @NonNull ImageView line9,
      @NonNull MotionLayout motionLayout, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.line1 = line1;
    this.line10 = line10;
    this.line11a = line11a;
    this.line11b = line11b;
    this.line12a = line12a;
    this.line12b = line12b;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.motionLayout = motionLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostRegistrationCompleteLoaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, if frameLayout and
      // frameLayout_2 are present but line1 is absent, id holds the line1 ID when the block exits,
      // and the other sixteen lookups are skipped.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // This ID, and the one for line3, come from a different R class than the rest, so the layout
      // has to use those exact ID resources for the lookups to match.
      id = com.appboy.R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      ImageView line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11a;
      ImageView line11a = ViewBindings.findChildViewById(rootView, id);
      if (line11a == null) {
        break missingId;
      }

      id = R.id.line11b;
      ImageView line11b = ViewBindings.findChildViewById(rootView, id);
      if (line11b == null) {
        break missingId;
      }

      id = R.id.line12a;
      ImageView line12a = ViewBindings.findChildViewById(rootView, id);
      if (line12a == null) {
        break missingId;
      }

      id = R.id.line12b;
      ImageView line12b = ViewBindings.findChildViewById(rootView, id);
      if (line12b == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.appboy.R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      ImageView line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      ImageView line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      ImageView line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      ImageView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      ImageView line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // The root cast comes after the fourteen ImageView lookups, so a hierarchy missing one of
      // those views reports the missing ID even if its root is not a MotionLayout. A
      // non-MotionLayout root with all its children present throws ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // With the root cast in between, tv_1 and tv_2 are checked last, so they are named only when
      // every earlier view was found.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // rootView and motionLayout end up as the same object, one returned by getRoot and the other
      // exposed as a field.
      return new FragmentPostRegistrationCompleteLoaderBinding((MotionLayout) rootView, frameLayout, frameLayout2, line1,
          line10, line11a, line11b, line12a, line12b, line2, line3, line4, line5, line6, line7,
          line8, line9, motionLayout, tv1, tv2);
    }
    // getResourceName turns the ID into its full package:id/entry name, which also shows which R
    // class the missing line1 or line3 ID came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
