/*
 * Update step for the date picker's AndroidView; it leaves the view unchanged.
 */
package app.earn.inputgroup

import com.atm.atm.shared.ui.views.pickers.DatePicker

internal object NoOpPickerUpdate : (DatePicker) -> Unit {
   override fun invoke(view: DatePicker) = Unit
}
