package app.theme;

import g2.j0_2;

import l2.c0_2;

import u2.t_2;

public final class SecondaryTextStyles {

    public static final SecondaryTextStyles instance = new SecondaryTextStyles();

    /**
     * Reading AppTypography.instance initializes that class first, so the Inter family is already
     * assigned when these two styles are built.
     */
    private static final j0_2 subtitle = new j0_2(0L,
            t_2.f(12),
            c0_2.c.f(),
            null,
            null, AppTypography.instance.getInterFamily(), null,
            0L, null, null, null, 0L, null, null, null, null,
            t_2.f(16),
            null, null, null, null, null, 4128729, null);

    private static final j0_2 hint = new j0_2(0L,
            t_2.f(12),
            c0_2.c.h(),
            null,
            null, AppTypography.instance.getInterFamily(), null,
            0L, null, null, null, 0L, null, null, null, null,
            t_2.f(16),
            null, null, null, null, null, 4128729, null);

    private SecondaryTextStyles() {}

    public final j0_2 getSubtitle() { return subtitle; }
    public final j0_2 getHint() { return hint; }
}
