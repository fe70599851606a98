/*
 * Shows ordinary survey cards in the list. createViewHolder inflates a CardTextBinding, and bind
 * or bindWithPayloads cast the holder and item, then delegate to SurveyListItemViewHolder. Each
 * bind logs an impression, sets the award, action and length texts, and loads or clears the
 * background image. It then re-arms a click handler that can disable the card until the next bind.
 */
package pg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.ui.binding2.CardTextBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import app.surveys.list.SurveysPortalSurveyListItem
import offers.R
import app.ui.util.dpToPx
import app.common.util.isVisibleOnScreen

internal class SurveyListItemDelegate : ItemDelegate {

  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val binding = CardTextBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    return SurveyListItemViewHolder(binding)
  }

  /**
   * Binds from the last payload, the newest, not from item. Payloads must end with a
   * SurveysPortalSurveyListItem, or the cast throws.
   */
  override fun bindWithPayloads(
    viewHolder: RecyclerView.ViewHolder?,
    item: ListItem,
    payloads: List<Any>,
    position: Int
  ) {
    (viewHolder as SurveyListItemViewHolder).bindWithPayload(item as SurveysPortalSurveyListItem,
        payloads.lastOrNull() as SurveysPortalSurveyListItem)
  }

  override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
    (viewHolder as SurveyListItemViewHolder).bind(item as SurveysPortalSurveyListItem)
  }

  class SurveyListItemViewHolder(private val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SurveysPortalSurveyListItem) {
      // The impression is logged on every bind, whether the bind is full or from a payload.
      item.listItemLifecycleListener?.onImpression(item.buildImpressionEvent(), this)

      // Only an award equal to 0.0 shows the start action, and everything else shows continue.
      binding.subtitleView.text =
          binding.root.resources.getString(if (item.surveyAwardAmount == 0.0) R.string.TEXT_ACTION_START else R.string.TEXT_ACTION_CONTINUE)
      // Two decimals are kept, so 2.0 renders as "2.00"; a zero award uses AMOUNT_ZERO.
      binding.titleView.text = binding.root.resources.getString(if (item.surveyAwardAmount == 0.0) R.string.AMOUNT_ZERO else R.string.AMOUNT,
          String.format("%.2f", item.surveyAwardAmount))
      // A survey length of 0 falls back to the text "3".
      binding.detailView.text =
          binding.root.resources.getString(R.string.LENGTH, if (item.surveyLength == 0) "3" else item.surveyLength.toString())

      // The image is centre-cropped and rounded 8dp at the top-left and top-right. When there is
      // no background, the image of a recycled row is cleared.
      item.backgroundResourceId?.let {
        val size = 8f.dpToPx(binding.root.resources)
        val size2 = 8f.dpToPx(binding.root.resources)
        val transformation = MultiTransformation(CenterCrop(),
            RoundedCornersTransformation(size, 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
            RoundedCornersTransformation(size2, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT))

        Glide.with(binding.iconView)
            .load(item.backgroundResourceId)
            .transform(transformation)
            .placeholder(R.drawable.PLACEHOLDER)
            .into(binding.iconView)
      } ?: Glide.with(binding.iconView).clear(binding.iconView)

      // A previous click may have disabled this recycled card, so each bind enables it again.
      binding.contentLayout.isEnabled = true
      binding.contentLayout.setOnClickListener {
        // With disableButtonOnClick set, the card stays disabled after the first click until it is
        // bound again.
        if (item.disableButtonOnClick) {
          binding.contentLayout.isEnabled = false
        }
        item.onClick.invoke()
      }
    }

    fun bindWithPayload(item: SurveysPortalSurveyListItem, payload: SurveysPortalSurveyListItem) {
      // Only the payload is used, and the item argument is discarded.
      bind(payload)
    }

    /**
     * Reports whether the title view is visible on screen.
     */
    fun isLabelVisible(): Boolean = binding.titleView.isVisibleOnScreen
  }
}
