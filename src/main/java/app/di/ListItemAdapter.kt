/*
 * Shows a list of ListItem rows in a RecyclerView. Lists passed to submitList go into a
 * PublishSubject and are diffed on the computation scheduler with SettingsDiffCallback. On the
 * main thread, each new list then replaces items before its DiffResult is dispatched to this
 * adapter. The view type of each row picks a section from ServiceLocator, which creates, binds,
 * recycles and detaches its holders. accept applies a list and a diff that were computed
 * elsewhere.
 */
package app.di

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import adapter.delegate.ListDiffTransforms
import adapter.delegate.ListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class ListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Consumer<Pair<List<ListItem>, DiffUtil.DiffResult>> {

  /**
   * Reassigned together with dispatching its diff, so positions in the notify calls match this
   * list.
   */
  private var items: List<ListItem> = ArrayList()
  private val itemsSubject = PublishSubject.create<List<ListItem>>()

  private val disposables = CompositeDisposable()
  private val updateSubscription: Disposable

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Throws if ServiceLocator returns no section for the view type.
    return ServiceLocator.createSection(viewType)?.createViewHolder(parent)!!
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    ServiceLocator.createSection(getItemViewType(position))?.bindViewHolder(holder, items[position], position)
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
      payloads: MutableList<Any>
  ) {
    // No payloads means a full bind; otherwise the section gets the payloads for a partial update.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      ServiceLocator.createSection(getItemViewType(position))?.bindViewHolderWithPayloads(holder, items[position], payloads, position)
    }
  }

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int) = items[position].getViewType()

  fun submitList(list: List<ListItem>) {
    itemsSubject.onNext(list)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    ServiceLocator.createSection(holder.itemViewType)?.onViewRecycled(holder)
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    ServiceLocator.createSection(holder.itemViewType)?.onViewDetached(holder)
  }

  companion object {
    const val spanCount = 8
  }

  init {
    // Diff on a background scheduler, then apply the result on the main thread
    updateSubscription = itemsSubject
        .observeOn(Schedulers.computation())
        .compose(ListDiffTransforms.diffListTransformer { t1, t2 -> SettingsDiffCallback(t1, t2) })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // The new list must be in place before dispatching, because the notify calls make
          // RecyclerView read counts and items from it.
          items = it.first
          it.second.dispatchUpdatesTo(this)
        }, { FirebaseCrashlytics.getInstance().recordException(it) })

    disposables.add(updateSubscription)
  }

  override fun accept(update: Pair<List<ListItem>, DiffUtil.DiffResult>?) {
    // A null update or a null list is ignored.
    if (update?.first != null) {
      items = update.first
      update.second.dispatchUpdatesTo(this)
    }
  }
}
