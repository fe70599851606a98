/*
 * Renders the sort header row: a title and a spinner of sort options. bind sets the title text,
 * its optional style and its padding. It then builds a new adapter from item.options, preselects
 * item.selected, and wires touch and selection listeners. Both listeners call back into the item,
 * and every bind replaces them.
 */
package pg

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SpinnerBinding
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import app.surveys.list.SurveysSortHeaderListItem
import offers.R
import app.ui.util.dpToPx
import app.ui.util.dpToPxFloat
import app.ui.util.setTextStyle

internal class SortHeaderDelegate : ItemDelegate {

  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val binding = SpinnerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    return SortHeaderViewHolder(binding)
  }

  override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
    (viewHolder as SortHeaderViewHolder).bind(item as SurveysSortHeaderListItem)
  }

  class SortHeaderViewHolder(private val binding: SpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SurveysSortHeaderListItem) {
      binding.tvSortHeaderTitle.text = item.title
      item.headerTextStyle?.let { binding.tvSortHeaderTitle.setTextStyle(it) }

      // The padding values are in dp and are converted to pixels for the current resources.
      binding.rootLayout.setPadding(
          item.paddingStart.dpToPx(binding.root.resources),
          item.paddingTop.dpToPx(binding.root.resources),
          item.paddingEnd.dpToPx(binding.root.resources),
          item.paddingBottom.dpToPx(binding.root.resources))

      // A new adapter is built on each bind, so a changed options list always shows.
      binding.spinner.adapter = ArrayAdapter(binding.root.context, R.layout.spinner_get_paid_sorting_options, item.options).apply {
        setDropDownViewResource(R.layout.view_atm_spinner_dropdown_item)
      }

      // If selected is not among the options, indexOf returns -1 and no selection is set.
      item.options.indexOf(item.selected).takeIf { it != -1 }?.let { position ->
        binding.spinner.setSelection(position)
      }

      // On finger-up, the spinner's click opens the dropdown and onDropdownAppear is notified, and
      // true consumes the event. All other events return false and pass through.
      binding.spinner.setOnTouchListener { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
          view.performClick()
          item.onDropdownAppear()
          return@setOnTouchListener true
        }
        return@setOnTouchListener false
      }

      // This shifts the dropdown 24dp below the spinner.
      binding.spinner.dropDownVerticalOffset = dpToPxFloat(24f, binding.root.resources).toInt()
      binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // The spinner can also report the selection set above. Comparing against item.selected
          // keeps onSelect to real changes.
          if (item.options[position] != item.selected) {
            item.onSelect(item.options[position])
          }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
      }
    }
  }
}
