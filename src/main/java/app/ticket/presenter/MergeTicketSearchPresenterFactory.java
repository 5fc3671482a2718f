/*
 * Builds MergeTicketSearchPresenter instances for dependency injection from five Providers: user
 * interactor, merge search use case, merge mapper, search filter and the list of excluded display
 * ids. get() resolves every Provider on each call, casts the values and passes them to the static
 * createPresenter. create builds the factory itself.
 */
package app.ticket.presenter;

import app.ticket.mapper2.TicketMergeMapper;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter;
import talnero.features.ticket.domain.usecase.actions.SearchTicketsForMergeUseCase;

import java.util.List;

import dagger.internal.Factory;

public final class MergeTicketSearchPresenterFactory implements Factory {
    private final Provider userInteractor;

    private final Provider searchUseCase;

    private final Provider mergeMapper;

    private final Provider searchFilter;

    /**
     * Supplies the excluded ids. get() casts them to a raw List, so the element type isn't checked
     * there. A null value reaches the presenter, which then hides nothing.
     */
    private final Provider excludedIds;

    /**
     * The Providers are only stored; none is called until get().
     */
    public MergeTicketSearchPresenterFactory(Provider userInteractor,
                                             Provider searchUseCase,
                                             Provider mergeMapper,
                                             Provider searchFilter,
                                             Provider excludedIds) {
        this.userInteractor = userInteractor;
        this.searchUseCase = searchUseCase;
        this.mergeMapper = mergeMapper;
        this.searchFilter = searchFilter;
        this.excludedIds = excludedIds;
    }

    @Override
    public MergeTicketSearchPresenter get() {
        // Each call returns a new presenter built from fresh Provider values. A value of the wrong
        // type throws ClassCastException at its cast.
        return createPresenter((UserInteractor) userInteractor.get(), (SearchTicketsForMergeUseCase) searchUseCase.get(), (TicketMergeMapper) mergeMapper.get(), (SearchTicketsForMergeFilter) searchFilter.get(), (List) excludedIds.get());
    }

    public static MergeTicketSearchPresenterFactory create(Provider userInteractor,
                                                           Provider searchUseCase,
                                                           Provider mergeMapper,
                                                           Provider searchFilter,
                                                           Provider excludedIds) {
        return new MergeTicketSearchPresenterFactory(userInteractor, searchUseCase, mergeMapper, searchFilter, excludedIds);
    }

    public static MergeTicketSearchPresenter createPresenter(UserInteractor userInteractor,
                                                             SearchTicketsForMergeUseCase searchUseCase,
                                                             TicketMergeMapper mergeMapper,
                                                             SearchTicketsForMergeFilter searchFilter,
                                                             List<String> excludedIds) {
        // Arguments reach the presenter constructor in the order they arrive.
        return new MergeTicketSearchPresenter(userInteractor, searchUseCase, mergeMapper, searchFilter, excludedIds);
    }
}
