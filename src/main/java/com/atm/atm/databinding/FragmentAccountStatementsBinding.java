package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;

import com.atm.atm.prod.R;

/**
 * Binding whose root must be a SwipeRefreshLayout, exposed again as srlBaseListLoader.
 */
public final class FragmentAccountStatementsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DelegatedRecyclerView drvAccountStatements;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout llAccountStatements;

  @NonNull
  public final NestedScrollView nsvAccountStatements;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView tvStatementsHeader;

  private FragmentAccountStatementsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DelegatedRecyclerView drvAccountStatements, @NonNull FrameLayout flBack,
      @NonNull ImageView imageView18, @NonNull LinearLayout llAccountStatements,
      @NonNull NestedScrollView nsvAccountStatements, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull TextView tvStatementsHeader) {
    this.rootView = rootView;
    this.drvAccountStatements = drvAccountStatements;
    this.flBack = flBack;
    this.imageView18 = imageView18;
    this.llAccountStatements = llAccountStatements;
    this.nsvAccountStatements = nsvAccountStatements;
    this.srlBaseListLoader = srlBaseListLoader;
    this.tvStatementsHeader = tvStatementsHeader;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in the order below. Only the first one not found is named in the
   * NullPointerException.
   */
  @NonNull
  public static FragmentAccountStatementsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drv_account_statements;
      // The view must be a DelegatedRecyclerView or a subclass of it, otherwise the cast throws
      // ClassCastException.
      DelegatedRecyclerView drvAccountStatements = (DelegatedRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drvAccountStatements == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ll_account_statements;
      LinearLayout llAccountStatements = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAccountStatements == null) {
        break missingId;
      }

      id = R.id.nsv_account_statements;
      NestedScrollView nsvAccountStatements = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nsvAccountStatements == null) {
        break missingId;
      }

      // srlBaseListLoader is the root itself and is never looked up. A root of another type throws
      // ClassCastException here, and only if the five ids above were found.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      id = R.id.tv_statements_header;
      TextView tvStatementsHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStatementsHeader == null) {
        break missingId;
      }

      // rootView and srlBaseListLoader are the same object.
      return new FragmentAccountStatementsBinding((SwipeRefreshLayout) rootView, drvAccountStatements, flBack,
          imageView18, llAccountStatements, nsvAccountStatements, srlBaseListLoader, tvStatementsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
