/*
 * Gives typed references to the views of the invest header layout so callers reach them as fields
 * instead of looking them up. Both entry points end in bind, which searches for each required
 * child in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. With inflate, the layout's views are added straight into the given parent, and that parent
 * then serves as the root for the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;

/**
 * Binding for view_invest_header.
 */
public final class InvestHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent group, not a
   * view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TickerView tvBalance;

  @NonNull
  public final TextView tvHeaderDayChange;

  @NonNull
  public final TextView tvDayChangeValue;

  @NonNull
  public final TextView yourPortfolio;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clButtonToggleGroup;

  private InvestHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout clBackground, @NonNull TextView tvHeader, @NonNull TickerView tvBalance, @NonNull TextView tvHeaderDayChange, @NonNull TextView tvDayChangeValue, @NonNull TextView yourPortfolio, @NonNull TextView tvViewMore, @NonNull LinearLayout llIcons, @NonNull LineChart chart, @NonNull ConstraintLayout clButtonToggleGroup) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.tvHeader = tvHeader;
    this.tvBalance = tvBalance;
    this.tvHeaderDayChange = tvHeaderDayChange;
    this.tvDayChangeValue = tvDayChangeValue;
    this.yourPortfolio = yourPortfolio;
    this.tvViewMore = tvViewMore;
    this.llIcons = llIcons;
    this.chart = chart;
    this.clButtonToggleGroup = clButtonToggleGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent must be non-null, because the two-argument LayoutInflater.inflate attaches the inflated
   * views to it. Calling this twice on one parent adds a second set of views.
   */
  @NonNull
  public static InvestHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_invest_header, parent);
    // Binds the parent itself; with a non-null root and attaching on, the inflater returns that
    // same root anyway.
    return bind(parent);
  }

  /**
   * The search covers the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static InvestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the return and goes to the error lines with id still holding
    // the id just looked up. For example, a missing chart reports the chart id even though the
    // eight lookups before it succeeded.
    missingId: {
      // Setting id before every lookup keeps the error message accurate; a new lookup added
      // without such a line would report the previous id.
      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TickerView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_header_day_change;
      TextView tvHeaderDayChange = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDayChange == null) {
        break missingId;
      }

      id = R.id.tv_day_change_value;
      TextView tvDayChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayChangeValue == null) {
        break missingId;
      }

      id = R.id.your_portfolio;
      TextView yourPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (yourPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_button_toggle_group;
      ConstraintLayout clButtonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonToggleGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new InvestHeaderBinding(rootView, clBackground, tvHeader, tvBalance, tvHeaderDayChange, tvDayChangeValue, yourPortfolio, tvViewMore, llIcons, chart, clButtonToggleGroup);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
