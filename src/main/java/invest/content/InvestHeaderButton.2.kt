package invest.content

import androidx.annotation.DrawableRes

/**
 * Only badgeNumber and badgeTextStyle are optional; onClick is always required.
 */
data class InvestHeaderButton(
    val buttonType: InvestHeaderButtonType,
    @DrawableRes val imageResId: Int,
    val badgeNumber: Int? = null,
    val badgeTextStyle: Int? = null,
    val onClick: () -> Unit
)
