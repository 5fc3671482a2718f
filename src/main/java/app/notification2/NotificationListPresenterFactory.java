/*
 * Dagger-style factory that builds a NotificationListPresenter from a user interactor, a
 * notification interactor, a notification mapper and an agents-groups relation use case, each
 * taken from its own provider. get() resolves all four providers on every call and returns a new
 * presenter. createPresenter builds one from instances already in hand. The provider order in
 * create, the constructor and get matches the presenter's constructor.
 */
package app.notification2;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import javax.inject.Provider;

import notification.mapping.NotificationMapper;

import dagger.internal.Factory;

public final class NotificationListPresenterFactory implements Factory {
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider notificationInteractorProvider;
    private final Provider notificationMapperProvider;
    private final Provider userInteractorProvider;

    /**
     * Stores the four providers without resolving them; nothing is fetched until get is called.
     */
    public NotificationListPresenterFactory(Provider userInteractorProvider, Provider notificationInteractorProvider, Provider notificationMapperProvider, Provider agentsGroupsRelationUseCaseProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.notificationInteractorProvider = notificationInteractorProvider;
        this.notificationMapperProvider = notificationMapperProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
    }

    public static NotificationListPresenterFactory create(Provider userInteractorProvider, Provider notificationInteractorProvider, Provider notificationMapperProvider, Provider agentsGroupsRelationUseCaseProvider) {
        return new NotificationListPresenterFactory(userInteractorProvider, notificationInteractorProvider, notificationMapperProvider, agentsGroupsRelationUseCaseProvider);
    }

    public static NotificationListPresenter createPresenter(UserInteractor userInteractor, NotificationInteractor notificationInteractor, NotificationMapper notificationMapper, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        return new NotificationListPresenter(userInteractor, notificationInteractor, notificationMapper, agentsGroupsRelationUseCase);
    }

    @Override
    public NotificationListPresenter get() {
        // Casts each provided value to the type the presenter constructor expects, so a provider
        // of the wrong type fails here with a ClassCastException.
        return createPresenter((UserInteractor) this.userInteractorProvider.get(), (NotificationInteractor) this.notificationInteractorProvider.get(), (NotificationMapper) this.notificationMapperProvider.get(),
                (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get());
    }
}
