/*
 * Exposes factories for the feature, UI, ticket and summary subcomponents, one getter each.
 */
package app.modules.api;

public interface ModuleComponents {
    app.feature.FeatureComponent.Factory getFeatureComponent();

    app.ui.UiComponent.Factory getUiComponent();

    subcomponents.TicketComponent.Factory ticketComponentFactory();

    subcomponents.SummaryComponent.Factory resolutionNotesComponentFactory();
}
