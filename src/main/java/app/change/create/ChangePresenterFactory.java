/*
 * Builds a new ChangeListPresenter on each get() of this Dagger Factory from fourteen raw
 * providers. The constructor and create store the providers. get() resolves and casts each value,
 * and createPresenter passes the values to the ChangeListPresenter constructor in the same order.
 * Several provider names do not match the type they are cast to, so position and the cast in get()
 * decide what each one supplies.
 */
package app.change.create;

import app.change.di.ChangeFilterMapper;
import app.change.di.ChangeSelectionMapper;
import app.change.di.ChangeItemMapper;
import app.change.di.ChangeFormMapper;

import app.change.mapper.ChangeFilterUiMapper;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import account.Option;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.change.domain.interactor.ChangeInteractor2;
import talnero.features.change.domain.usecase.GetChangeFilterUseCase;
import talnero.features.change.domain.usecase.LantaRixChangeUseCase;

import dagger.internal.Factory;

import interactor.ChangeInteractor3;

public final class ChangePresenterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider changeFilterUseCaseProvider;
    /**
     * Supplies the ChangeFilterUiMapper, cast in get().
     */
    private final Provider navigatorProvider;
    /**
     * Supplies the ChangeFilterMapper.
     */
    private final Provider changeFormProvider;
    private final Provider lantaRixProvider;
    /**
     * Supplies the AnalyticsTracker, despite its name.
     */
    private final Provider stringResolverProvider;
    private final Provider userInteractorProvider;
    private final Provider changeInteractorProvider;
    /**
     * Supplies the ChangeItemMapper.
     */
    private final Provider dataSourceProvider;
    private final Provider optionProvider;
    private final Provider changeInteractorV2Provider;
    /**
     * Supplies the ChangeSelectionMapper.
     */
    private final Provider changeMapperProvider;
    /**
     * Supplies the ChangeFormMapper.
     */
    private final Provider changeRequestProvider;
    /**
     * Supplies the ChangeInteractor3, not an attachment type.
     */
    private final Provider attachmentProvider;

    /**
     * Argument order here matches create, createPresenter and the ChangeListPresenter constructor;
     * field declaration order differs and does not matter. All providers share the type Provider, so
     * reordering one list without the others still compiles but swaps dependencies.
     */
    public ChangePresenterFactory(
           Provider userInteractorProvider,
           Provider contextProvider,
           Provider changeInteractorProvider,
           Provider dataSourceProvider,
           Provider changeFormProvider,
           Provider changeMapperProvider,
           Provider stringResolverProvider,
           Provider optionProvider,
           Provider lantaRixProvider,
           Provider changeRequestProvider,
           Provider attachmentProvider,
           Provider changeFilterUseCaseProvider,
           Provider navigatorProvider,
           Provider changeInteractorV2Provider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.changeInteractorProvider = changeInteractorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.changeFormProvider = changeFormProvider;
        this.changeMapperProvider = changeMapperProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.optionProvider = optionProvider;
        this.lantaRixProvider = lantaRixProvider;
        this.changeRequestProvider = changeRequestProvider;
        this.attachmentProvider = attachmentProvider;
        this.changeFilterUseCaseProvider = changeFilterUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.changeInteractorV2Provider = changeInteractorV2Provider;
    }

    /**
     * Forwards the fourteen providers to the constructor unchanged; no provider is resolved until
     * get().
     */
    public static ChangePresenterFactory create(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider changeInteractorProvider,
            Provider dataSourceProvider,
            Provider changeFormProvider,
            Provider changeMapperProvider,
            Provider stringResolverProvider,
            Provider optionProvider,
            Provider lantaRixProvider,
            Provider changeRequestProvider,
            Provider attachmentProvider,
            Provider changeFilterUseCaseProvider,
            Provider navigatorProvider,
            Provider changeInteractorV2Provider
    ) {
        return new ChangePresenterFactory(
                userInteractorProvider,
                contextProvider,
                changeInteractorProvider,
                dataSourceProvider,
                changeFormProvider,
                changeMapperProvider,
                stringResolverProvider,
                optionProvider,
                lantaRixProvider,
                changeRequestProvider,
                attachmentProvider,
                changeFilterUseCaseProvider,
                navigatorProvider,
                changeInteractorV2Provider
        );
    }

    /**
     * Builds the list presenter from already resolved values; parameter names follow the provider
     * names, so stringResolver is the AnalyticsTracker and navigator is the ChangeFilterUiMapper.
     */
    public static ChangeListPresenter createPresenter(
            UserInteractor userInteractor,
            Context context,
            ChangeInteractor changeInteractor,
            ChangeItemMapper dataSource,
            ChangeFilterMapper changeForm,
            ChangeSelectionMapper changeMapper,
            AnalyticsTracker stringResolver,
            Option option,
            LantaRixChangeUseCase lantaRixChangeUseCase,
            ChangeFormMapper changeRequest,
            ChangeInteractor3 changeInteractor3,
           GetChangeFilterUseCase changeFilterUseCase,
           ChangeFilterUiMapper navigator,
           ChangeInteractor2 changeInteractor2) {
        return new ChangeListPresenter(
                userInteractor,
                context,
                changeInteractor,
                dataSource,
                changeForm,
                changeMapper,
                stringResolver,
                option,
                lantaRixChangeUseCase,
                changeRequest,
                changeInteractor3,
                changeFilterUseCase,
                navigator,
                changeInteractor2
        );
    }

    /**
     * Resolves every provider on each call and returns a new presenter; the attachmentProvider
     * value fills the eleventh slot, the ChangeInteractor3.
     */
    @Override
    public ChangeListPresenter get() {
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (ChangeInteractor) changeInteractorProvider.get(),
                (ChangeItemMapper) dataSourceProvider.get(),
                (ChangeFilterMapper) changeFormProvider.get(),
                (ChangeSelectionMapper) changeMapperProvider.get(),
                (AnalyticsTracker) stringResolverProvider.get(),
                (Option) optionProvider.get(),
                (LantaRixChangeUseCase) lantaRixProvider.get(),
                (ChangeFormMapper) changeRequestProvider.get(),
                (ChangeInteractor3) attachmentProvider.get(),
                (GetChangeFilterUseCase) changeFilterUseCaseProvider.get(),
                (ChangeFilterUiMapper) navigatorProvider.get(),
                (ChangeInteractor2) changeInteractorV2Provider.get()
        );
    }
}
