/*
 * Draws a placeholder shaped like a transaction row, built only from fixed-size boxes painted in
 * the skeleton placeholder colour. It takes no data and no callbacks. Boxes stand in for the logo,
 * three middle lines of text and two right-hand lines, followed by a thin bar in place of the
 * divider.
 */
package app.ui.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.skeleton.SkeletonColors
import app.theme.Dimensions

@Composable
fun TransactionSkeletonItem() {


    // The 114 dp height is the 112 dp row plus the 2 dp bar at the bottom, so the content fills
    // the column exactly.
    Column(

        modifier = Modifier
            .fillMaxWidth()
            .height(114.dp)
            .padding(start = 24.dp, end = 24.dp)
        ,

        verticalArrangement = Arrangement.Top,

        horizontalAlignment = Alignment.Start

    ) {


        // The row fills the width so the weighted spacer below has room to push the right column
        // to the end.
        Row(

            modifier = Modifier.fillMaxWidth().height(112.dp),

            horizontalArrangement = Arrangement.Start,

            verticalAlignment = Alignment.CenterVertically

        ) {

            // Icon


            Box(

                modifier = Modifier

                    .background(SkeletonColors.instance.placeholder)
                    .size(50.dp)
                    .clip(Dimensions.instance.largeShape)
                    ,

            )


            // This is the same 16 dp gap between icon and texts that TransactionItem uses.
            Spacer(modifier = Modifier.size(16.dp))


            // Middle Data


            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){


                // Three 160 by 24 dp bars with two 4 dp gaps make an 80 dp block (3 × 24 + 2 × 4),
                // which fits and is centred in the 112 dp row.
                Box(
                    modifier = Modifier

                        .background(SkeletonColors.instance.placeholder)
                        .size(160.dp,24.dp)
                    ,
                )

                Spacer(modifier = Modifier.size(4.dp))
                Box(
                    modifier = Modifier

                        .background(SkeletonColors.instance.placeholder)
                        .size(160.dp,24.dp)
                    ,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Box(
                    modifier = Modifier

                        .background(SkeletonColors.instance.placeholder)
                        .size(160.dp,24.dp)
                    ,
                )
            }
            // Weight 1f takes all the width left after the fixed boxes, pushing the right column
            // against the end padding.
            Spacer(modifier = Modifier.weight(1f))


          Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){


                // Two 50 by 24 dp bars with a 6 dp gap, 54 dp tall in total, stand in for the
                // amount and its label.
                Box(
                    modifier = Modifier

                        .background(SkeletonColors.instance.placeholder)
                        .size(50.dp,24.dp)
                    ,
                    )

                Spacer(modifier = Modifier.size(6.dp))
                Box(
                    modifier = Modifier

                        .background(SkeletonColors.instance.placeholder)
                        .size(50.dp,24.dp)
                    ,
                )

            }


        }


        // This 2 dp bar takes the divider's place and spans the full width inside the 24 dp
        // padding.
        Box(

            modifier = Modifier

                .background(SkeletonColors.instance.placeholder)
                .fillMaxWidth()
                .height(2.dp)
        )
    }
}
