package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.invest.views.PieGraphView;
import com.atm.atm.prod.R;

/**
 * Binds an already inflated portfolio summary layout whose root is a SwipeRefreshLayout. There is
 * no inflate, so the caller supplies the root. Every field is non-null once built.
 */
public final class FragmentStockExchangeBinding implements ViewBinding {
  /**
   * Same object as srlLoader, since bind passes the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final FrameLayout flBuySellContainer;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llCardContainer;

  @NonNull
  public final PieGraphView pieChart;

  @NonNull
  public final SwipeRefreshLayout srlLoader;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvCorePortfolio;

  @NonNull
  public final TextView tvDisclosure;

  @NonNull
  public final TextView tvExistingStocks;

  @NonNull
  public final TextView tvInvestPortfolioHeader;

  @NonNull
  public final TextView tvNewStock;

  @NonNull
  public final TextView tvPortfolioPercent;

  @NonNull
  public final TextView tvPortfolioPercentTitle;

  @NonNull
  public final TextView tvSoldStock;

  @NonNull
  public final TextView tvTitle;

  private FragmentStockExchangeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button ctaButton,
      @NonNull FrameLayout flBuySellContainer, @NonNull FrameLayout flClose,
      @NonNull Guideline guideline, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llCardContainer, @NonNull PieGraphView pieChart,
      @NonNull SwipeRefreshLayout srlLoader, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvCorePortfolio,
      @NonNull TextView tvDisclosure, @NonNull TextView tvExistingStocks,
      @NonNull TextView tvInvestPortfolioHeader, @NonNull TextView tvNewStock,
      @NonNull TextView tvPortfolioPercent, @NonNull TextView tvPortfolioPercentTitle,
      @NonNull TextView tvSoldStock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.flBuySellContainer = flBuySellContainer;
    this.flClose = flClose;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.llCardContainer = llCardContainer;
    this.pieChart = pieChart;
    this.srlLoader = srlLoader;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvCorePortfolio = tvCorePortfolio;
    this.tvDisclosure = tvDisclosure;
    this.tvExistingStocks = tvExistingStocks;
    this.tvInvestPortfolioHeader = tvInvestPortfolioHeader;
    this.tvNewStock = tvNewStock;
    this.tvPortfolioPercent = tvPortfolioPercent;
    this.tvPortfolioPercentTitle = tvPortfolioPercentTitle;
    this.tvSoldStock = tvSoldStock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a SwipeRefreshLayout; the casts throw ClassCastException otherwise. The other
   * ids are searched among its descendants.
   */
  @NonNull
  public static FragmentStockExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ctaButton is bound from id btn_cta. Field names that differ from their ids must be kept in
      // step by hand when the layout changes.
      id = R.id.btn_cta;
      Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.fl_buy_sell_container;
      FrameLayout flBuySellContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBuySellContainer == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // A Guideline is a layout helper but is still a required view: without this id, bind throws
      // like for any other.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      ConstraintLayout llCardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      // The cast assumes the view with this id is a PieGraphView. A different view class under the
      // same id throws ClassCastException instead of the missing-view error.
      id = R.id.pie_chart;
      PieGraphView pieChart = (PieGraphView) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The root doubles as srlLoader with no id lookup, so srlLoader can never be the id
      // reported missing.
      SwipeRefreshLayout srlLoader = (SwipeRefreshLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_core_portfolio;
      TextView tvCorePortfolio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCorePortfolio == null) {
        break missingId;
      }

      id = R.id.tv_disclosure;
      TextView tvDisclosure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisclosure == null) {
        break missingId;
      }

      id = R.id.tv_existing_stocks;
      TextView tvExistingStocks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExistingStocks == null) {
        break missingId;
      }

      id = R.id.tv_invest_portfolio_header;
      TextView tvInvestPortfolioHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvestPortfolioHeader == null) {
        break missingId;
      }

      id = R.id.tv_new_stock;
      TextView tvNewStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewStock == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_percent;
      TextView tvPortfolioPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioPercent == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_percent_title;
      TextView tvPortfolioPercentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_sold_stock;
      TextView tvSoldStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoldStock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and srlLoader are passed as the same object, so refresh calls through either
      // field act on the root.
      return new FragmentStockExchangeBinding((SwipeRefreshLayout) rootView, ctaButton,
          flBuySellContainer, flClose, guideline, ivBack, llCardContainer, pieChart, srlLoader,
          tvAmount, tvAmountTitle, tvCompany, tvCompanyTitle, tvCorePortfolio, tvDisclosure,
          tvExistingStocks, tvInvestPortfolioHeader, tvNewStock, tvPortfolioPercent,
          tvPortfolioPercentTitle, tvSoldStock, tvTitle);
    }
    // Reports only the first missing id in lookup order, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
