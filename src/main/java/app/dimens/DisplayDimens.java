/*
 * Holds two fixed dp sizes, 60 for large and 30 for small, exposed through static getters.
 */
package app.dimens;

public abstract class DisplayDimens {
    private static final float LARGE_DP = 60.0f;
    private static final float SMALL_DP = 30.0f;

    public static final float getLargeDp() {
        return LARGE_DP;
    }

    public static final float getSmallDp() {
        return SMALL_DP;
    }
}
