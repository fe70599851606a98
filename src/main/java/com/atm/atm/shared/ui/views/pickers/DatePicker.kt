/*
 * A FrameLayout that inflates a date picker with cancel and OK texts and reports the chosen date
 * to a PickerSelectionCallback. setup must run first: it stores the callback and the adult-only
 * flag and sets the picker's starting date. Until then the null-safe listener calls do nothing.
 * Cancel only calls onClear. OK sends the date text, then calls showUnderageError if the
 * adult-only flag is set and the date is under 18 years back, and then calls onClear.
 */
package com.atm.atm.shared.ui.views.pickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.PhoneNumberFormatter.format
import app.ui.binding.DatePickerBinding
import com.atm.atm.prod.R
import state.PickerSelectionCallback
import state.UiState
import java.util.Calendar
import java.util.GregorianCalendar

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding: DatePickerBinding = DatePickerBinding.inflate(LayoutInflater.from(context), this)

    private var limitToAdults: Boolean = false
    private var listener: PickerSelectionCallback? = null

    /**
     * Month names used to build the selected date text.
     */
    private val monthNames = listOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )

    init {
        // A clickable root with an empty click listener consumes taps on the picker's background,
        // so they do not reach views behind it.
        binding.root.isClickable = true
        binding.root.isFocusable = true
        binding.root.setOnClickListener {}

        binding.cancelText.setOnClickListener { listener?.onClear() }
        binding.okText.setOnClickListener {

            // DatePicker's month runs from 0 to 11, matching monthNames' indices, so month 0 gives
            // January. The date is sent before the age check below runs.
            listener?.onItemSelected(
                UiState.Empty,
                context.resources.getString(
                    R.string.day_month_year,
                    monthNames[binding.datePicker.month],
                    binding.datePicker.dayOfMonth.toString(),
                    binding.datePicker.year.toString()
                ),
            )

            if (limitToAdults && !isAdult(
                    binding.datePicker.year,
                    binding.datePicker.month,
                    binding.datePicker.dayOfMonth
                )
            ) {
                listener?.showUnderageError()
            }
            listener?.onClear()
        }
    }

    /**
     * @param callback used to pass data and result events
     * @param limitToAdults a boolean to reject any dates if the user is below 18
     */
    fun setup(callback: PickerSelectionCallback, limitToAdults: Boolean = false) {
        this.listener = callback
        this.limitToAdults = limitToAdults

        val calendar = GregorianCalendar()

        // With limitToAdults the picker opens on today's month and day 18 years back, so on 5
        // March 2024 it opens at 5 March 2006. The empty change listener ignores edits, which are
        // read only on OK.
        binding.datePicker.init(
            if (limitToAdults) calendar.get(Calendar.YEAR) - 18 else calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, _, _, _ -> }
    }

    /**
     * The cutoff is now minus 18 years, and the birthday keeps the current time of day from
     * getInstance. It passes when both give equal format output or it is strictly before the
     * cutoff. On 10 June 2024, 9 June 2006 passes, while 11 June 2006 fails unless format matches.
     */
    fun isAdult(year: Int, month: Int, day: Int): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -18)

        val calBirthday = Calendar.getInstance()
        calBirthday.set(year, month, day)

        return format(cal.time) == format(calBirthday.time) || calBirthday.before(cal)
    }
}
