/*
 * Holds typed references to the views of the item_atm_card layout so callers can reach them
 * without repeated ID lookups. A binding is built either by inflate, which creates the layout and
 * passes its root to bind, or by calling bind directly on a view that already holds that layout.
 * bind looks up each required child once, in a fixed order, and either returns a populated binding
 * or throws. Each field of a returned binding refers to a view found or cast during bind. The root
 * must be a LinearLayout, and it is stored twice, as the private root and as cardRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * Fields are final and set only by the private constructor, which only bind calls, so a binding
 * never changes after it is built.
 */
public final class AtmCardItemBinding implements ViewBinding {
  /**
   * Same object as cardRoot; getRoot returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout progressBarLayout;

  public final FrameLayout atmCardImageSection;

  public final ImageView atmCardPageImage;

  public final ImageView blobImage;

  public final ImageView brandOfferBackImage;

  public final LinearLayout cardRoot;

  public final LinearLayout atmCardItem;

  public final LinearLayout dashboardAtmCard;

  public final ProgressBar progressBar;

  public final Space spacerEnd;

  public final Space spacerStart;

  public final TextView headerText;

  public final TextView progressText;

  public final TextView subText;

  /**
   * Stores the references as given, without checks, because bind has already confirmed that each
   * lookup succeeded.
   */
  private AtmCardItemBinding(LinearLayout view, ConstraintLayout progressBarLayout,
      FrameLayout atmCardImageSection, ImageView atmCardPageImage, ImageView blobImage,
      ImageView brandOfferBackImage, LinearLayout cardRoot, LinearLayout atmCardItem,
      LinearLayout dashboardAtmCard, ProgressBar progressBar, Space spacerEnd, Space spacerStart,
      TextView headerText, TextView progressText, TextView subText) {
    this.rootView = view;
    this.progressBarLayout = progressBarLayout;
    this.atmCardImageSection = atmCardImageSection;
    this.atmCardPageImage = atmCardPageImage;
    this.blobImage = blobImage;
    this.brandOfferBackImage = brandOfferBackImage;
    this.cardRoot = cardRoot;
    this.atmCardItem = atmCardItem;
    this.dashboardAtmCard = dashboardAtmCard;
    this.progressBar = progressBar;
    this.spacerEnd = spacerEnd;
    this.spacerStart = spacerStart;
    this.headerText = headerText;
    this.progressText = progressText;
    this.subText = subText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup records the missing ID and breaks out of the labeled block, so the
   * remaining lookups are skipped. The return inside the block is the only normal exit, which
   * means the code after the block runs only on a failure. For example, if iv_blob is absent, the
   * three earlier lookups succeed, id becomes R.id.iv_blob, and the thrown message names that
   * resource.
   */
  @NonNull
  public static AtmCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById yields null when no view with this ID is found under rootView, and that
      // null is what triggers the break.
      ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.cl_progress_bar);
      if (progressBarLayout == null) {
        id = R.id.cl_progress_bar;
        break missingId;
      }

      FrameLayout atmCardImageSection = ViewBindings.findChildViewById(rootView, R.id.fl_atm_card_image_section);
      if (atmCardImageSection == null) {
        id = R.id.fl_atm_card_image_section;
        break missingId;
      }

      ImageView atmCardPageImage = ViewBindings.findChildViewById(rootView, R.id.iv_atm_card_page_image);
      if (atmCardPageImage == null) {
        id = R.id.iv_atm_card_page_image;
        break missingId;
      }

      ImageView blobImage = ViewBindings.findChildViewById(rootView, R.id.iv_blob);
      if (blobImage == null) {
        id = R.id.iv_blob;
        break missingId;
      }

      ImageView brandOfferBackImage = ViewBindings.findChildViewById(rootView, R.id.iv_brand_offer_white_circle_back);
      if (brandOfferBackImage == null) {
        id = R.id.iv_brand_offer_white_circle_back;
        break missingId;
      }

      // The root itself is the card. This cast throws ClassCastException if rootView is not a
      // LinearLayout. Because it comes after five lookups, a wrong root type is reported only once
      // those five views were found.
      LinearLayout cardRoot = (LinearLayout) rootView;

      LinearLayout atmCardItem = ViewBindings.findChildViewById(rootView, R.id.ll_atm_card_item);
      if (atmCardItem == null) {
        id = R.id.ll_atm_card_item;
        break missingId;
      }

      LinearLayout dashboardAtmCard = ViewBindings.findChildViewById(rootView, R.id.ll_dashboard_atm_card);
      if (dashboardAtmCard == null) {
        id = R.id.ll_dashboard_atm_card;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb_progress_bar);
      if (progressBar == null) {
        id = R.id.pb_progress_bar;
        break missingId;
      }

      Space spacerEnd = ViewBindings.findChildViewById(rootView, R.id.spacer_end);
      if (spacerEnd == null) {
        id = R.id.spacer_end;
        break missingId;
      }

      Space spacerStart = ViewBindings.findChildViewById(rootView, R.id.spacer_start);
      if (spacerStart == null) {
        id = R.id.spacer_start;
        break missingId;
      }

      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.tv_header_text);
      if (headerText == null) {
        id = R.id.tv_header_text;
        break missingId;
      }

      TextView progressText = ViewBindings.findChildViewById(rootView, R.id.tv_progress_bar);
      if (progressText == null) {
        id = R.id.tv_progress_bar;
        break missingId;
      }

      TextView subText = ViewBindings.findChildViewById(rootView, R.id.tv_sub_text);
      if (subText == null) {
        id = R.id.tv_sub_text;
        break missingId;
      }

      return new AtmCardItemBinding((LinearLayout) rootView, progressBarLayout, atmCardImageSection, atmCardPageImage, blobImage, brandOfferBackImage, cardRoot, atmCardItem, dashboardAtmCard, progressBar, spacerEnd, spacerStart, headerText, progressText, subText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AtmCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, while a given parent still supplies layout parameters. Attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.item_atm_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
