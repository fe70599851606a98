package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

object ObreRelNextButtonLambda {
    /**
     * Same text and style as DepositNextButtonLambda, but coloured with Color.Unspecified instead of
     * white. It needs a RowScope receiver.
     */
    @Composable
    fun RowScope.Content() {
        val label = stringResource(R.string.next)
        Text(text = label, color = Color.Unspecified, style = SecondaryTextStyles.hint)
    }
}
