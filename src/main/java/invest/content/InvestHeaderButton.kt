package invest.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.util.applyTextAppearance
import databinding.InvestHeaderButtonBinding

/**
 * Header icon button with an optional number badge, configured through setUp or setModel.
 */
class InvestHeaderButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding = InvestHeaderButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Empty until setUp runs. updateBadge in InvestHeaderView finds a button by comparing this
     * value.
     */
    val buttonId: String
        get() = this.buttonType

    private var buttonType: String = ""


    init {
        // Lets children draw past this view's bounds and padding without being cut off.
        clipChildren = false
        clipToPadding = false
        isClickable = true
        isFocusable = true
    }

    /**
     * Configure the button.
     * buttonId: id used to find the button when its badge is updated.
     * imageResId: icon id
     * badgeNumber: when positive, shows a badge with the number on the button.
     * badgeTextStyle: style resource used to set the badge text color and size. If not provided will use default styling.
     * onClick: on click handler.
     */
    fun setUp(
        buttonId: String,
        @DrawableRes imageResId: Int,
        badgeNumber: Int?,
        @StyleRes badgeTextStyle: Int?,
        onClick: () -> Unit
    ) {
        this.buttonType = buttonId
        setBadgeNumber(badgeNumber)
        // A null style leaves the badge's current text appearance in place, including one applied
        // by an earlier setUp.
        badgeTextStyle?.let {
            binding.tvBadge.applyTextAppearance(it)
        }
        binding.icon.setImageResource(imageResId)
        this.setOnClickListener { onClick() }
    }

    fun setModel(investHeaderButton: InvestHeaderButton2) {
        // The button type is passed through toString so it matches the string that updateBadge
        // compares.
        setUp(
            buttonId = investHeaderButton.buttonType.toString(),
            imageResId = investHeaderButton.imageResId,
            badgeNumber = investHeaderButton.badgeNumber,
            badgeTextStyle = investHeaderButton.badgeTextStyle,
            onClick = investHeaderButton.onClick
        )
    }

    fun setBadgeNumber(badgeNumber: Int?) {
        // Null, zero and negative counts hide the badge. For example, 0 hides it and 3 shows "3".
        if (badgeNumber != null && badgeNumber > 0) {
            binding.badgeView.visibility = View.VISIBLE
            binding.tvBadge.text = badgeNumber.toString()
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }
}

/**
 * Only badgeNumber and badgeTextStyle are optional; onClick is always required.
 */
data class InvestHeaderButton2(
    val buttonType: InvestHeaderButtonType,
    @DrawableRes val imageResId: Int,
    val badgeNumber: Int? = null,
    val badgeTextStyle: Int? = null,
    val onClick: () -> Unit
)
