/*
 * Binds the required views of list item layout item_investment_document, whose root is a
 * FrameLayout. inflate creates a separate root view, only optionally adds it to the parent, and
 * then binds that new root. bind finds each child by id in a fixed order, casts the root to
 * FrameLayout, and either returns a complete binding or throws a NullPointerException naming the
 * first missing id. getRoot hands back that FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class InvestmentDocumentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flPdfDownload;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout llInvestmentDocument;

  @NonNull
  public final LinearLayout llPdfOptions;

  @NonNull
  public final TextView tvInvestmentDocumentHeader;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShare;

  private InvestmentDocumentItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout flPdfDownload, @NonNull ImageView ivDownload,
      @NonNull LinearLayout llInvestmentDocument, @NonNull LinearLayout llPdfOptions,
      @NonNull TextView tvInvestmentDocumentHeader, @NonNull TextView tvOpen,
      @NonNull TextView tvShare) {
    this.root = root;
    this.flPdfDownload = flPdfDownload;
    this.ivDownload = ivDownload;
    this.llInvestmentDocument = llInvestmentDocument;
    this.llPdfOptions = llPdfOptions;
    this.tvInvestmentDocumentHeader = tvInvestmentDocumentHeader;
    this.tvOpen = tvOpen;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * parent is passed to the inflater with attachToRoot false, so the root gets layout params
   * generated for that parent without being attached. Attaching is then done by addView, only when
   * attachToParent is true. parent may be null only when attachToParent is false, since addView is
   * called on it otherwise.
   */
  @NonNull
  public static InvestmentDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the item's FrameLayout root. The child lookups search beneath rootView rather
   * than matching rootView itself, and the constructor call casts it, so any other view type ends
   * in ClassCastException.
   */
  @NonNull
  public static InvestmentDocumentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_pdf_download;
      FrameLayout flPdfDownload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPdfDownload == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_investment_document;
      LinearLayout llInvestmentDocument = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvestmentDocument == null) {
        break missingId;
      }

      id = R.id.ll_pdf_options;
      LinearLayout llPdfOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPdfOptions == null) {
        break missingId;
      }

      id = R.id.tv_investment_document_header;
      TextView tvInvestmentDocumentHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDocumentHeader == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type is noticed.
      return new InvestmentDocumentItemBinding((FrameLayout) rootView, flPdfDownload, ivDownload,
          llInvestmentDocument, llPdfOptions, tvInvestmentDocumentHeader, tvOpen, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
