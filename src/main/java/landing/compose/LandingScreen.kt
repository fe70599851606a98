/*
 * Draws the landing screen as one centered column on a pale gray full-screen background: a logo,
 * an illustration, a headline, a tagline and two buttons. The screen holds no state, and each
 * button press goes straight to the caller's onStart or onLogin lambda, both of which do nothing
 * by default.
 */
package landing.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.SecondaryTextStyles
import app.ui.atom.ATMButton
import compose.template.FullScreenTemplate
import com.atm.atm.prod.R

@Composable
fun LandingScreen(onStart: () -> Unit = {}, onLogin: () -> Unit = {}) {
  FullScreenTemplate(modifier = Modifier.background(AppColors.paleGray)) {
    // systemBarsPadding keeps the column's content clear of the status and navigation bars.
    Column(
      modifier = Modifier.systemBarsPadding(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(Modifier.height(26.dp))
      Image(
        painter = painterResource(R.drawable.atm_logo_manuscript),
        contentDescription = stringResource(R.string.atm_app_logo),
        modifier = Modifier.height(105.dp)
      )
      // The two weighted spacers split the leftover height equally, so the illustration sits
      // midway between the logo and the text block on any screen height, while the fixed dp
      // spacers keep their exact size.
      Spacer(Modifier.weight(1F))
      Image(
        painter = painterResource(R.drawable.ant_running_into_phone),
        contentDescription = stringResource(R.string.ant_running_into_phone),
        modifier = Modifier.height(240.dp)
      )
      Spacer(Modifier.weight(1F))
      // Only the headline gets side padding, so a long translation wraps inside 24 dp margins
      // instead of running to the screen edges.
      Text(
        text = stringResource(R.string.earn_money_with_atm_com),
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        color = AppColors.deepGreen,
        style = AppTypography.TextStyles.headline,
        textAlign = TextAlign.Center
      )
      Spacer(Modifier.height(16.dp))
      Text(
        text = stringResource(R.string.the_atm_machine_that_pays_you),
        color = AppColors.deepGreen,
        style = AppTypography.TextStyles.LabelStyle.label,
        textAlign = TextAlign.Center
      )
      Spacer(Modifier.height(36.dp))
      ATMButton(onClick = onStart) {
        val str = stringResource(R.string.start_earning)
        Text(
          text = str,
          color = AppColors.white,
          style = SecondaryTextStyles.buttonLabel
        )
      }
      Spacer(Modifier.height(12.dp))

      // This is the outlined variant with a blue label, set against the filled start button. The
      // bottom padding keeps it off the bottom edge, and the btn_login tag lets UI tests find it.
      ATMButton(
        onClick = onLogin,
        modifier = Modifier
          .padding(bottom = 12.dp)
          .testTag("btn_login"),
        outlined = true,
      ) {
        val str = stringResource(R.string.log_in)
        Text(
          text = str,
          color = AppColors.blue,
          style = SecondaryTextStyles.buttonLabel
        )
      }
    }
  }
}
