/*
 * Exposes factories for the screen and settings components.
 */
package app.screens.api;

public interface ScreenComponents {
    app.screen.ScreenComponent.Factory getScreenComponent();

    app.settings.SettingsComponent.Factory getSettingsComponent();
}
