package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

object LinkBankButtonLambda {
    /**
     * Link-bank label in hint style. Its colour comes from Color.Unspecified, the same call
     * ObreRelNextButtonLambda uses.
     */
    @Composable
    fun RowScope.Content() {
        val label = stringResource(R.string.link_bank)
        Text(text = label, color = Color.Unspecified, style = SecondaryTextStyles.hint)
    }
}
