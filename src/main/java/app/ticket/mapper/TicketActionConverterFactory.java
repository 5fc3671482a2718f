package app.ticket.mapper;

import factory.Factory;
import inject.DependencyProvider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

/**
 * Injection factory for TicketActionConverter. The converter reads permissions in its constructor,
 * so each get() builds a new one that uses the rights the UserInteractor reports at that moment.
 */
public final class TicketActionConverterFactory implements Factory<TicketActionConverter> {
    private final DependencyProvider interactorProvider;

    public TicketActionConverterFactory(DependencyProvider dependencyProvider) {
        this.interactorProvider = dependencyProvider;
    }

    public static TicketActionConverterFactory create(DependencyProvider dependencyProvider) {
        return new TicketActionConverterFactory(dependencyProvider);
    }

    public static TicketActionConverter newInstance(UserInteractor userInteractor) {
        return new TicketActionConverter(userInteractor);
    }

    @Override
    public TicketActionConverter get() {
        return newInstance((UserInteractor) this.interactorProvider.get());
    }
}
