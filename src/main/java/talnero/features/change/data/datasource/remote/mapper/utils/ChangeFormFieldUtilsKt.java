/*
 * Holds two private static int constants, LEVEL_THREE and LEVEL_TWO.
 */
package talnero.features.change.data.datasource.remote.mapper.utils;

public final class ChangeFormFieldUtilsKt {
    private static final int LEVEL_THREE = 3;
    private static final int LEVEL_TWO = 2;
}
