package app.theme;

import com.atm.atm.prod.R;

import g2.j0_2;

import l2.c0_2;
import l2.l_2;
import l2.n_2;
import l2.r_2;
import l2.x_2;

import r0.e2_2;

import u2.s_2;
import u2.t_2;

/**
 * Font families and text styles kept as static constants and reached through the single instance.
 * The nested classes group the styles and share the families declared here.
 */
public final class AppTypography {

    public static final AppTypography instance = new AppTypography();

    private static final l_2 poppinsFamily;

    static {
        // Assigned in a static block above the other fields, so Poppins is set before any later
        // initializer reads it. Each entry pairs a font resource with a c0_2.c key, and the
        // Poppins styles below ask only for keys listed here.
        poppinsFamily = n_2.a(
                r_2.b(R.font.poppins_black, c0_2.c.j(), 0, 0, 12, null),
                r_2.b(R.font.poppins_bold, c0_2.c.i(), 0, 0, 12, null),
                r_2.b(R.font.poppins_bold_semi, c0_2.c.h(), 0, 0, 12, null),
                r_2.b(R.font.poppins_medium, c0_2.c.g(), 0, 0, 12, null),
                r_2.b(R.font.poppins_regular, c0_2.c.f(), 0, 0, 12, null)
        );
    }

    private static final l_2 interFamily = n_2.a(
            r_2.b(R.font.inter_bold, c0_2.c.a(), 0, 0, 12, null),
            r_2.b(R.font.inter_semibold, c0_2.c.e(), 0, 0, 12, null),
            r_2.b(R.font.inter_medium, c0_2.c.c(), 0, 0, 12, null),
            r_2.b(R.font.inter_regular, c0_2.c.d(), 0, 0, 12, null)
    );

    /**
     * Montserrat has a single entry. In this file, headline is the style built on it.
     */
    private static final l_2 montserratFamily = n_2.a(
            r_2.b(R.font.montserrat_bold, c0_2.c.a(), 0, 0, 12, null)
    );

    private static final l_2 sfProFamily = n_2.a(
            r_2.b(R.font.sf_pro_medium, c0_2.c.d(), 0, 0, 12, null)
    );

    /**
     * Declared after all four families on purpose. Building this initializes TextStyles, whose
     * fields read those families. Statics are assigned in textual order, so moving it above them
     * would let TextStyles read a family that is still null while this class initializes.
     * Arguments are positional, so keep every run of nulls as it is or a style lands in another
     * slot.
     */
    private static final e2_2 materialTypography = new e2_2(
            poppinsFamily,
            TextStyles.instance.getHeadline(),
            TextStyles.instance.getSubheadline(),
            null, null, null,
            null, null, null,
            TextStyles.BodyStyles.instance.getBodyRegular(),
            null,
            TextStyles.TitleStyles.instance.getTitleSmall(),
            null, null,
            13816,
            null
    );

    /**
     * Private, so instance is the only object; all state is static.
     */
    private AppTypography() {}

    /**
     * Shared styles built from the outer families. Each nested class is its own singleton with a
     * private constructor.
     */
    public static final class TextStyles {

        public static final TextStyles instance = new TextStyles();

        /**
         * Passes t_2.f(0) as the eighth argument and ends with 4128601. Styles that pass 0L there
         * instead end with 4128729, so edit that slot and the integer together.
         */
        private static final j0_2 headline = new j0_2(0L,
                t_2.f(26),
                c0_2.c.h(),
                null,
                null, montserratFamily, null,
                t_2.f(0),
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(32),
                null, null, null, null, null, 4128601, null);

        private static final j0_2 subheadline = new j0_2(0L,
                t_2.f(30),
                c0_2.c.i(),
                null,
                null, interFamily, null,
                t_2.f(0),
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(38),
                null, null, null, null, null, 4128601, null);

        /**
         * The only style passing an x_2 value as the fourth argument. Its trailing integer differs
         * too (4128593 against 4128601), so those two change together.
         */
        private static final j0_2 labelLarge = new j0_2(0L,
                t_2.f(20),
                c0_2.c.h(),
                x_2.c(x_2.b.b()),
                null, interFamily, null,
                t_2.f(0),
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(25),
                null, null, null, null, null, 4128593, null);

        private static final j0_2 titleMedium = new j0_2(0L,
                t_2.f(26),
                c0_2.c.j(),
                null,
                null, interFamily, null,
                t_2.f(0),
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(30),
                null, null, null, null, null, 4128601, null);

        private static final j0_2 displayLarge = new j0_2(0L,
                t_2.f(80),
                c0_2.c.j(),
                null,
                null, interFamily, null,
                t_2.f(0),
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(90),
                null, null, null, null, null, 4128601, null);

        /**
         * From here the eighth argument is 0L, paired with the trailing 4128729.
         */
        private static final j0_2 bodySmall = new j0_2(0L,
                t_2.f(16),
                c0_2.c.g(),
                null,
                null, poppinsFamily, null, 0L,
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(20),
                null, null, null, null, null, 4128729, null);

        private static final j0_2 captionText = new j0_2(0L,
                t_2.f(14),
                c0_2.c.f(),
                null,
                null, poppinsFamily, null, 0L,
                null, null, null, 0L,
                null, null, null, null,
                t_2.f(18),
                null, null, null, null, null, 4128729, null);

        private TextStyles() {}

        public final j0_2 getHeadline() { return headline; }
        public final j0_2 getSubheadline() { return subheadline; }
        public final j0_2 getLabelLarge() { return labelLarge; }
        public final j0_2 getBodySmall() { return bodySmall; }

        public static final class BodyStyles {
            public static final BodyStyles instance = new BodyStyles();

            private static final j0_2 bodyLarge = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.i(),
                    null,
                    null, poppinsFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(22),
                    null, null, null, null, null, 4128729, null);

            private static final j0_2 bodyMedium = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.g(),
                    null,
                    null, poppinsFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(22),
                    null, null, null, null, null, 4128729, null);

            private static final j0_2 bodyRegular = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.f(),
                    null,
                    null, poppinsFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(22),
                    null, null, null, null, null, 4128729, null);

            /**
             * Size 12 keeps the 22 line height of the other body styles, so its lines sit far
             * apart for the size (22 against 12).
             */
            private static final j0_2 bodyCompact = new j0_2(0L,
                    t_2.f(12),
                    c0_2.c.f(),
                    null,
                    null, poppinsFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(22),
                    null, null, null, null, null, 4128729, null);

            private static final j0_2 bodyTiny = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.i(),
                    null,
                    null, interFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(22),
                    null, null, null, null, null, 4128729, null);

            private BodyStyles() {}

            public final j0_2 getBodyLarge() { return bodyLarge; }
            public final j0_2 getBodyRegular() { return bodyRegular; }
        }

        public static final class TitleStyles {
            public static final TitleStyles instance = new TitleStyles();

            private static final j0_2 titleLarge = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.f(),
                    null,
                    null, interFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(21),
                    null, null, null, null, null, 4128729, null);

            private static final j0_2 titleSmall = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.g(),
                    null,
                    null, interFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(18),
                    null, null, null, null, null, 4128729, null);

            private static final j0_2 titleMedium = new j0_2(0L,
                    t_2.f(14),
                    c0_2.c.i(),
                    null,
                    null, poppinsFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(18),
                    null, null, null, null, null, 4128729, null);

            /**
             * Passes null for the c0_2.c slot, unlike every other style, and ends with 4128733
             * instead of 4128729.
             */
            private static final j0_2 titleMini = new j0_2(0L,
                    t_2.f(14),
                    null,
                    null,
                    null, interFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(18),
                    null, null, null, null, null, 4128733, null);

            private TitleStyles() {}

            public final j0_2 getTitleLarge() { return titleLarge; }
            public final j0_2 getTitleSmall() { return titleSmall; }
        }

        public static final class ButtonStyle {
            public static final ButtonStyle instance = new ButtonStyle();

            private static final j0_2 buttonText;

            static {
                // The spacing is derived from 0.02 before buttonText is built, so this field needs
                // a static block instead of an initializer.
                long letterSpacingEm = t_2.e(0.02);
                // Its result is not kept.
                t_2.b(letterSpacingEm);
                // Same unit as 0.02 em, with the value negated
                long letterSpacing = t_2.i(s_2.f(letterSpacingEm), -s_2.h(letterSpacingEm));
                // Passes a computed spacing as the eighth argument, so it ends with 4128601 like
                // the other styles that set that slot.
                buttonText = new j0_2(0L,
                        t_2.f(16),
                        c0_2.c.g(),
                        null,
                        null, poppinsFamily, null,
                        letterSpacing,
                        null, null, null, 0L,
                        null, null, null, null,
                        t_2.f(20),
                        null, null, null, null, null, 4128601, null);
            }

            private static final j0_2 buttonSmall = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.f(),
                    null,
                    null, poppinsFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(20),
                    null, null, null, null, null, 4128729, null);

            private ButtonStyle() {}

            public final j0_2 getButtonText() { return buttonText; }
        }

        public static final class CaptionStyle {
            public static final CaptionStyle instance = new CaptionStyle();

            private static final j0_2 overline = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.g(),
                    null,
                    null, interFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(21),
                    null, null, null, null, null, 4128729, null);

            private static final j0_2 captionBold = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.i(),
                    null,
                    null, interFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    t_2.f(21),
                    null, null, null, null, null, 4128729, null);

            private CaptionStyle() {}

            public final j0_2 getOverline() { return overline; }
        }

        public static final class LabelStyle {
            public static final LabelStyle instance = new LabelStyle();

            /**
             * Sets the eighth argument with t_2.f(0), unlike its siblings, so its trailing integer
             * is 4128601.
             */
            private static final j0_2 label = new j0_2(0L,
                    t_2.f(16),
                    c0_2.c.f(),
                    null,
                    null, interFamily, null, t_2.f(0),
                    null, null, null, 0L,
                    null, null, null, null,
                    t_2.f(21),
                    null, null, null, null, null, 4128601, null);

            private LabelStyle() {}

            public final j0_2 getLabel() { return label; }
        }
    }

    /**
     * Instance getters over static fields, so every call returns the same object whichever
     * reference is used.
     */
    public final l_2 getInterFamily() { return interFamily; }
    public final e2_2 getMaterialTypography() { return materialTypography; }
    public final l_2 getMontserratFamily() { return montserratFamily; }
    public final l_2 getPoppinsFamily() { return poppinsFamily; }
    public final l_2 getSfProFamily() { return sfProFamily; }
}
