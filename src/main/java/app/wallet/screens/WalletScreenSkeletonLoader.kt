/*
 * Draws a static wallet-screen placeholder out of grey blocks, stacked in one Column and separated
 * by fixed spacers. The shimmer is attached once to the outer Column, with its timing taken from
 * the two parameters, instead of to each block.
 */
package app.wallet.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.ui.atom.ChipsSkeletonItem
import app.ui.balance.TransactionSkeletonItem
import impression.AppColors
import impression.shimmer

/**
 * The caller's modifier comes first in the chain, ahead of the full-size, background and shimmer
 * modifiers added here; durationMillis and delayMillis are only forwarded to shimmer.
 */
@Composable
fun WalletScreenSkeletonLoader(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1000,
    delayMillis: Int = 100,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background)
            .shimmer(durationMillis, delayMillis),
    ) {
        // An empty spacer that takes only the status bar inset height, so the first block starts
        // below the system bar.
        Spacer(Modifier.statusBarsPadding())
        // Modifier order matters: size fixes the box at 150 by 32 dp, then padding insets the
        // drawing area by 24 dp per side, so the coloured part is 102 dp wide, starting 24 dp in.
        Box(
            modifier = Modifier
                .size(150.dp, 32.dp)
                .padding(start = 24.dp, end = 24.dp)
                .background(AppColors.cardBackgroundLight),
        )
        Spacer(modifier = Modifier.size(8.dp))
        // One of three identical rows: a 122 by 16 dp block on the left and a 90 by 32 dp block on
        // the right, with the shorter one centred vertically against the taller one.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        ) {
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(122.dp, 16.dp),
            )
            // The weighted spacer takes whatever width the two fixed boxes leave, which pushes the
            // second box to the row's end edge.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(90.dp, 32.dp)
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        ) {
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(122.dp, 16.dp),
            )
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(90.dp, 32.dp)
            )
        }
        Spacer(modifier = Modifier.size(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        ) {
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(122.dp, 16.dp),
            )
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(90.dp, 32.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // fillMaxWidth takes the full width, then padding insets it by 24 dp per side before clip
        // and background, so the rounded bar is the available width minus 48 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp)
                .clip(Dimensions.largeShape)
                .background(AppColors.cardBackgroundLight),
        )
        Spacer(modifier = Modifier.size(32.dp))

        // A header row with the same layout as above, but with 150 and 90 dp blocks of equal 26 dp
        // height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        ) {
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(150.dp, 26.dp)
            )
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(AppColors.cardBackgroundLight)
                    .size(90.dp, 26.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Each chip row gets its own list of five integers, so the two rows differ.
        ChipsSkeletonItem(
            listOf(100, 50, 80, 75, 120)
        )
        Spacer(modifier = Modifier.size(8.dp))
        ChipsSkeletonItem(
            listOf(60, 70, 100, 75, 88)
        )
        Spacer(modifier = Modifier.size(36.dp))
        // The count is fixed at four and does not depend on any data.
        TransactionSkeletonItem()
        TransactionSkeletonItem()
        TransactionSkeletonItem()
        TransactionSkeletonItem()
    }
}
