/*
 * Binds a sort header row made of a title, an info icon and a spinner of sort options, all taken
 * from a SortHeaderListItem. The holder copies text, style, icon and padding from the item, builds
 * a fresh ArrayAdapter over item.options and preselects item.selected. It then wires touches, icon
 * clicks and selections back to the item's callbacks. Every bind replaces the adapter and all
 * listeners, so a recycled holder reports only to its current item.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.invest.list.SortHeaderListItem
import app.util.applyTextAppearance
import app.util.toPixels
import app.util.toPixelsInt
import com.atm.atm.prod.R
import databinding.SortHeaderBinding

class SortHeaderDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SortHeaderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SortHeaderListItemViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SortHeaderListItemViewHolder).bind(item as SortHeaderListItem)
    }

    class SortHeaderListItemViewHolder(val binding: SortHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SortHeaderListItem) {
            binding.tvSortHeaderTitle.text = item.title
            item.headerTextStyle?.let { binding.tvSortHeaderTitle.applyTextAppearance(it) }
            binding.icon.setImageResource(item.infoButtonResId)
            binding.container.setPadding(
                item.paddingStart.toPixelsInt(binding.root.resources),
                item.paddingTop.toPixelsInt(binding.root.resources),
                item.paddingEnd.toPixelsInt(binding.root.resources),
                item.paddingBottom.toPixelsInt(binding.root.resources))
            val dateFormatAdapter = ArrayAdapter(binding.root.context, R.layout.spinnerItem, item.options)
            dateFormatAdapter.setDropDownViewResource(R.layout.spinnerDropdownItem)
            binding.spinner.adapter = dateFormatAdapter

            // indexOf gives -1 when selected is absent from options; in that case no selection is
            // set and the spinner keeps whatever position it has.
            val selectedPosition = item.options.indexOf(item.selected)
            if (selectedPosition != -1) binding.spinner.setSelection(selectedPosition)
            // Only ACTION_UP is consumed: performClick opens the dropdown and onDropdownAppear is
            // notified. Returning false for down and move events leaves the spinner's own touch
            // handling in place.
            binding.spinner.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                    item.onDropdownAppear()
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }
            binding.spinner.setDropDownVerticalOffset(24.0f.toPixels(binding.root.resources).toInt())
            binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(item)
            binding.icon.setOnClickListener {
                item.onClickInfo()
            }
        }

        private class SpinnerItemSelectedListener(private val item: SortHeaderListItem) : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // The comparison stops a selection callback for the already selected option from
                // calling onSelect; with options [A, B] and selected B, position 1 is ignored and
                // position 0 calls onSelect(A).
                if (item.options[position] != item.selected) item.onSelect(item.options[position])
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }
}
