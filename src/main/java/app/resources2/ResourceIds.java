/*
 * Holds one string resource identifier as a compile-time constant.
 */
package app.resources2;

public abstract class ResourceIds {
    public static final int stringRes = 2131887218;
}
