/*
 * Wraps the inflated fragment_invest_kyc_congrats tree, with a FrameLayout root, a Lottie
 * animation and two text views. Both inflate overloads end in bind, which looks up each child by
 * ID and either builds the binding or throws, naming the first ID it could not find.
 */
package com.atm.atm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.atm.atm.prod.R;

/**
 * Binding for fragment_invest_kyc_congrats.
 */
public final class FragmentInvestKycCongratsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private FragmentInvestKycCongratsBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestKycCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, so the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestKycCongratsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand returns the layout's own
    // root, not the parent. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invest_kyc_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestKycCongratsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the first absent view, and later IDs are never looked up.
    missingId: {
      id = R.id.animation_view;
      // The generic lookup needs no written cast, but a view of another type still throws
      // ClassCastException at this assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed.
      return new FragmentInvestKycCongratsBinding((FrameLayout) rootView, animationView, titleText, subtitleText);
    }
    // Reached only through a break. An ID with no resource name throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
