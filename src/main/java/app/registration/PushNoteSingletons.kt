package app.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

// Content of the "allow" button on the push notification permission screen
internal val allowButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.allow),
        color = AppColors.secondaryText,
        style = SecondaryTextStyles.hint
    )
}

// Content of the "skip" button on the push notification permission screen
internal val skipButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.skip_ill_do_this_later),
        color = AppColors.white,
        style = SecondaryTextStyles.hint
    )
}
