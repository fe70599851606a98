/*
 * Holds four composable lambdas, each of which renders one localized button label as a Text.
 * Because they are properties of an object, callers receive the same lambda instance on every
 * read.
 */
package app.taldavia

import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

import app.theme.AppColors
import app.theme.TextStyleCatalog

import com.atm.atm.prod.R

import i0.c1_2

object TaldaviaSingletons {
    /**
     * The surveys, games and partner offer labels share the unsetTint2 colour and the labelMedium
     * style, so they differ only in their string resource.
     */
    val surveysButtonLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.taldavia_button_surveys_copy),
            style = TextStyleCatalog(AppColors.unsetTint2).labelMedium()
        )
    }

    val gamesButtonLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.taldavia_button_games_copy),
            style = TextStyleCatalog(AppColors.unsetTint2).labelMedium()
        )
    }

    val partnerOfferButtonLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.taldavia_button_partner_offer_copy),
            style = TextStyleCatalog(AppColors.unsetTint2).labelMedium()
        )
    }

    /**
     * Unlike the three button labels above, this one uses the secondaryText colour with the
     * bodyLarge style.
     */
    val officialRulesButtonLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.see_official_rules),
            style = TextStyleCatalog(AppColors.secondaryText).bodyLarge()
        )
    }
}
