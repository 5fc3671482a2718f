/*
 * Gives access to the ScreenComponents through one getter.
 */
package app.screens.api;

public interface ScreenComponentsHolder {
    ScreenComponents getComponents();
}
