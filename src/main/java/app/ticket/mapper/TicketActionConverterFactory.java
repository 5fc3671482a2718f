/*
 * Supplies TicketActionConverter objects for dependency injection from one UserInteractor
 * provider; each get builds a new converter, so each converter reads the permissions as they stand
 * at that moment.
 */
package app.ticket.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

public final class TicketActionConverterFactory implements Factory<TicketActionConverter> {
    private final Provider interactorProvider;

    public TicketActionConverterFactory(Provider dependencyProvider) {
        this.interactorProvider = dependencyProvider;
    }

    public static TicketActionConverterFactory create(Provider dependencyProvider) {
        return new TicketActionConverterFactory(dependencyProvider);
    }

    public static TicketActionConverter newInstance(UserInteractor userInteractor) {
        return new TicketActionConverter(userInteractor);
    }

    @Override
    public TicketActionConverter get() {
        // The cast throws ClassCastException if the provider yields anything but a UserInteractor.
        return newInstance((UserInteractor) this.interactorProvider.get());
    }
}
