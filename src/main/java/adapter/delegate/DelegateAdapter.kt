/*
 * Feeds a RecyclerView from a list of ListItem, choosing for each row the ViewTypeDelegate
 * registered under the item's view type and forwarding create, bind, detach and recycle calls to
 * it. New lists enter through submitList and pass through a subject that computes a DiffUtil
 * result on the computation scheduler. The result is applied on the main thread: the item list is
 * replaced first, then the diff is dispatched. accept runs the same replace-then-dispatch step for
 * a list and diff computed elsewhere. The diff subscription starts when the adapter is constructed
 * and is held in a CompositeDisposable.
 */
package adapter.delegate

import android.util.Pair
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ButtonDelegate
import app.delegates.DisclosureDelegate
import app.delegates.ExpandableTextDelegate
import app.delegates.ExploreStockDelegate
import app.delegates.HorizontalStaggeredDelegate
import app.delegates.InvestGraphSetDelegate
import app.delegates.SkeletonHorizontalStaggeredDelegate
import app.delegates.SkeletonInvestGraphSetDelegate
import app.delegates.SkeletonSingleBoxDelegate
import app.delegates.SkeletonSortHeaderDelegate
import app.delegates.SkeletonStatSetDelegate
import app.delegates.SkeletonStockDelegate
import app.delegates.SortHeaderDelegate
import app.delegates.SpacerItemDelegate
import app.delegates.StatSetDelegate
import app.delegates.StockCategoryDelegate
import app.delegates.StockDelegate
import app.delegates.TextDelegate
import app.delegates.TwoLineButtonDelegate
import app.delegates.VerticalStaggeredDelegate
import app.delegates.VolatilityDelegate
import com.pelsario.shared.ui.lists.base.DelegatedRecylerAdapterException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class DelegateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Consumer<kotlin.Pair<List<ListItem>, DiffUtil.DiffResult>>,
    ListFilterState {

    companion object {
        private fun calculateDiff(previous: List<ListItem>, updated: List<ListItem>): DiffUtil.Callback =
            ListDiffCallback(previous, updated)

        private fun onDiffError(throwable: Throwable) {}
    }
    /**
     * Keys are matched against each item's getViewType through getItemViewType. An item whose view
     * type has no entry gets no delegate, so its binds do nothing and onCreateViewHolder throws
     * DelegatedRecylerAdapterException.
     */
    private val delegates: HashMap<Int, ViewTypeDelegate> = hashMapOf(
        10004 to HorizontalStaggeredDelegate(),
        10005 to StockCategoryDelegate(),
        10006 to DisclosureDelegate(),
        10007 to ExploreStockDelegate(),
        10008 to SortHeaderDelegate(),
        10009 to StatSetDelegate(),
        10010 to StockDelegate(),
        10011 to TwoLineButtonDelegate(),
        10012 to VolatilityDelegate(),
        10013 to ButtonDelegate(),
        10014 to SpacerItemDelegate(),
        10015 to TextDelegate(),
        10016 to InvestGraphSetDelegate(),
        10017 to SkeletonStockDelegate(),
        10018 to SkeletonInvestGraphSetDelegate(),
        10019 to SkeletonSortHeaderDelegate(),
        10020 to SkeletonSingleBoxDelegate(),
        10021 to SkeletonHorizontalStaggeredDelegate(),
        10022 to SkeletonStatSetDelegate(),
        10023 to ExpandableTextDelegate(),
        10024 to VerticalStaggeredDelegate()
    )
    /**
     * Only ever replaced as a whole, by setItems or accept. Position-based methods index it
     * directly, so a position outside 0 until size throws; getItem is the exception and returns
     * null.
     */
    private var items: List<ListItem> = ArrayList()
    private val itemsSubject: PublishSubject<List<ListItem>> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Diffing runs off the main thread, and the result comes back to the main thread because the
     * list swap and the notify calls must happen where RecyclerView reads the adapter.
     */
    private val subscription: Disposable = itemsSubject
        .observeOn(Schedulers.computation())
        .compose(ListDiffTransforms.diffListTransformer(::calculateDiff))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::applyDiffResult, DelegateAdapter.Companion::onDiffError)

    init {
        disposables.add(subscription)
    }

    private fun applyDiffResult(next: Pair<List<ListItem>, DiffUtil.DiffResult>) {
        // The list must be swapped before dispatching. The notify calls make RecyclerView query
        // getItemCount and bind rows, and with the old list still in place it would see stale
        // sizes and items.
        setItems(next.first)
        next.second.dispatchUpdatesTo(this)
    }

    override fun accept(update: kotlin.Pair<List<ListItem>, DiffUtil.DiffResult>?) {
        // first is a non-null type, so only a null update leaves the adapter unchanged.
        if (update?.first == null) {
            return
        } else {
            items = update.first
            update.second.dispatchUpdatesTo(this)
            return
        }
    }

    /**
     * For example, with three items both getItem(3) and getItem(-1), RecyclerView's NO_POSITION,
     * return null.
     */
    fun getItem(position: Int): ListItem? =
        if (position < 0 || position >= items.size) {
            null
        } else {
            items[position]
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getDelegate(getItemViewType(position))?.bindViewHolder(holder, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        try {
            // Any exception, including the one from a missing key, surfaces as
            // DelegatedRecylerAdapterException naming the view type.
            getDelegate(viewType)!!.createViewHolder(parent)
        } catch (throwable: Exception) {
            throw DelegatedRecylerAdapterException("Delegate Recycler Adapter onCreateViewHolder Error: ViewType -> ${viewType}, Parent -> ${parent}")
        }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getDelegate(holder.itemViewType)?.onViewDetached(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind. Otherwise the delegate receives the payloads built
        // from ListItem.getChangePayload during the diff.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        getDelegate(getItemViewType(position))?.bindViewHolderWithPayloads(holder, items[position], payloads, position)
    }

    private fun getDelegate(key: Int): ViewTypeDelegate? = delegates[key]

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    fun getDelegates(): HashMap<Int, ViewTypeDelegate> = delegates

    fun isSwipeable(position: Int): Boolean = items[position].isSwipeable()

    fun setItems(newItems: List<ListItem>) { items = newItems }

    /**
     * This is asynchronous: items change only once the diff reaches the main thread, so
     * getItemCount called right afterwards still reports the old list.
     */
    fun submitList(list: List<ListItem>) { itemsSubject.onNext(list) }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        getDelegate(holder.itemViewType)?.onViewRecycled(holder)
    }
}
