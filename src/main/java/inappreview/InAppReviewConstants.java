/*
 * Holds a single flag constant, DEFAULT_FLAGS, set to 0 when the class loads.
 */
package inappreview;

public abstract class InAppReviewConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        InAppReviewConstants.class.getClassLoader();
    }
}
