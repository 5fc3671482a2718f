/*
 * Stores the instances handed to its constructor and returns them from the matching accessors. The
 * two cab builders and the module approval factory are fetched from the shared ApprovalComponents
 * on each call. Accessors that do not return a binding throw UnsupportedOperationException only
 * when they are called, not when the graph is built, so a caller wired to the wrong accessor fails
 * at that moment. Several accessor names do not match what they return, so route calls by return
 * type and by which method actually returns a value.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.user.home.activity.DarkThemeCoachMarkActivity;

import app.analytics2.AnalyticsTracker;
import app.home.component.HomeComponent;
import app.review.AppReviewer;
import effect.EffectFigure;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

/**
 * The signed-in user's home graph, made by {@link DaggerAppComponent} and held by TalneRoApp. Callers
 * reach only the app reviewer, the interactors, the two injections, the ticket detail graph, the summary and resolution notes sheets'
 * graphs and the approval request screens' builders; screens get their own
 * components from {@link AppComponent}, so the feature builders that the parent interfaces name are
 * not part of this graph and fail loudly if reached.
 */
final class HomeComponentImpl implements HomeComponent {
    /**
     * Returned unchanged by getFeatureFlags.
     */
    private final AppReviewer appReviewer;
    private final UserInteractor userInteractor;
    private final SettingsInteractor settingsInteractor;
    private final AuthenticatedUserInteractor authenticatedUserInteractor;
    /**
     * Used only by injectDarkThemeCoachMark; no accessor returns it.
     */
    private final AnalyticsTracker analyticsTracker;
    /**
     * Source of the cab member selection builder, the cab selection builder and the module
     * approval factory. These are requested from it on each call and not cached here.
     */
    private final ApprovalComponents approvalComponents;
    /**
     * Returned by getAuthBuilder, the only get...Builder accessor in this class that does not
     * throw.
     */
    private final injection.DetailComponent.Builder detailComponentBuilder;
    /**
     * Holds a TicketComponent.Factory, returned by ticketComponentFactory. getTicketFactory has
     * the same return type but throws.
     */
    private final subcomponents.TicketComponent.Factory summaryComponentFactory;
    /**
     * Holds the SummaryComponent.Factory returned by resolutionNotesComponentFactory.
     * getSummaryFactory has the same return type but throws.
     */
    private final subcomponents.SummaryComponent.Factory resolutionNotesComponentFactory;

    /**
     * Stores every argument without null checks, so a null passed here is returned later by the
     * matching accessor instead of failing at construction.
     */
    HomeComponentImpl(AppReviewer appReviewer, UserInteractor userInteractor, SettingsInteractor settingsInteractor,
            AuthenticatedUserInteractor authenticatedUserInteractor, AnalyticsTracker analyticsTracker,
            ApprovalComponents approvalComponents, injection.DetailComponent.Builder detailComponentBuilder,
            subcomponents.TicketComponent.Factory summaryComponentFactory,
            subcomponents.SummaryComponent.Factory resolutionNotesComponentFactory) {
        this.appReviewer = appReviewer;
        this.userInteractor = userInteractor;
        this.settingsInteractor = settingsInteractor;
        this.authenticatedUserInteractor = authenticatedUserInteractor;
        this.analyticsTracker = analyticsTracker;
        this.approvalComponents = approvalComponents;
        this.detailComponentBuilder = detailComponentBuilder;
        this.summaryComponentFactory = summaryComponentFactory;
        this.resolutionNotesComponentFactory = resolutionNotesComponentFactory;
    }

    @Override
    public AppReviewer getFeatureFlags() {
        return appReviewer;
    }

    @Override
    public UserInteractor getUserInteractor() {
        return userInteractor;
    }

    @Override
    public SettingsInteractor settingsInteractor() {
        return settingsInteractor;
    }

    @Override
    public AuthenticatedUserInteractor authenticatedUserInteractor() {
        return authenticatedUserInteractor;
    }

    /**
     * Performs no injection; the EffectFigure passed in is left as it was.
     */
    @Override
    public void inject(EffectFigure app1) {
    }

    @Override
    public void injectDarkThemeCoachMark(DarkThemeCoachMarkActivity app2) {
        // Sets only the activity's analytics field, from the tracker held here.
        app2.analytics = analyticsTracker;
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw unreachable() and the
     * compiler accepts a method that ends in a throw, with no dummy return.
     */
    private static UnsupportedOperationException unreachable() {
        return new UnsupportedOperationException("not part of the home graph");
    }

    @Override
    public app.approval.injector.RequestTicketApprovalInjector.RequestTicketApprovalBuilder getTicketFormFactory() {
        // Throws, even though the cab builders and the module approval factory are available from
        // approvalComponents.
        throw unreachable();
    }

    @Override
    public app.approval.injector.RequestCabMemberSelectionInjector.RequestCabMemberSelectionBuilder getCategoryFactory() {
        // getCategoryFactory returns the cab member selection builder, fetched from
        // approvalComponents on each call.
        return approvalComponents.requestCabMemberSelectionBuilder();
    }

    @Override
    public app.approval.injector.ModuleApprovalSubcomponent.Factory getAttachmentFactory() {
        // Same return type as moduleApprovalComponentFactory below, but this accessor throws, so
        // callers that need the module approval factory must use the other method.
        throw unreachable();
    }

    @Override
    public app.approval.injector.RequestCabSelectionInjector.RequestCabSelectionBuilder getPriorityFactory() {
        // getPriorityFactory returns the cab selection builder from approvalComponents.
        return approvalComponents.requestCabSelectionBuilder();
    }

    @Override
    public app.approval.injector.ModuleApprovalSubcomponent.Factory moduleApprovalComponentFactory() {
        return approvalComponents.moduleApprovalComponentFactory();
    }

    @Override
    public app.approval.injector.ApprovalComponent.ApprovalComponentBuilder getStatusFactory() {
        throw unreachable();
    }

    @Override
    public subcomponents.SummaryComponent.Factory getSummaryFactory() {
        // Throws, while resolutionNotesComponentFactory returns a factory of this same type.
        throw unreachable();
    }

    @Override
    public subcomponents.TicketComponent.Factory getTicketFactory() {
        // Throws, while ticketComponentFactory returns a factory of this same type.
        throw unreachable();
    }

    @Override
    public subcomponents.TicketComponent.Factory ticketComponentFactory() {
        return summaryComponentFactory;
    }

    @Override
    public subcomponents.SummaryComponent.Factory resolutionNotesComponentFactory() {
        return resolutionNotesComponentFactory;
    }

    @Override
    public app.feature.FeatureComponent.Factory getFeatureComponent() {
        // This accessor and every one after it except getAuthBuilder throw when called, so a
        // screen that reaches one of them through this graph fails at that call rather than at
        // startup.
        throw unreachable();
    }

    @Override
    public app.ui.UiComponent.Factory getUiComponent() {
        throw unreachable();
    }

    @Override
    public alerts.navigation.AlertsNavigator.NavigatorFactory getNavigationTarget() {
        throw unreachable();
    }

    @Override
    public app.screen.ScreenComponent.Factory getScreenComponent() {
        throw unreachable();
    }

    @Override
    public app.settings.SettingsComponent.Factory getSettingsComponent() {
        throw unreachable();
    }

    @Override
    public resolutionnotes.TicketEditResolutionNotesInjector.Factory getTicketScreen() {
        throw unreachable();
    }

    @Override
    public scenario.ScenarioComponent.Factory getProfileScreen() {
        throw unreachable();
    }

    @Override
    public summarycomponent.TicketAddEditSummaryComponent.Factory getSearchScreen() {
        throw unreachable();
    }

    @Override
    public injection.DepartmentChooserComponent.Builder getEventBuilder() {
        throw unreachable();
    }

    @Override
    public injection.DetailComponent.Builder getAuthBuilder() {
        // Returns the same builder instance passed to the constructor on every call.
        return detailComponentBuilder;
    }

    @Override
    public injection.TicketCreateHybridWebComponent.Builder getFormBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketSearchComponent.Builder getLinkBuilder() {
        throw unreachable();
    }

    @Override
    public injection.SocketComponent.Builder getMenuBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketMergeComponent.Builder getPickerBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketMergeConfirmationComponent.Builder getRecordBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketListComponent.Builder getSearchBuilder() {
        throw unreachable();
    }

    @Override
    public injection.AssociatedTicketsComponent.Builder getTabBuilder() {
        throw unreachable();
    }

    @Override
    public injection.AssociateTicketsComponent.Builder getUploadBuilder() {
        throw unreachable();
    }

    @Override
    public injection.RequestedItemDetailComponent.Builder getViewBuilder() {
        throw unreachable();
    }

    @Override
    public injection.CannedResponseComponent.Builder getWidgetBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketCreateComponent.Builder getCoreBuilder() {
        throw unreachable();
    }

    @Override
    public injection.BulkMoveFailedListComponent.Builder getDialogBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketAddWatchersComponent.Builder getFilterBuilder() {
        throw unreachable();
    }

    @Override
    public injection.BulkCloseFailedListComponent.Builder getImageBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketMergeSearchComponent.Builder getNoteBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketDueDateComponent.Builder getReportBuilder() {
        throw unreachable();
    }

    @Override
    public injection.HomeTicketListComponent.Builder getSettingsBuilder() {
        throw unreachable();
    }

    @Override
    public injection.OcsGroupsComponent.Builder getTimerBuilder() {
        throw unreachable();
    }

    @Override
    public injection.BulkCloseFailedPropertiesComponent.Builder getTagBuilder() {
        throw unreachable();
    }

    @Override
    public injection.TicketWatcherComponent.Builder getSessionBuilder() {
        throw unreachable();
    }

    @Override
    public injection.AddChildTicketComponent.Builder getNavigationBuilder() {
        throw unreachable();
    }

    @Override
    public injection.PortalComponent.Builder getListBuilder() {
        throw unreachable();
    }

    @Override
    public injection.RelatedTicketsComponent.Builder getPreviewBuilder() {
        // To make an accessor like this return a real binding, add a constructor parameter and a
        // field, the way detailComponentBuilder reaches getAuthBuilder.
        throw unreachable();
    }
}
