/*
 * Holds two fixed integer resource ids, one for a title and one for a subtitle.
 */
package app.resources;

public abstract class CommonResIds {
    public static final int titleResId = 2131099778;
    public static final int subtitleResId = 2131099779;
}
