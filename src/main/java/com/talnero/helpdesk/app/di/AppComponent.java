/*
 * Declares the application-wide injection graph. It has entry points that hand out factories and
 * builders for screen and feature components, a few direct objects such as the authenticated-user
 * interactor and the user repository, and member-injection methods for the base activity,
 * fragment, service, receiver and worker classes. The application builds it through the nested
 * Factory and forwards its own provider interfaces to the matching methods here. Components that
 * need runtime keys, such as a ticket session id and a ticket id, take them as arguments of these
 * methods.
 */
package com.talnero.helpdesk.app.di;

import app.feature.AssetCreateEditComponent;

import app.filter.FilterComponent;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.UserBaseCoroutineWorker;

import app.base.BaseLoggedInActivity;
import app.callback4.AppCallbackProvider;
import app.di.UserLibAppProvider;
import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.base2.BaseReceiver;
import app.base2.BaseService;
import app.feature.LaunchComponent;
import app.feature.UserComponent;
import app.home.component.HomeComponent;
import app.home.inject.FragmentComponentProvider;
import app.notifications.iris.IrisSetupLauncher;
import app.shortcut.view.AppShortCutView;
import forms.FormFieldComponent;
import injection.HomeTicketListComponent;
import injection.TicketListComponent;
import injection.TicketDueDateComponent;
import injection.DepartmentChooserComponent;
import injection.OcsGroupsComponent;
import injection.AssociatedTicketsComponent;
import injection.RelatedTicketsComponent;
import injection.RequestedItemDetailComponent;
import app.feature.FilterFormComponent;
import app.feature.MaintenanceWindowFieldComponent;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

/**
 * The app-wide graph, held by {@link TalneRoApp}. Screens reach their own components from here.
 */
public interface AppComponent {
    LaunchComponent.LaunchComponentFactory splashComponentFactory();

    /**
     * The application reaches the login component through this session component.
     */
    SessionComponent getSessionComponent();

    LoginSsoComponent.Factory loginSsoComponentFactory();

    ForgotLoginInfoComponent.Factory forgotLoginInfoComponentFactory();

    RequestItemComponent.Factory requestItemComponentFactory();

    SolutionCategoryComponent.Factory solutionCategoryComponentFactory();

    SolutionFolderListComponent.Factory solutionFolderListComponentFactory();

    injection.CannedResponseComponent.Builder cannedResponseComponentFactory();

    LoginAccountSelectionComponent.Factory loginAccountSelectionComponentFactory();

    NewFreshIdRedirectionComponent.Factory newFreshIdRedirectionComponentFactory();

    DeeplinkComponent.Factory deeplinkComponent();

    ManageAccountsComponent.Factory manageAccountsComponentFactory();

    /**
     * Returns a builder; the application calls build on it each time it hands out an activity
     * component.
     */
    ActivityComponent.Builder activityComponent();

    /**
     * The application's createUserComponent calls this together with homeComponentFactory, so the
     * user and home components are rebuilt as a pair.
     */
    UserComponent.UserComponentFactory userComponentFactory();

    /**
     * The signed-in user's component that the app holds, or null when there is none.
     */
    UserComponent getUserComponent();

    /**
     * Both this method and getUserComponent are unqualified UserComponent accessors, so they
     * resolve to the same binding.
     */
    UserComponent userComponent();

    AuthenticatedUserInteractor authenticatedUserInteractor();

    UserRepository getUserRepository();

    /**
     * Paired with userComponentFactory in createUserComponent; the result also serves as the
     * module components.
     */
    HomeComponent.Factory homeComponentFactory();

    FragmentComponentProvider.Factory toolbarComponentBuilder();

    ContainerComponent.Factory containerComponentFactory();

    ProfileDialogComponent.Factory profileDialogComponent();

    AnnouncementListComponent.Factory announcementListComponent();

    FilterComponent.Factory filterComponentFactory();

    SupportComponent.Factory supportComponentFactory();

    SettingsAboutComponent.Factory settingsComponent();

    IrisSetupLauncher irisSetupLauncher();

    FilterFormComponent.Builder selectableBuilder();

    MaintenanceWindowFieldComponent.Factory formFieldViewComponentFactory();

    OcsGroupsComponent.Builder ocsGroupsComponentFactory();

    AssociatedTicketsComponent.Builder associatedTicketsBuilder();

    RelatedTicketsComponent.Builder relatedTicketsBuilder();

    RequestedItemDetailComponent.Builder requestedItemDetailComponentFactory();

    injection.TicketAddWatchersComponent.Builder addWatchersComponentFactory();

    /**
     * This method and onCallFeatureComponentFactoryProvider below are what the application returns
     * for its customer and on-call feature provider interfaces.
     */
    talnero.features.customer.di.CustomerFeatureComponentFactoryProviderProvider.ComponentFactoryProvider customerFeatureComponentProvider();

    app.feature.NotificationSettingsComponent.Factory notificationSettingsComponentFactory();

    app.feature.DashboardWidgetComponent.Factory dashboardWidgetComponentFactory();

    app.feature.AddEditTimeEntryComponent.Factory addEditTimeEntryComponentFactory();

    app.feature.TimeLogsComponent.Factory timeLogsComponentFactory();

    talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider.ComponentFactoryProvider onCallFeatureComponentFactoryProvider();

    /**
     * The application forwards its approval-library provider interface to this method and to
     * approvalScreenComponents below.
     */
    approval.di.ApprovalLibComponentFactoryProviderProvider.ComponentFactoryProvider approvalLibComponentFactoryProvider();

    approval.di.ApprovalLibComponentFactoryProviderProvider.ScreenComponents approvalScreenComponents();

    FormFieldComponent.Builder formComponentBuilder();

    HomeTicketListComponent.Builder homeTicketListComponent();

    TicketListComponent.Builder getTicketListComponentFactory();

    injection.BulkCloseFailedListComponent.Builder bulkCloseFailedTicketListComponent();

    injection.BulkMoveFailedListComponent.Builder bulkMoveFailedTicketListComponent();

    injection.BulkCloseFailedPropertiesComponent.Builder bulkCloseFailedTicketPropertiesComponent();

    DepartmentChooserComponent.Builder departmentChooserComponent();

    DepartmentFieldComponent.Factory departmentFieldComponent();

    DepartmentFieldForRequesterComponent.Factory departmentFieldForRequesterComponent();

    RequesterFieldComponent.Factory requesterFieldComponentFactory();

    SearchableLookupFieldComponent.Factory searchableLookupFieldComponentFactory();

    TicketDueDateComponent.Builder dueDateComponentFactory();

    /**
     * The application returns this from its user-library provider interface, and callbackComponent
     * below from its callback provider interface.
     */
    UserLibAppProvider.FactoryProvider userLibComponentFactoryProvider();

    AppCallbackProvider.CallbackComponent callbackComponent();

    AppShortCutView.AppShortCutSubcomponentFactory getAppShortCutSubComponent();

    /**
     * Builds the Coil interceptor that the application hands out when asked for an avatar
     * interceptor.
     */
    coil.intercept.Interceptor avatarInterceptor(String domainUrl);

    /**
     * This method and flutterLibComponentProvider below back the application's common UI and
     * Flutter library provider interfaces.
     */
    talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.ComponentFactory commonUILibComponentFactory();

    libraries.flutter.lib.di.provider.FlutterLibComponentFactoryProviderProvider.Provider flutterLibComponentProvider();

    AssetDetailAssociationsComponent.Factory assetDetailAssociationsComponentFactory();

    app.feature.ModuleTaskListComponent.Builder moduleComponentBuilder();

    app.feature.AssetCreateEditComponent.Builder assetComponent();

    TaskDetailComponent.Factory taskDetailComponentFactory();

    TaskCreateEditComponent.Factory taskCreateEditComponentFactory();

    /**
     * Keyed by ticket session id and ticket id, both passed through unchanged from the
     * application.
     */
    app.freddy.socket.FreddySocketSessionComponent freddySocketComponent(String ticketSessionId, String ticketId);

    ticket.TicketComponent.Session getTicketComponent(String ticketSessionId, String ticketId);

    InsertSolutionsComponent.Factory insertSolutionsComponentFactory();

    /**
     * Takes a screen id in place of a ticket id, so its sockets belong to one screen of the
     * session.
     */
    injection.FreddySocketComponent.Builder freddySocket(String ticketSessionId, String screenId);

    /**
     * Keyed like getTicketComponent; the application passes both ids through unchanged.
     */
    reply.factory.ReplyFactoryComponent.Builder responseBuilder(String ticketSessionId, String ticketId);

    /**
     * Exposes the change component, whose moduleApprovalComponentFactory yields the approvals list
     * for changes.
     */
    change.ChangeComponent getChangeComponent();

    AttachmentComponent.Builder attachmentComponentBuilder();

    ServiceCatalogListComponent.Factory serviceCatalogListComponent();

    ServiceCatalogSearchComponent.Factory serviceCatalogSearchComponent();

    ChipSelectFieldComponent.Factory chipSelectFieldComponentFactory();

    ui.formtemplate.FormTemplateChooserCallback.FormTemplateChooserCallbackFactory formTemplateChooserCallbackFactory();

    /**
     * Member-injection entry points fill the fields of the given instance; a subclass passed in
     * gets only the fields known to the declared base type.
     */
    void inject(BaseLoggedInActivity activity);

    void inject(UserBaseCoroutineWorker worker);

    void injectBaseActivity(BaseActivity activity);

    void injectService(BaseService service);

    void injectReceiver(BaseReceiver receiver);

    void injectFragment(BaseFragment fragment);

    void injectDialogFragment(BaseDialogFragment fragment);

    /**
     * Builds the graph from the application instance, which bindings can then use as a dependency.
     */
    interface Factory {
        AppComponent create(TalneRoApp application);
    }
}
