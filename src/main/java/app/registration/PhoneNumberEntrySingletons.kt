package app.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

// Content of the "next" button on the phone number entry screen
internal val buttonLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.next),
        color = AppColors.unsetTint2,
        style = SecondaryTextStyles.hint
    )
}
