/*
 * Creates a TicketFormView from three presenter sources, a UserInteractor source and two flag
 * sources, forwarding the resolved values to RalmeFenList.UserFactory.provideTicketFormView.
 * create and the constructor store the sources untouched, and get() resolves them again on each
 * call, in declaration order. The static provide does the forwarding and the null-result check
 * without needing an instance.
 */
package app.factory5;

import app.ticket.presenter.TicketDetailPresenter;
import app.ticket.presenter.TicketDetailPresenter2;
import app.ticket.presenter.TicketDetailPresenter3;
import app.ui.TicketFormView;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves six stored sources into the arguments of
 * RalmeFenList.UserFactory.provideTicketFormView on every get() call.
 */
public final class UserSessionProvider implements Factory {
    /**
     * Despite their names, userScopeProvider, agentProvider and groupProvider are resolved as
     * TicketDetailPresenter3, TicketDetailPresenter and TicketDetailPresenter2 respectively, and
     * passed in that order as provide's first three arguments.
     */
    private final Provider userScopeProvider;

    private final Provider agentProvider;

    private final Provider groupProvider;

    private final Provider userInteractor;

    /**
     * flagA and flagB are resolved as Boolean and unboxed into provide's primitive parameters, so
     * a null from either source throws a NullPointerException in get().
     */
    private final Provider flagA;

    private final Provider flagB;

    public UserSessionProvider(Provider userScopeProvider,
            Provider agentProvider, Provider groupProvider,
            Provider userInteractor, Provider flagA,
            Provider flagB) {
        this.userScopeProvider = userScopeProvider;
        this.agentProvider = agentProvider;
        this.groupProvider = groupProvider;
        this.userInteractor = userInteractor;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public static UserSessionProvider create(Provider userScopeProvider,
            Provider agentProvider, Provider groupProvider,
            Provider userInteractor, Provider flagA,
            Provider flagB) {
        return new UserSessionProvider(userScopeProvider, agentProvider, groupProvider,
                userInteractor, flagA, flagB);
    }

    public static TicketFormView provide(TicketDetailPresenter3 userScope,
            TicketDetailPresenter agent, TicketDetailPresenter2 group,
            UserInteractor userInteractor, boolean flagA, boolean flagB) {
        return (TicketFormView) Preconditions.checkNotNullFromProvides(RalmeFenList.UserFactory.provideTicketFormView(userScope, agent, group, userInteractor, flagA, flagB));
    }

    @Override
    public TicketFormView get() {
        return provide(
                (TicketDetailPresenter3) this.userScopeProvider.get(),
                (TicketDetailPresenter) this.agentProvider.get(),
                (TicketDetailPresenter2) this.groupProvider.get(),
                (UserInteractor) this.userInteractor.get(),
                (Boolean) this.flagA.get(),
                (Boolean) this.flagB.get()
        );
    }
}
