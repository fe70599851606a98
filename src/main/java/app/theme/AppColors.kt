package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Kotlin runs these property initializers and init blocks in textual order. instance is created
 * before any colour is set, which does no harm because the constructor reads nothing.
 */
object AppColors {

    @JvmField
    val instance = this

    val blackBackground = Color(18, 18, 19, 255)

    val darkSurface = Color(41, 41, 40, 255)

    val white = Color(255, 255, 255, 255)

    val whiteTranslucent = Color(255, 255, 255, 128)

    val green = Color(8, 160, 8, 255)

    val greenTranslucent = Color(8, 160, 8, 128)

    val orange = Color(255, 162, 23, 255)

    val blue = Color(72, 118, 239, 255)

    val navy = Color(22, 36, 71, 255)

    val slate = Color(89, 92, 98, 255)

    val red = Color(246, 61, 85, 255)

    val lightGray = Color(232, 233, 237, 255)

    val paleGray = Color(245, 246, 248, 255)

    val transparent = Color(0, 0, 0, 0)

    val shadowHeavy = Color(0, 0, 0, 191)

    val shadowMedium = Color(0, 0, 0, 128)

    val shadowLight = Color(0, 0, 0, 64)

    val primaryText: Color
    val highlightYellow: Color
    val deepGreen: Color
    val deepSlate: Color
    val mutedGreen: Color
    val mutedBlueGray: Color
    val dimBlueGray: Color
    val secondaryText: Color
    val forestGreen: Color
    val steelGray: Color
    val stoneGray: Color

    init {
        // These literals exceed 2147483647, so they need the long suffix. Fields built from the
        // same literal are still separate constants, and editing one leaves the others unchanged.
        primaryText = Color(4281952478L)
        highlightYellow = Color(4293981438L)
        deepGreen = Color(4279374355L)
        deepSlate = Color(4281677627L)
        mutedGreen = Color(4281677627L)
        mutedBlueGray = Color(4284046434L)
        dimBlueGray = Color(4284046434L)
        secondaryText = Color(4281952478L)
        forestGreen = Color(4278755336L)
        steelGray = Color(4288042976L)
        stoneGray = Color(4283681107L)
    }

    val lightBlueGray = Color(199, 213, 250, 255)

    val grayBlue = Color(201, 205, 213, 255)

    val paleLavender = Color(4289902531L)

    val accentGreenDark = Color(4279444298L)

    val accentLightBlue = Color(4286160377L)

    /**
     * Each unsetTint field is set from its own Color.Unspecified call and is read separately.
     */
    val unsetTint = Color.Unspecified

    val unsetTint2 = Color.Unspecified

    val unsetTint3 = Color.Unspecified

    val tertiaryText: Color

    val translucentTint: Color

    init {
        tertiaryText = Color(4281952478L)
        translucentTint = Color(1295608030)
    }

    val peachGray = Color(4291415509L)

    val softPeach = Color(4291415509L)

    val textDark = Color(4281952478L)

    val rosyPeach = Color(4292870144L)

    val forestDeep = Color(4278755336L)

    val textMuted = Color(4281952478L)

    val lavenderLight = Color(4289902531L)

    val lavenderPale = Color(4289902531L)

    val unsetTint4 = Color.Unspecified

    val creamWhite = Color(4294426454L)

    val peachMist: Color
    val unsetTint5: Color
    val pewterGray: Color
    val textCharcoal: Color
    val coralDeep: Color
    val forestMist: Color
    val unsetTint6: Color
    val goldLight: Color
    val textInk: Color
    val peachSoft: Color
    val roseWhite: Color
    val halfBlack: Color

    init {
        peachMist = Color(4291415509L)
        unsetTint5 = Color.Unspecified
        pewterGray = Color(4286414985L)
        textCharcoal = Color(4281952478L)
        coralDeep = Color(4292870144L)
        forestMist = Color(4278755336L)
        unsetTint6 = Color.Unspecified
        goldLight = Color(4293981438L)
        textInk = Color(4281952478L)
        peachSoft = Color(4291415509L)
        roseWhite = Color(4293454317L)
        // 2147483648 is one above Integer.MAX_VALUE, so it also needs the L suffix. The Color(Int)
        // calls take int literals instead.
        halfBlack = Color(2147483648L)
    }

    val quarterBlack = Color(1073741824)

    val shadowDark = Color(3204448256L)

    val deepGreenAlt = Color(4279374355L)

    val unsetTint7 = Color.Unspecified

    val coralBright = Color(4292870144L)

    val coralMid = Color(4292870144L)

    val slateDeepAlt: Color
    val unsetTint8: Color

    init {
        slateDeepAlt = Color(4282673110L)
        unsetTint8 = Color.Unspecified
    }

    val mistGray = Color(4291154163L)

    val faintWhite = Color(1308622847)

    val textMedium = Color(4281952478L)

    val textLight = Color(4281952478L)

    val blueDeep = Color(4279444298L)

    val blueMid = Color(4279444298L)

    val textSoft = Color(4281952478L)

    val paleMist = Color(4291155453L)

    val unsetTint9 = Color.Unspecified

    val pewterLight = Color(4286414985L)

    val unsetTint10 = Color.Unspecified

    val textStrong = Color(4281952478L)

    val blueRich = Color(4279444298L)

    val unsetTint11 = Color.Unspecified

    val textBold = Color(4281952478L)

    val unsetTint12 = Color.Unspecified

    val blueSoft = Color(4279444298L)

    val unsetTint13 = Color.Unspecified

    val paleMistAlt = Color(4291155453L)

    val textPrime = Color(4281952478L)

    val blueCore = Color(4279444298L)

    val blushWhite = Color(4294154649L)

    val stoneLight = Color(4283681107L)

    val peachDusk = Color(4291415509L)

    val coralFade = Color(4292870144L)

    val textPale = Color(4281952478L)

    val peachHaze = Color(4291415509L)

    val unsetTint14 = Color.Unspecified

    val colorScheme: Colors

    init {
        // Every field read here is declared above. A static initializer that reads a field by
        // simple name before its declaration does not compile, so keep this block below them.
        colorScheme = lightColors(
                primary = blue,
                secondary = blue,
                background = paleGray,
                surface = white,
                error = red,
                onBackground = darkSurface,
                onSurface = darkSurface,
                onError = white)
    }

    /**
     * Names the screens read for the palette above: text, header, button and surface roles.
     */
    val textPrimary = primaryText

    val textSecondary = secondaryText

    val headerTextColor = secondaryText

    val skyWhite = white

    val accentColor = blue

    val borderColor = lightGray

    val surfaceColor = white

    val textColor = primaryText

    val textFeatured = white

    val accent = blue
    val amountBackground = paleGray
    val background = paleGray
    val backgroundColor = white
    val badgeBackground = highlightYellow
    val badgeText = deepGreen
    val badgeTextSecondary = secondaryText
    val buttonText = primaryText
    val cardBackground = white
    val cardBackgroundLight = paleGray
    val chipShadow = shadowLight
    val connectorLine = lightGray
    val coralPink = coralBright
    val ctaText = blue
    val error = red
    val footerBackground = paleGray
    val graphName = deepGreen
    val graphTitle = deepGreen
    val iconBorder = lightGray
    val imagePlaceholder = lightGray
    val indicatorBackground = white
    val indicatorContent = blue
    val inputBackground = paleGray
    val lightRed = red.copy(alpha = 0.15f)
    val link = blue
    val mutedText = secondaryText
    val navButtonBackground = paleGray
    val neutralTintColor50 = slate.copy(alpha = 0.5f)
    val originalAmountText = secondaryText
    val outline = lightGray
    val overlay = shadowMedium
    val partnerNameText = deepGreen
    val pillBackground = paleGray
    val placeholder = lightGray
    val primary = blue
    val progressFill = blue
    val progressTrack = lightGray
    val pullRefreshBackground = white
    val pullRefreshContent = blue
    val refreshIndicatorBackground = white
    val refreshIndicatorContent = blue
    val rewardText = green
    val scrim = shadowHeavy
    val secondaryTintColor25 = blue.copy(alpha = 0.25f)
    val shimmerBase = lightGray
    val skeleton = lightGray
    val skeletonBackground = paleGray
    val skeletonBlock = lightGray
    val slateDeep = slateDeepAlt
    val smallCardText = deepGreen
    val smallIconBackground = paleGray
    val surface = white
    val text = primaryText
    val textCompleted = green
    val titleText = deepGreen
    val tooltipBackground = navy
    val tooltipText = white
    val unreadIndicator = red
    val zoomLine = slate

    /**
     * Some screens read these roles as calls.
     */
    fun textPrimary() = textPrimary
    fun textSecondary() = textSecondary
    fun textColor() = textColor
    fun textCompleted() = textCompleted
    fun textFeatured() = textFeatured
    fun surface() = surface
    fun surfaceColor() = surfaceColor
    fun borderColor() = borderColor
    fun accentColor() = accentColor
    fun ctaText() = ctaText
    fun tooltipText() = tooltipText
    fun tooltipBackground() = tooltipBackground

    /**
     * Colours of a page indicator's current and other dots.
     */
    object Indicator {
        val active = blue
        val inactive = lightGray
    }

    object PagerIndicator {
        val active = blue
        val inactive = lightGray
    }

    /**
     * Returns slateDeepAlt, not deepSlate, even though the names are similar.
     */
    val slateDeepValue: Color get() = slateDeepAlt

    /**
     * Returns the outer mistGray field, which ColorSnapshot copies.
     */
    val mistGrayValue: Color get() = mistGray

    /**
     * Copies two AppColors values when this class is first initialized. Touching
     * AppColors.instance makes AppColors finish initializing first, and AppColors never refers
     * back to this class, so the copies never hold the default zero.
     */
    object ColorSnapshot {

        @JvmField
        val instance = this

        val slateDeep: Color

        val mistGray: Color

        init {

            slateDeep = AppColors.instance.slateDeepValue

            mistGray = AppColors.instance.mistGrayValue
        }
    }
}
