/*
 * Holds direct references to the fifteen named views of invest_graph_set_list_item under its
 * FrameLayout root: the LineChart, two ConstraintLayouts, three FrameLayouts with their
 * ImageViews, a TickerView and five TextViews. Inflation and binding both lead into bind, which
 * looks every view up in a fixed order and only then calls the private constructor, so a binding
 * never exists with a null field. The first id that cannot be found stops the lookups and is
 * reported by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;

/**
 * Binding for invest_graph_set_list_item.
 */
public final class InvestGraphSetListItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands out this same FrameLayout, which is the view bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clButtonToggleGroup;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCompassAction;

  @NonNull
  public final FrameLayout flFaq;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final TickerView tvBalance;

  @NonNull
  public final TextView tvDayChangeValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderBalance;

  @NonNull
  public final TextView tvHeaderDayChange;

  @NonNull
  public final TextView tvMarketStatus;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private InvestGraphSetListItemBinding(@NonNull FrameLayout rootView, @NonNull LineChart chart, @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clButtonToggleGroup, @NonNull FrameLayout flBack, @NonNull FrameLayout flCompassAction, @NonNull FrameLayout flFaq, @NonNull ImageView ivBack, @NonNull ImageView ivCompass, @NonNull ImageView ivFaq, @NonNull TickerView tvBalance, @NonNull TextView tvDayChangeValue, @NonNull TextView tvHeader, @NonNull TextView tvHeaderBalance, @NonNull TextView tvHeaderDayChange, @NonNull TextView tvMarketStatus) {
    this.rootView = rootView;
    this.chart = chart;
    this.clBackground = clBackground;
    this.clButtonToggleGroup = clButtonToggleGroup;
    this.flBack = flBack;
    this.flCompassAction = flCompassAction;
    this.flFaq = flFaq;
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.ivFaq = ivFaq;
    this.tvBalance = tvBalance;
    this.tvDayChangeValue = tvDayChangeValue;
    this.tvHeader = tvHeader;
    this.tvHeaderBalance = tvHeaderBalance;
    this.tvHeaderDayChange = tvHeaderDayChange;
    this.tvMarketStatus = tvMarketStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestGraphSetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's layout_ attributes,
    // so whoever adds getRoot to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestGraphSetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added manually after inflation,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.invest_graph_set_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestGraphSetListItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.chart;
      // The generic lookup searches below the root, not the root itself. Its result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Reached only once chart is found; if chart were absent, this and every later lookup would
      // be skipped, and the message would name chart.
      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_button_toggle_group;
      ConstraintLayout clButtonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonToggleGroup == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_compass_action;
      FrameLayout flCompassAction = ViewBindings.findChildViewById(rootView, id);
      if (flCompassAction == null) {
        break missingId;
      }

      id = R.id.fl_faq;
      FrameLayout flFaq = ViewBindings.findChildViewById(rootView, id);
      if (flFaq == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_faq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // The view under tv_balance must be a TickerView, not a plain TextView, for this assignment
      // to succeed.
      TickerView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_day_change_value;
      TextView tvDayChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_balance;
      TextView tvHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBalance == null) {
        break missingId;
      }

      id = R.id.tv_header_day_change;
      TextView tvHeaderDayChange = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDayChange == null) {
        break missingId;
      }

      id = R.id.tv_market_status;
      TextView tvMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStatus == null) {
        break missingId;
      }

      // Several arguments share the TextView or FrameLayout type, so only their position ties each
      // view to the right constructor parameter.
      return new InvestGraphSetListItemBinding((FrameLayout) rootView, chart, clBackground, clButtonToggleGroup, flBack, flCompassAction, flFaq, ivBack, ivCompass, ivFaq, tvBalance, tvDayChangeValue, tvHeader, tvHeaderBalance, tvHeaderDayChange, tvMarketStatus);
    }
    // getResourceName yields the full package:type/entry form, ending for example in
    // id/tv_market_status, and throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
