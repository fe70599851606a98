/*
 * Wraps an already inflated hierarchy whose root is a NestedScrollView and exposes its child views
 * as public final fields. The class has no inflate method, so callers pass the root to bind, which
 * looks up five ids in a fixed order and either returns a binding holding every view or throws
 * naming the first id not found. The root object is held twice, as rootView and as rootScroll, and
 * getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the scrollable list of investment statements.
 */
public final class InvestmentStatementsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final DelegatedRecyclerView statementsList;

  public final FrameLayout backLayout;

  public final ImageView backIcon;

  public final LinearLayout statementsLayout;

  public final NestedScrollView rootScroll;

  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private InvestmentStatementsBinding(NestedScrollView rootView,
      DelegatedRecyclerView statementsList, FrameLayout backLayout,
      ImageView backIcon, LinearLayout statementsLayout,
      NestedScrollView rootScroll, TextView titleText) {
    this.rootView = rootView;
    this.statementsList = statementsList;
    this.backLayout = backLayout;
    this.backIcon = backIcon;
    this.statementsLayout = statementsLayout;
    this.rootScroll = rootScroll;
    this.titleText = titleText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Bind an existing hierarchy to a new {@link InvestmentStatementsBinding}.
   *
   * @return a new {@link InvestmentStatementsBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static InvestmentStatementsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.drv_investment_statements;
      DelegatedRecyclerView statementsList = (DelegatedRecyclerView) ViewBindings.findChildViewById(rootView, R.id.drv_investment_statements);
      if (statementsList == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_back);
      if (backLayout == null) {
        break missingId;
      }

      // backIcon is taken from the id imageView18, so that id must stay in the layout for this
      // lookup to succeed.
      id = R.id.imageView18;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView18);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_investment_statements;
      LinearLayout statementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_investment_statements);
      if (statementsLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a NestedScrollView throws
      // ClassCastException, and only after the four earlier ids were found, since a missing one
      // breaks out first.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.textView10;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView10);
      if (titleText == null) {
        break missingId;
      }

      return new InvestmentStatementsBinding((NestedScrollView) rootView, statementsList, backLayout, backIcon, statementsLayout, rootScroll, titleText);
    }
    // Reached only through a break; id still holds the last id tried, so if fl_back is absent the
    // message carries fl_back's full resource name, in package:id/entry form, and no later id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
