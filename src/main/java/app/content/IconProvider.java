/*
 * Declares a single method that returns an icon as an int value.
 */
package app.content;

public interface IconProvider {
    int getIcon();
}
