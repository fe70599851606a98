/*
 * Holds integer resource ids for two dimension values, small and medium.
 */
package res.ids;

public final class DimenIds {

    public static final int SIZE_SMALL = 2131165272;

    public static final int SIZE_MEDIUM = 2131165273;
}
