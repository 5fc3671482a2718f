package app.feature;

import app.change.di.ChangeSearchComponent;
import app.home.inject.HomeActivityInjector;
import app.home.inject.NavigationDrawerInjector;
import injection.PortalComponent;
import injection.SocketComponent;

/**
 * The signed-in user's graph. The app holds one while a user is signed in.
 */
public interface UserComponent {
    HomeActivityInjector builder();

    NavigationDrawerInjector.Factory navigationDrawerComponent();

    PushComponent.Factory push();

    UserAccountsComponent fragmentComponent();

    DeactivatedAgentsComponent.Builder deactivatedAgentsComponent();

    SearchComponent.Factory searchComponent();

    AlertsComponent.Builder alertComponentBuilder();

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

    app.customer.view.AddNewCustomerView getActivityComponent();

    app.customer.view.CustomerSearchView.CustomerSearchSubcomponentFactory customerSearchComponent();

    interface UserComponentFactory {
        UserComponent create();
    }
}
