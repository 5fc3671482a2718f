/*
 * Dagger factory for MultiTicketDetailsPresenter. It keeps providers for the user interactor,
 * Context, the ticket-details use case, the ticket list and a String. get resolves them all and
 * passes them through newInstance in that order. The String is the display id of the starting
 * ticket. The presenter constructor throws IllegalArgumentException if no ticket in the provided
 * list has that id, so bindings that do not match fail when get is called.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;

import java.util.List;

import dagger.internal.Factory;

public final class MultiTicketDetailsPresenterFactory implements Factory<MultiTicketDetailsPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<TicketDetailsAgentWithFormFieldsUseCase> useCaseProvider;
    /**
     * The presenter removes handled tickets from this list, so its contents change once the
     * presenter is in use.
     */
    private final Provider<List<Ticket>> listProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<String> stringProvider;

    public MultiTicketDetailsPresenterFactory(
            Provider<UserInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<TicketDetailsAgentWithFormFieldsUseCase> useCaseProvider,
            Provider<List<Ticket>> listProvider,
            Provider<String> stringProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.listProvider = listProvider;
        this.stringProvider = stringProvider;
    }

    public static MultiTicketDetailsPresenterFactory create(
            Provider<UserInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<TicketDetailsAgentWithFormFieldsUseCase> useCaseProvider,
            Provider<List<Ticket>> listProvider,
            Provider<String> stringProvider) {
        return new MultiTicketDetailsPresenterFactory(interactorProvider, contextProvider, useCaseProvider, listProvider, stringProvider);
    }

    public static MultiTicketDetailsPresenter newInstance(UserInteractor p0, Context p1, TicketDetailsAgentWithFormFieldsUseCase p2, List<Ticket> p3, String p4) {
        return new MultiTicketDetailsPresenter(p0, p1, p2, p3, p4);
    }

    @Override
    public MultiTicketDetailsPresenter get() {
        // Builds a new presenter on each call; an exception thrown by its constructor propagates
        // out of get.
        return newInstance(interactorProvider.get(), contextProvider.get(), useCaseProvider.get(), listProvider.get(), stringProvider.get());
    }
}
