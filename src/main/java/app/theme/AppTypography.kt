package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.atm.atm.prod.R

/**
 * Font families and text styles kept as static constants and reached through the single instance.
 * The nested classes group the styles and share the families declared here.
 */
object AppTypography {

    @JvmField
    val instance = this

    val poppinsFamily: FontFamily

    init {
        // Assigned in an init block above the other fields, so Poppins is set before any later
        // initializer reads it. Each entry pairs a font resource with a weight, and the
        // Poppins styles below ask only for weights listed here.
        poppinsFamily = FontFamily(
                Font(R.font.poppins_black, FontWeight.Black),
                Font(R.font.poppins_bold, FontWeight.Bold),
                Font(R.font.poppins_bold_semi, FontWeight.SemiBold),
                Font(R.font.poppins_medium, FontWeight.Medium),
                Font(R.font.poppins_regular, FontWeight.Normal)
        )
    }

    val interFamily = FontFamily(
            Font(R.font.inter_bold, FontWeight.Bold),
            Font(R.font.inter_semibold, FontWeight.SemiBold),
            Font(R.font.inter_medium, FontWeight.Medium),
            Font(R.font.inter_regular, FontWeight.Normal)
    )

    /**
     * Montserrat has a single entry. In this file, headline is the style built on it.
     */
    val montserratFamily = FontFamily(
            Font(R.font.montserrat_bold, FontWeight.Bold)
    )

    val sfProFamily = FontFamily(
            Font(R.font.sf_pro_medium, FontWeight.Normal)
    )

    /**
     * Built on first use, not while this object initializes: a nested style object touched first
     * initializes this object from its own initializer, and its styles are still unset then.
     */
    val materialTypography by lazy {
        Typography(
            defaultFontFamily = poppinsFamily,
            h1 = TextStyles.instance.headline,
            h2 = TextStyles.instance.subheadline,
            body1 = TextStyles.BodyStyles.instance.bodyRegular,
            button = TextStyles.TitleStyles.instance.titleSmall
        )
    }

    /**
     * Shared styles built from the outer families. Each nested object is its own singleton.
     */
    object TextStyles {

        @JvmField
        val instance = this

        /**
         * Sets letterSpacing to 0.sp; styles that leave it out keep the unspecified default.
         */
        val headline =
            TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = montserratFamily,
                letterSpacing = 0.sp,
                lineHeight = 32.sp
            )

        val subheadline =
            TextStyle(
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = interFamily,
                letterSpacing = 0.sp,
                lineHeight = 38.sp
            )

        /**
         * The only style that sets a font style.
         */
        val labelLarge =
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = interFamily,
                letterSpacing = 0.sp,
                lineHeight = 25.sp
            );

        val titleMedium =
            TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Black,
                fontFamily = interFamily,
                letterSpacing = 0.sp,
                lineHeight = 30.sp
            )

        val displayLarge =
            TextStyle(
                fontSize = 80.sp,
                fontWeight = FontWeight.Black,
                fontFamily = interFamily,
                letterSpacing = 0.sp,
                lineHeight = 90.sp
            )

        /**
         * From here letterSpacing is left unspecified.
         */
        val bodySmall =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = poppinsFamily,
                lineHeight = 20.sp
            )

        val captionText =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFamily,
                lineHeight = 18.sp
            )

        object BodyStyles {

            @JvmField
            val instance = this

            val bodyLarge =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = poppinsFamily,
                    lineHeight = 22.sp
                )

            val bodyMedium =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = poppinsFamily,
                    lineHeight = 22.sp
                )

            val bodyRegular =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFamily,
                    lineHeight = 22.sp
                )

            /**
             * Size 12 keeps the 22 line height of the other body styles, so its lines sit far
             * apart for the size (22 against 12).
             */
            val bodyCompact =
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFamily,
                    lineHeight = 22.sp
                )

            val bodyTiny =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = interFamily,
                    lineHeight = 22.sp
                )
        }

        object TitleStyles {

            @JvmField
            val instance = this

            val titleLarge =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily,
                    lineHeight = 21.sp
                )

            val titleSmall =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFamily,
                    lineHeight = 18.sp
                )

            val titleMedium =
                TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = poppinsFamily,
                    lineHeight = 18.sp
                )

            /**
             * Sets no font weight, unlike every other style.
             */
            val titleMini =
                TextStyle(
                    fontSize = 14.sp,
                    fontFamily = interFamily,
                    lineHeight = 18.sp
                )
        }

        object ButtonStyle {

            @JvmField
            val instance = this

            val buttonText: TextStyle

            init {
                // The spacing is derived from 0.02 before buttonText is built, so this field needs
                // an init block instead of an initializer.
                val letterSpacingEm = 0.02.em
                // Same unit as 0.02 em, with the value negated
                val letterSpacing = -letterSpacingEm
                buttonText =
                    TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = poppinsFamily,
                        letterSpacing = letterSpacing,
                        lineHeight = 20.sp
                    )
            }

            val buttonSmall =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFamily,
                    lineHeight = 20.sp
                )
        }

        object CaptionStyle {

            @JvmField
            val instance = this

            val overline =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFamily,
                    lineHeight = 21.sp
                )

            val captionBold =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = interFamily,
                    lineHeight = 21.sp
                )
        }

        object LabelStyle {

            @JvmField
            val instance = this

            /**
             * Sets letterSpacing to 0.sp, unlike its siblings.
             */
            val label =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 21.sp
                )
        }
    }
}
