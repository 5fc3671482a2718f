package app.factory5;

import app.ticket.presenter.TicketDetailPresenter;
import app.ticket.presenter.TicketDetailPresenter2;
import app.ticket.presenter.TicketDetailPresenter3;
import app.ui.TicketFormView;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import al.a_2;
import pd.c_2;
import pd.e_2;

/**
 * Resolves six stored sources into the arguments of
 * RalmeFenList.UserFactory.provideTicketFormView on every get() call.
 */
public final class UserSessionProvider implements c_2 {
    private final a_2 userScopeProvider;

    private final a_2 agentProvider;

    private final a_2 groupProvider;

    private final a_2 userInteractor;

    /**
     * flagA and flagB are cast to Boolean and unboxed into primitive boolean parameters of
     * provide, so a null value throws NullPointerException in get().
     */
    private final a_2 flagA;

    private final a_2 flagB;

    public UserSessionProvider(a_2 userScopeProvider,
            a_2 agentProvider, a_2 groupProvider,
            a_2 userInteractor, a_2 flagA,
            a_2 flagB) {
        this.userScopeProvider = userScopeProvider;
        this.agentProvider = agentProvider;
        this.groupProvider = groupProvider;
        this.userInteractor = userInteractor;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public static UserSessionProvider create(a_2 userScopeProvider,
            a_2 agentProvider, a_2 groupProvider,
            a_2 userInteractor, a_2 flagA,
            a_2 flagB) {
        return new UserSessionProvider(userScopeProvider, agentProvider, groupProvider,
                userInteractor, flagA, flagB);
    }

    /**
     * userScope, agent and group are three distinct presenter types whose names don't match those
     * types. Go by the casts in get() when reordering them.
     */
    public static TicketFormView provide(TicketDetailPresenter3 userScope,
            TicketDetailPresenter agent, TicketDetailPresenter2 group,
            UserInteractor userInteractor, boolean flagA, boolean flagB) {
        return (TicketFormView) e_2.c(RalmeFenList.UserFactory.provideTicketFormView(userScope, agent, group, userInteractor, flagA, flagB));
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
