/*
 * Shows a mixed list in a RecyclerView by handing each view type to an ItemDelegate from a fixed
 * map. New lists arrive through submitList and are diffed against the previous list with
 * ListItemDiffCallback on a computation thread. On the main thread the result then replaces items
 * and dispatches the change notifications; accept runs the same replace-and-dispatch step for
 * callers that already hold a diff. Creation, binding, detach and recycle calls are all routed by
 * view type, so each ListItem's viewType needs an entry in delegates.
 */
package rewards.lists

import android.util.Pair
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListDiffTransforms
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.atm.sdk.shared.ui.lists.base.DelegatedRecylerAdapterException
import ralrotra.BarListItemDelegate
import ralrotra.CopyListItemDelegate
import ralrotra.CopyWithMoreListItemDelegate
import ralrotra.PaginationLoaderDelegate
import ralrotra.SearchNoResultsDelegate
import ralrotra.SpacerListItemDelegate
import ralrotra.TextDelegate
import offers.list.delegates.ButtonDelegate
import offers.list.delegates.DrippedRewardsComposable2ListItemDelegate
import offers.list.delegates.DrippedRewardsComposableListItemDelegate
import offers.list.delegates.FeaturedListItemDelegate
import offers.list.delegates.HorizontalTwoTextListItemDelegate
import offers.list.delegates.HorzStaggeredDelegate
import offers.list.delegates.OfferHistoryListItemDelegate
import offers.list.delegates.OfferListItemDelegate
import offers.list.delegates.RewardsPortalBannerLargeOfferListItemDelegate
import offers.list.delegates.RewardsPortalCategorySectionListItemDelegate
import offers.list.delegates.RewardsPortalExpandableTextSectionListItemDelegate
import offers.list.delegates.SearchEmptyStateDelegate
import offers.list.delegates.SearchListItemDelegate
import offers.list.delegates.VerticalStaggeredDelegate
import pg.SurveyListItemDelegate

internal class DelegatedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Consumer<kotlin.Pair<List<ListItem>, DiffUtil.DiffResult>?>, DelegateListAdapter {

    /**
     * Keyed by the view type values that ListItem.viewType returns; a type with no entry gets no
     * binding, and creating a view holder for it fails.
     */
    val delegates: HashMap<Int, ItemDelegate> = hashMapOf(
        LOADER to PaginationLoaderDelegate(),
        COPY to CopyListItemDelegate(),
        SEARCH_EMPTY_STATE to SearchEmptyStateDelegate(),
        COPY_WITH_MORE to CopyWithMoreListItemDelegate(),
        SPACER to SpacerListItemDelegate(),
        BAR to BarListItemDelegate(),
        FEATURED to FeaturedListItemDelegate(),
        OFFER to OfferListItemDelegate(),
        HORIZON_TWO_TEXT to HorizontalTwoTextListItemDelegate(),
        REWARD_PORTAL_EXPANDABLE_TEXT_SECTION to RewardsPortalExpandableTextSectionListItemDelegate(),
        OFFER_HISTORY to OfferHistoryListItemDelegate(),
        SEARCH to SearchListItemDelegate(),
        REWARDS_PORTAL_CATEGORY_SECTION to RewardsPortalCategorySectionListItemDelegate(),
        BUTTON to ButtonDelegate(),
        TEXT to TextDelegate(),
        STAGGERED_VERTICAL to VerticalStaggeredDelegate(),
        STAGGERED_HORIZONTAL to HorzStaggeredDelegate(),
        SEARCH_NO_RESULTS to SearchNoResultsDelegate(),
        PG_SURVEY to SurveyListItemDelegate(),
        PG_FEATURED to pg.FeaturedListItemDelegate(),
        PG_SORTING to pg.SortHeaderDelegate(),
        PG_EMPTY to pg.EmptyStateListItemDelegate(),
        OFFER_DRIPPED_REWARDS_COMPOSABLE to DrippedRewardsComposableListItemDelegate(),
        OFFERS_BANNER_LARGE to RewardsPortalBannerLargeOfferListItemDelegate(),
        OFFER_DRIPPED_REWARDS_COMPOSABLE2 to DrippedRewardsComposable2ListItemDelegate()
    )

    /**
     * Replaced as a whole rather than edited in place; the diff pipeline and accept both swap in a
     * new list.
     */
    var items: List<ListItem> = arrayListOf()
    /**
     * A PublishSubject emits only to current subscribers; the init block subscribes during
     * construction, so every list passed to submitList afterwards reaches the diff.
     */
    private val itemsSubject = PublishSubject.create<List<ListItem>>()
    private val disposables = CompositeDisposable()
    private val subscription: Disposable

    init {
        // Each submitted list is diffed against the previous one before the update is dispatched.
        subscription = itemsSubject
            .observeOn(Schedulers.computation())
            .compose(ListDiffTransforms.diffListTransformer(this::createDiffCallback))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair: Pair<List<ListItem>, DiffUtil.DiffResult> ->
                    items = pair.first
                    // items must be swapped in before dispatching, because the notify calls make
                    // RecyclerView read getItemCount and bind against the new list.
                    pair.second.dispatchUpdatesTo(this)
                }, {
                    // Errors are ignored.
                })
        disposables.add(subscription)
    }

    override fun accept(l: kotlin.Pair<List<ListItem>, DiffUtil.DiffResult>?) {
        // A null pair or a null first list is ignored and leaves the current items unchanged.
        l?.first?.let {
            items = l.first
            l.second.dispatchUpdatesTo(this)
        }
    }

    /**
     * Returns null instead of throwing for out-of-range positions, such as -1
     * (RecyclerView.NO_POSITION) or any index at or past items.size.
     */
    override fun getItemAt(position: Int): ListItem? = if (position >= 0 && position < items.size) items[position] else null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getDelegate(getItemViewType(position))?.bind(holder, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, @Type viewType: Int): RecyclerView.ViewHolder {
        // A missing delegate makes !! throw, and that or any other creation failure is rethrown as
        // DelegatedRecylerAdapterException naming the view type and parent.
        return try {
            getDelegate(viewType)?.createViewHolder(parent)!!
        } catch (e: Exception) {
            throw DelegatedRecylerAdapterException("Delegate Recycler Adapter onCreateViewHolder Error: ViewType -> $viewType, Parent -> $parent")
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getDelegate(holder.itemViewType)?.onViewDetached(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        getDelegate(holder.itemViewType)?.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty payload list for a full rebind; otherwise the payloads from
        // ListItemDiffCallback go to the delegate, which by default binds the newest ListItem
        // among them.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            getDelegate(getItemViewType(position))?.bindWithPayloads(holder, items[position], payloads, position)
        }
    }

    private fun getDelegate(@Type viewType: Int): ItemDelegate? {
        return delegates[viewType]
    }

    /**
     * Passed to the diff transformer as the factory that compares each old and new list.
     */
    private fun createDiffCallback(oldList: List<ListItem>, newList: List<ListItem>): DiffUtil.Callback {
        return ListItemDiffCallback(oldList, newList)
    }

    override fun getItemCount(): Int = items.size

    @Type
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun isItemSelectable(position: Int): Boolean = items[position].isSelectable()

    override fun submitList(newItems: List<ListItem>) = itemsSubject.onNext(newItems)
}
