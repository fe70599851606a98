package app.theme;

import l1.h0_2;
import l1.j0_2;

import r0.k_2;
import r0.l_2;

/**
 * Java runs these field initializers and static blocks in textual order. instance is created
 * before any colour is set, which does no harm because the constructor reads nothing.
 */
public final class AppColors {
    private AppColors() {}

    public static final AppColors instance = new AppColors();

    private static final long blackBackground = j0_2.c(18, 18, 19, 255);

    private static final long darkSurface = j0_2.c(41, 41, 40, 255);

    private static final long white = j0_2.c(255, 255, 255, 255);

    private static final long whiteTranslucent = j0_2.c(255, 255, 255, 128);

    private static final long green = j0_2.c(8, 160, 8, 255);

    private static final long greenTranslucent = j0_2.c(8, 160, 8, 128);

    private static final long orange = j0_2.c(255, 162, 23, 255);

    private static final long blue = j0_2.c(72, 118, 239, 255);

    private static final long navy = j0_2.c(22, 36, 71, 255);

    private static final long slate = j0_2.c(89, 92, 98, 255);

    private static final long red = j0_2.c(246, 61, 85, 255);

    private static final long lightGray = j0_2.c(232, 233, 237, 255);

    private static final long paleGray = j0_2.c(245, 246, 248, 255);

    private static final long transparent = j0_2.c(0, 0, 0, 0);

    private static final long shadowHeavy = j0_2.c(0, 0, 0, 191);

    private static final long shadowMedium = j0_2.c(0, 0, 0, 128);

    private static final long shadowLight = j0_2.c(0, 0, 0, 64);

    private static final long primaryText;
    private static final long highlightYellow;
    private static final long deepGreen;
    private static final long deepSlate;
    private static final long mutedGreen;
    private static final long mutedBlueGray;
    private static final long dimBlueGray;
    private static final long secondaryText;
    private static final long forestGreen;
    private static final long steelGray;
    private static final long stoneGray;

    static {
        // These literals exceed 2147483647, so they need the long suffix. Fields built from the
        // same literal are still separate constants, and editing one leaves the others unchanged.
        primaryText = j0_2.d(4281952478L);
        highlightYellow = j0_2.d(4293981438L);
        deepGreen = j0_2.d(4279374355L);
        deepSlate = j0_2.d(4281677627L);
        mutedGreen = j0_2.d(4281677627L);
        mutedBlueGray = j0_2.d(4284046434L);
        dimBlueGray = j0_2.d(4284046434L);
        secondaryText = j0_2.d(4281952478L);
        forestGreen = j0_2.d(4278755336L);
        steelGray = j0_2.d(4288042976L);
        stoneGray = j0_2.d(4283681107L);
    }

    private static final long lightBlueGray = j0_2.c(199, 213, 250, 255);

    private static final long grayBlue = j0_2.c(201, 205, 213, 255);

    private static final long paleLavender = j0_2.d(4289902531L);

    private static final long accentGreenDark = j0_2.d(4279444298L);

    private static final long accentLightBlue = j0_2.d(4286160377L);

    /**
     * Each unsetTint field is set from its own h0_2.b.h() call and is read separately.
     */
    private static final long unsetTint = h0_2.b.h();

    private static final long unsetTint2 = h0_2.b.h();

    private static final long unsetTint3 = h0_2.b.h();

    private static final long tertiaryText;

    private static final long translucentTint;

    static {
        tertiaryText = j0_2.d(4281952478L);
        translucentTint = j0_2.b(1295608030);
    }

    private static final long peachGray = j0_2.d(4291415509L);

    private static final long softPeach = j0_2.d(4291415509L);

    private static final long textDark = j0_2.d(4281952478L);

    private static final long rosyPeach = j0_2.d(4292870144L);

    private static final long forestDeep = j0_2.d(4278755336L);

    private static final long textMuted = j0_2.d(4281952478L);

    private static final long lavenderLight = j0_2.d(4289902531L);

    private static final long lavenderPale = j0_2.d(4289902531L);

    private static final long unsetTint4 = h0_2.b.h();

    private static final long creamWhite = j0_2.d(4294426454L);

    private static final long peachMist;
    private static final long unsetTint5;
    private static final long pewterGray;
    private static final long textCharcoal;
    private static final long coralDeep;
    private static final long forestMist;
    private static final long unsetTint6;
    private static final long goldLight;
    private static final long textInk;
    private static final long peachSoft;
    private static final long roseWhite;
    private static final long halfBlack;

    static {
        peachMist = j0_2.d(4291415509L);
        unsetTint5 = h0_2.b.h();
        pewterGray = j0_2.d(4286414985L);
        textCharcoal = j0_2.d(4281952478L);
        coralDeep = j0_2.d(4292870144L);
        forestMist = j0_2.d(4278755336L);
        unsetTint6 = h0_2.b.h();
        goldLight = j0_2.d(4293981438L);
        textInk = j0_2.d(4281952478L);
        peachSoft = j0_2.d(4291415509L);
        roseWhite = j0_2.d(4293454317L);
        // 2147483648 is one above Integer.MAX_VALUE, so it also needs the L suffix. The j0_2.b
        // calls take int literals instead.
        halfBlack = j0_2.d(2147483648L);
    }

    private static final long quarterBlack = j0_2.b(1073741824);

    private static final long shadowDark = j0_2.d(3204448256L);

    private static final long deepGreenAlt = j0_2.d(4279374355L);

    private static final long unsetTint7 = h0_2.b.h();

    private static final long coralBright = j0_2.d(4292870144L);

    private static final long coralMid = j0_2.d(4292870144L);

    private static final long slateDeepAlt;
    private static final long unsetTint8;

    static {
        slateDeepAlt = j0_2.d(4282673110L);
        unsetTint8 = h0_2.b.h();
    }

    private static final long mistGray = j0_2.d(4291154163L);

    private static final long faintWhite = j0_2.b(1308622847);

    private static final long textMedium = j0_2.d(4281952478L);

    private static final long textLight = j0_2.d(4281952478L);

    private static final long blueDeep = j0_2.d(4279444298L);

    private static final long blueMid = j0_2.d(4279444298L);

    private static final long textSoft = j0_2.d(4281952478L);

    private static final long paleMist = j0_2.d(4291155453L);

    private static final long unsetTint9 = h0_2.b.h();

    private static final long pewterLight = j0_2.d(4286414985L);

    private static final long unsetTint10 = h0_2.b.h();

    private static final long textStrong = j0_2.d(4281952478L);

    private static final long blueRich = j0_2.d(4279444298L);

    private static final long unsetTint11 = h0_2.b.h();

    private static final long textBold = j0_2.d(4281952478L);

    private static final long unsetTint12 = h0_2.b.h();

    private static final long blueSoft = j0_2.d(4279444298L);

    private static final long unsetTint13 = h0_2.b.h();

    private static final long paleMistAlt = j0_2.d(4291155453L);

    private static final long textPrime = j0_2.d(4281952478L);

    private static final long blueCore = j0_2.d(4279444298L);

    private static final long blushWhite = j0_2.d(4294154649L);

    private static final long stoneLight = j0_2.d(4283681107L);

    private static final long peachDusk = j0_2.d(4291415509L);

    private static final long coralFade = j0_2.d(4292870144L);

    private static final long textPale = j0_2.d(4281952478L);

    private static final long peachHaze = j0_2.d(4291415509L);

    private static final long unsetTint14 = h0_2.b.h();

    private static final k_2 colorScheme;

    static {
        // Every field read here is declared above. A static initializer that reads a field by
        // simple name before its declaration does not compile, so keep this block below them.
        colorScheme = l_2.e(
                blue,
                0L,
                blue,
                0L,
                paleGray,
                white,
                red,
                0L,
                0L,
                white,
                darkSurface,
                red,
                394,
                null);
    }

    public final long getDarkSurface() {
        return darkSurface;
    }

    /**
     * Returns slateDeepAlt, not deepSlate, even though the names are similar.
     */
    public final long getSlateDeepValue() {
        return slateDeepAlt;
    }

    /**
     * Returns the outer mistGray field, which ColorSnapshot copies.
     */
    public final long getMistGrayValue() {
        return mistGray;
    }

    public final long getTransparent() {
        return transparent;
    }

    public final long getSecondaryText() {
        return secondaryText;
    }

    public final long getDeepGreen() {
        return deepGreen;
    }

    public final long getUnsetTint2() {
        return unsetTint2;
    }

    public final long getMutedGreen() {
        return mutedGreen;
    }

    public final long getMutedBlueGray() {
        return mutedBlueGray;
    }

    public final long getWhite() {
        return white;
    }

    public final long getWhiteTranslucent() {
        return whiteTranslucent;
    }

    public final long getRed() {
        return red;
    }

    public final long getBlackBackground() {
        return blackBackground;
    }

    public final long getPrimaryText() {
        return primaryText;
    }

    public final long getHighlightYellow() {
        return highlightYellow;
    }

    public final long getTextPale() {
        return textPale;
    }

    public final long getCoralFade() {
        return coralFade;
    }

    public final long getShadowLight() {
        return shadowLight;
    }

    public final long getShadowHeavy() {
        return shadowHeavy;
    }

    public final long getAccentLightBlue() {
        return accentLightBlue;
    }

    public final long getPeachMist() {
        return peachMist;
    }

    public final long getOrange() {
        return orange;
    }

    public final long getTertiaryText() {
        return tertiaryText;
    }

    public final long getUnsetTint3() {
        return unsetTint3;
    }

    public final long getPeachSoft() {
        return peachSoft;
    }

    public final long getUnsetTint6() {
        return unsetTint6;
    }

    public final long getLightBlueGray() {
        return lightBlueGray;
    }

    public final long getNavy() {
        return navy;
    }

    public final long getGrayBlue() {
        return grayBlue;
    }

    public final long getBlue() {
        return blue;
    }

    public final long getPaleMistAlt() {
        return paleMistAlt;
    }

    public final long getBlueCore() {
        return blueCore;
    }

    public final long getStoneLight() {
        return stoneLight;
    }

    public final long getSlate() {
        return slate;
    }

    public final long getGreen() {
        return green;
    }

    public final k_2 getColorScheme() {
        return colorScheme;
    }

    public final long getPaleGray() {
        return paleGray;
    }

    /**
     * Copies two AppColors values when this class is first initialized. Touching
     * AppColors.instance makes AppColors finish initializing first, and AppColors never refers
     * back to this class, so the copies never hold the default zero.
     */
    public static final class ColorSnapshot {

        public static final ColorSnapshot instance = new ColorSnapshot();

        private static final long slateDeep;

        private static final long mistGray;

        static {

            slateDeep = AppColors.instance.getSlateDeepValue();

            mistGray = AppColors.instance.getMistGrayValue();
        }

        private ColorSnapshot() {
        }

        public final long getSlateDeep() {
            return slateDeep;
        }

        public final long getMistGray() {
            return mistGray;
        }
    }
}
