/*
 * Draws one row of a transaction list: a partner logo loaded from the transaction's description, a
 * middle column of three texts, and a right-hand status area, with a divider underneath. The
 * Transaction fields decide what the right side shows, checked in a fixed order: cancelled first,
 * then pending, then a reference, then the bare amount. Taps on the row go to onClick, while taps
 * on the small label under the amount go to onLongClick. Both callbacks default to the no-op
 * objects in this package, so callers can leave either out.
 */
package app.ui.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.common.util.toHttps
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog
import app.wallet.transactions.Transaction
import coil.compose.AsyncImage
import com.atm.atm.prod.R
import app.ui.atom.TripleTextColumn

/**
 * No state is kept here, and every field is read from transaction on each recomposition, so an
 * updated Transaction redraws the row. Passing the default objects still leaves the row clickable,
 * but a tap does nothing.
 */
@Composable
fun TransactionItem(
    transaction: Transaction,
    onClick: () -> Unit = EmptyTransactionClick ,
    onLongClick: () -> Unit = EmptyTransactionLongClick
    ){
    // A null description gives a null url, which AsyncImage treats as the fallback case below.
    // Otherwise the description goes through toHttps and is loaded as an image address.
    val url = transaction.description?.toHttps()

    Box(
        modifier = Modifier
            .wrapContentHeight()
            ,

        contentAlignment = Alignment.TopStart
    ) {

        // Modifier order matters here. Background comes before padding, so the yellow fills the
        // full width including the 24 dp margins. Clickable comes after padding, so only the inset
        // area reacts to taps.
        Column(

            modifier = Modifier.background(AppColors.instance.highlightYellow).padding(start = 24.dp, end = 24.dp).clickable( onClick = onClick),


            verticalArrangement = Arrangement.Top,

            horizontalAlignment = Alignment.Start

        ) {


            // The 100 dp height gives every row the same height whatever the text lengths, and
            // children are centred vertically within it.
            Row(

                modifier = Modifier.height(100.dp).wrapContentSize(),

                horizontalArrangement = Arrangement.Start,

                verticalAlignment = Alignment.CenterVertically

            ) {

                // Icon


                AsyncImage(

                    model = url,

                    contentDescription = "Partner Logo",

                    modifier = Modifier

                        .clip(
                            CircleShape

                        )
                        .size(48.dp),


                    placeholder = painterResource(id = R.drawable.clock),


                    error = painterResource(id = R.drawable.clock), // Shown if the request fails

                    fallback = painterResource(id = R.drawable.clock) // Shown if the URL is null

                )


                // This is the gap between the logo and the texts; the same 16 dp gap sits before
                // the right-hand area.
                Spacer(modifier = Modifier.size(16.dp))


                // Middle Data

                TripleTextColumn(

                    modifier = Modifier.weight(1f),

                    text1 = transaction.note ?: "Wallet.example",

                    text2 = transaction.currency,

                    text3 = PhoneNumberFormatter.formatDate(transaction.date),

                    style3 = TextStyleCatalog(AppColors.instance.deepGreen).bodyMedium,

                )


                // TripleTextColumn has weight 1f, so it takes all the width left over and pushes
                // this spacer and the status area to the row's end. A missing note shows the
                // literal fallback text instead.
                Spacer(modifier = Modifier.size(16.dp))


                // Right Details

                if(transaction.isFinalFailure == true) {

                    // Comparing with == true treats a null flag as false. Because this branch is
                    // checked first, a transaction flagged both failed and pending shows as
                    // cancelled, with no amount and no secondary tap target.
                    Text(
                        text = stringResource(id = R.string.cancelled),

                        style = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).labelLarge,

                    )


                }

                else if(transaction.isPending == true) {

                    // Pending rows show the amount above a tappable pending label, both centred in
                    // this column.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null amount is shown as 0.0 rather than the text being skipped; the
                        // same rule holds in every branch.
                        Text(

                            text = PhoneNumberFormatter.formatAmount(transaction.amount ?: 0.0, true),

                            style = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).labelLarge,

                        )

                        // This label uses clickable, so a plain tap, not a long press, calls
                        // onLongClick. As the innermost clickable, it takes the tap, and the row's
                        // onClick is not called.
                        Text(
                            modifier = Modifier.clickable(
                                onClick = onLongClick,
                            ),
                            text = stringResource(id = R.string.pending),
                            style = TextStyleCatalog(AppColors.instance.secondaryText).bodyLarge,
                        )
                    }



                }

                else if(transaction.reference != null) {

                    // This branch is reached only when neither flag is true and a reference
                    // exists. Its layout matches the pending branch, with a details label instead.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = PhoneNumberFormatter.formatAmount(transaction.amount ?: 0.0, true),

                            style = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).labelLarge,

                        )

                        // The tap wiring is the same as for the pending label: onLongClick fires
                        // on a plain tap here too.
                        Text(
                            modifier = Modifier.clickable(
                                onClick = onLongClick,
                            ),
                            text = stringResource(id = R.string.details),
                            style = TextStyleCatalog(AppColors.instance.secondaryText).bodyLarge,
                        )
                    }


                }

                else Text(

                    text = PhoneNumberFormatter.formatAmount(transaction.amount ?: 0.0, true),

                    style = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).labelLarge,

                )

            }


            // Because it sits inside the padded Column, the divider is inset 24 dp from each side
            // rather than spanning the full width.
            Divider(

                color = AppColors.instance.peachMist,

                thickness = 1.dp,

            )
        }

    }
}
