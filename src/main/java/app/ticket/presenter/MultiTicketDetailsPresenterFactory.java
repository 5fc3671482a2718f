package app.ticket.presenter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;

import java.util.List;

import pd.c_2;

/**
 * Creates a new MultiTicketDetailsPresenter on every get(). Construction throws if the provided
 * display id is not among the provided tickets.
 */
public final class MultiTicketDetailsPresenterFactory implements c_2<MultiTicketDetailsPresenter> {
    private final a_2<Context> contextProvider;
    private final a_2<TicketDetailsAgentWithFormFieldsUseCase> useCaseProvider;
    private final a_2<List<Ticket>> listProvider;
    private final a_2<UserInteractor> interactorProvider;
    private final a_2<String> stringProvider;

    public MultiTicketDetailsPresenterFactory(
            a_2<UserInteractor> interactorProvider,
            a_2<Context> contextProvider,
            a_2<TicketDetailsAgentWithFormFieldsUseCase> useCaseProvider,
            a_2<List<Ticket>> listProvider,
            a_2<String> stringProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.listProvider = listProvider;
        this.stringProvider = stringProvider;
    }

    public static MultiTicketDetailsPresenterFactory create(
            a_2<UserInteractor> interactorProvider,
            a_2<Context> contextProvider,
            a_2<TicketDetailsAgentWithFormFieldsUseCase> useCaseProvider,
            a_2<List<Ticket>> listProvider,
            a_2<String> stringProvider) {
        return new MultiTicketDetailsPresenterFactory(interactorProvider, contextProvider, useCaseProvider, listProvider, stringProvider);
    }

    /**
     * The presenter stores p3 as is and removes handled tickets from it. A list shared elsewhere
     * will change too.
     */
    public static MultiTicketDetailsPresenter newInstance(UserInteractor p0, Context p1, TicketDetailsAgentWithFormFieldsUseCase p2, List<Ticket> p3, String p4) {
        return new MultiTicketDetailsPresenter(p0, p1, p2, p3, p4);
    }

    @Override
    public MultiTicketDetailsPresenter get() {
        return newInstance(interactorProvider.get(), contextProvider.get(), useCaseProvider.get(), listProvider.get(), stringProvider.get());
    }
}
