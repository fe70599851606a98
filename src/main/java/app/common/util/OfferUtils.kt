package app.common.util

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.offers.model.DividendType

/**
 * The dividend type of a transaction from its GraphQL __typename; an unknown or missing name is a
 * generic dividend.
 */
fun rewardTypeOf(typename: String?): DividendType =
    when (typename) {
        "MonthlyFee" -> DividendType.MonthlyFeeType
        "DataDatingDividend" -> DividendType.DataDatingDividend
        "ColonyDividend" -> DividendType.ColonyDividend
        "PlainDividend" -> DividendType.PlainDividend
        "RewardDividend" -> DividendType.RewardDividend
        "ReferralReward" -> DividendType.ReferralReward
        "CashWithdrawal" -> DividendType.CashWithdrawal
        "QuoteDividend" -> DividendType.QuoteDividend
        "LinkEngagementDividend" -> DividendType.LinkEngagementDividend
        "TransactionDividend" -> DividendType.TransactionDividend
        else -> DividendType.GenericDividend
    }

/** "14.1.2" gives "14". */
fun String.substringBeforeDot(): String = substringBefore('.')

fun TextView.strikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun View.rotate(from: Float, to: Float, duration: Long) {
    rotation = from
    animate().rotation(to).setDuration(duration).start()
}

/** True while the view is shown and some part of it lies on the screen. */
val View.isVisibleOnScreen: Boolean
    get() = isShown && getGlobalVisibleRect(Rect())

object ViewUtils {
    fun setPaddingAll(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}
