/*
 * Entry points of the signed-in user's graph. Screens, workers, receivers and widgets reach their
 * injections through these accessors. Most accessors return a Factory or Builder that creates a
 * child component. A few return a component or injector directly, with no creation step.
 * UserComponentFactory.create takes no arguments, so nothing is passed in when the graph is made.
 */
package app.feature;

import injection.TicketMergeComponent;

import app.change.di.ChangeSearchComponent;
import app.customer.view.AddNewCustomerView;
import app.customer.view.CustomerSearchView;
import app.home.inject.HomeActivityInjector;
import app.approval.injector.RequestTicketApprovalInjector;
import injection.AssociateTicketsComponent;
import notes.AddEditNoteComponent;
import notes.NoteListComponent;
import resolutionnotes.TicketEditResolutionNotesInjector;
import summarycomponent.TicketAddEditSummaryComponent;
import app.home.inject.NavigationDrawerInjector;
import injection.PortalComponent;
import injection.SocketComponent;

/**
 * The signed-in user's graph. The app holds one while a user is signed in.
 */
public interface UserComponent {
    /**
     * Despite its name, this returns the home activity injector itself, not a builder.
     */
    HomeActivityInjector builder();

    NavigationDrawerInjector.Factory navigationDrawerComponent();

    /**
     * Factory for the component that fills the notification setup worker.
     */
    PushComponent.Factory push();

    /**
     * Despite its generic name, this gives the accounts sheet component itself, with no factory
     * step.
     */
    UserAccountsComponent fragmentComponent();

    DeactivatedAgentsComponent.Builder deactivatedAgentsComponent();

    SearchComponent.Factory searchComponent();

    AlertsComponent.Builder alertComponentBuilder();

    /**
     * Same AlertsComponent type as the accessor above, reached through its Factory rather than its
     * Builder.
     */
    AlertsComponent.Factory alertListComponent();

    CustomDisplayFieldsComponent.Builder customDisplayFieldsComponentBuilder();

    ChangeSearchComponent.Factory changeSearchComponentFactory();

    SocketComponent.Builder formCcFieldComponent();

    PortalComponent.Builder formCcFieldForRequesterComponent();

    AnnouncementFragmentComponent.Factory announcementFragmentComponent();

    SolutionSearchComponent.Factory solutionSearchComponentFactory();

    injection.TicketCreateHybridWebComponent.Builder ticketCreateHybridWebComponent();

    injection.TicketMergeSearchComponent.Builder ticketMergeSearchComponentFactory();

    injection.TicketMergeConfirmationComponent.Builder ticketMergeConfirmationComponentFactory();

    injection.TicketWatcherComponent.Builder ticketWatcherComponentFactory();

    GcmPushNotificationReceiverComponent.Factory gcmPushNotificationReceiverComponent();

    TodoNotificationWorkerComponent.Factory todoNotificationWorkerComponent();

    /**
     * Returned directly; this one component fills both the to-do list fragment and the overdue
     * list activity.
     */
    TodoComponent getTodoComponent();

    /**
     * Three accessors share DashboardWidgetUpdateComponent: this one through its Factory, the
     * resize and collapsed ones through the same Builder type.
     */
    DashboardWidgetUpdateComponent.Factory dashboardWidgetComponent();

    DashboardWidgetUpdateComponent.Builder dashboardWidgetResizeComponent();

    DashboardWidgetUpdateComponent.Builder dashboardWidgetCollapsedComponent();

    NotificationMessageReceivedComponent.Factory notificationMessageReceived();

    NotificationsListComponent.Factory notificationsListComponent();

    ChangeApprovalComponent.Factory changeApprovalComponentFactory();

    ChangeDetailComponent.Builder changeDetailComponentBuilder();

    ChangePlanningComponent.Factory getChangePlanningComponentFactory();

    /**
     * Returns the overview component's factory, not a ChangeDetailComponent one; the builder above
     * is the ChangeDetailComponent entry point.
     */
    ChangeDetailOverviewComponent.Factory getChangeDetailComponentFactory();

    ChangeListComponent.Factory changeListComponentFactory();

    ChangePlanComponent.Factory changePlanComponent();

    ChangeCreateEditComponent.Factory changeCreateEditComponentFactory();

    RequestTicketApprovalInjector.RequestTicketApprovalBuilder requestTicketApprovalComponent();

    app.settings.SettingsComponent.Factory settingsComponentFactory();

    NoteListComponent.NoteListComponentFactory noteListComponentFactory();

    AddEditNoteComponent.AddEditNoteComponentFactory addEditNoteComponentFactory();

    AssociateTicketsComponent.Builder associateTicketsComponentFactory();

    injection.AddChildTicketComponent.Builder addChildTicketComponentFactory();

    injection.TicketSearchComponent.Builder ticketSearchComponentFactory();

    injection.TicketMergeComponent.Builder ticketMergeComponent();

    app.feature.CustomFormFieldComponent.Factory customFormFieldComponentFactory();

    TicketEditResolutionNotesInjector.Factory resolutionNotesInjectorFactory();

    TicketAddEditSummaryComponent.Factory ticketAddEditSummaryComponentFactory();

    scenario.ScenarioComponent.Factory scenarioComponent();

    /**
     * Returns AddNewCustomerView directly rather than a factory or builder.
     */
    AddNewCustomerView getActivityComponent();

    CustomerSearchView.CustomerSearchSubcomponentFactory customerSearchComponent();

    AssetListComponent.Factory assetListComponentFactory();

    AssetSearchComponent.Factory assetComponentFactory();

    AssetDetailOverviewComponent.Builder assetDetailOverviewComponentBuilder();

    ModuleTaskListComponent.Factory moduleTaskListComponentFactory();

    /**
     * Returned directly; its getFragmentComponent then fills the user's task list fragment.
     */
    TaskComponent getTaskComponent();

    AssetFragmentComponent.Builder assetComponentBuilder();

    AssociateAssetComponent.Factory associateAssetComponentFactory();

    AssociatedCIsComponent.Factory associatedCIsComponentFactory();

    AssociateACIComponent.Builder associateACIBuilder();

    /**
     * Factory for the component that gives the push registration service its presenter.
     */
    RegisterNotificationServiceComponent.Factory registerNotificationServiceComponent();

    com.talnero.helpdesk.app.di.UsedByFieldComponent.Factory getUsedByFieldComponentFactory();

    com.talnero.helpdesk.app.di.PreviewContentComponent.Factory previewContentComponentFactory();

    com.talnero.helpdesk.app.di.AdditionalItemComponent.Factory additionalItemComponentFactory();

    com.talnero.helpdesk.app.di.TicketCreateEditComponent.Factory getTicketCreateEditComponentFactory();

    /**
     * Creates the whole user graph in one call with no per-user arguments.
     */
    interface UserComponentFactory {
        UserComponent create();
    }
}
