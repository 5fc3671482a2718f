/*
 * Query text from onSearchQueryChanged is debounced, then searched either through the autocomplete
 * use case or through the common interactor's support-portal search, depending on the portal fixed
 * at construction. Each branch converts the raw results one by one, collects them into a list and
 * hands it to the RequesterSearchView. attachView must come before any query, since it creates the
 * subject that queries go through. Each new query disposes the search still running for the
 * previous one.
 */
package app.search2;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import rx.subject.MulticastSubject;

import app.callbacks.IdCallback;

import app.converters.RequesterConverter;
import app.mapper2.AutoCompleteRequesterMapper;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.form.contract.RequesterSearchView;

import app.logging.Logger2;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.Requester;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.common.business.data.model.AutoCompleteRequester;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RequesterAutoCompletePresenter
    extends BaseAccountPresenter
    implements IdCallback {

    private static final String TAG = "d3.S";

    /**
     * This is null until attachView, and it is created again on each attach.
     */
    private MulticastSubject queryRelay;
    private FSCommonInteractor commonInteractor;
    private Disposable searchDisposable;
    private RequesterConverter requesterMapper;

    private final AutoCompleteRequesterUseCase autoCompleteRequesterUseCase;
    private final AutoCompleteRequesterMapper resourceManager;
    /**
     * Set once in the constructor and never reassigned, so the search branch stays the same for
     * the presenter's lifetime.
     */
    private Portal portal;

    public RequesterAutoCompletePresenter(UserInteractor userInteractor, FSCommonInteractor commonInteractor, RequesterConverter requesterMapper, AutoCompleteRequesterUseCase autoCompleteRequesterUseCase, AutoCompleteRequesterMapper resourceManager, Portal portal) {
        super(userInteractor);
        this.commonInteractor = commonInteractor;
        this.requesterMapper = requesterMapper;
        this.autoCompleteRequesterUseCase = autoCompleteRequesterUseCase;
        this.resourceManager = resourceManager;

        // Without a given portal, agents search the agent portal and everyone else the requester portal
        if (portal == null) {
            if (userInteractor.getUser().isAgent()) {
                portal = Portal.AGENT_PORTAL;
            } else {
                portal = Portal.REQUESTER_PORTAL;
            }
        }
        this.portal = portal;
    }

    private void subscribeSearch() {
        queryRelay = MulticastSubject.create();
        // Only a query followed by one second without another gets through: typing "a", "ab" and
        // "abc" within that second sends just "abc". debounce emits on its own scheduler, hence
        // the switch to the main thread.
        Disposable disposable = queryRelay
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(f -> onQueryChanged((String) f), r -> logError((Throwable) r));
        disposables.add(disposable);
    }

    private static void logError(Throwable err) {
        Logger2.error(TAG, err);
    }

    private void onQueryChanged(String query) {
        if (view == null) return;
        // Disposing the earlier search keeps its late result from replacing the newer one.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        // Any portal other than AGENT_PORTAL, including REQUESTER_PORTAL, takes the support-portal
        // search.
        if (portal == Portal.AGENT_PORTAL) {
            searchAgentPortal(query);
        } else {
            searchRequesterPortal(query);
        }
    }

    /**
     * On error the current suggestions are left untouched and only a message is reported.
     */
    private void onSearchError(Throwable throwable) {
        if (view == null) return;
        handleError(throwable, ErrorDisplay.Message);
    }

    private void searchAgentPortal(String query) {
        // invokeRX exposes the use case as a Single of a list. Each AutoCompleteRequester is
        // converted through mapRequester, and the results are gathered into one list.
        Disposable disposable = searchDisposable = UseCaseExtensionKt.invokeRX(autoCompleteRequesterUseCase, query)
                .toObservable()
                .flatMapIterable(user -> asIterable((List) user))
                .flatMapSingle((autoCompleteRequester) -> mapRequester((AutoCompleteRequester) autoCompleteRequester))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        m -> showResults((List) m),
                        throwable -> onSearchError((Throwable) throwable));
        disposables.add(disposable);
    }

    private Single mapRequester(AutoCompleteRequester autoCompleteRequester) {
        // Wraps the mapping of one requester as a Single so it fits flatMapSingle.
        return SuspendMapperKt.mapBlocking(resourceManager, autoCompleteRequester);
    }

    private static Iterable asIterable(List user) {
        return user;
    }

    private void searchRequesterPortal(String query) {
        // Same shape as the agent branch, but the source is the support-portal search and each
        // Requester goes through requesterMapper.convertAsync.
        Disposable disposable = searchDisposable = commonInteractor.searchRequestersForSupportPortal(query)
                .toObservable()
                .flatMapIterable(user -> asIterableItems((List) user))
                .flatMapSingle(requester -> requesterMapper.convertAsync((Requester) requester))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        m -> showResults((List) m),
                        throwable -> onSearchError((Throwable) throwable));
        disposables.add(disposable);
    }

    private static Iterable asIterableItems(List user) {
        return user;
    }

    private void showResults(List models) {
        // onDataReset is sent even when models is null, and only a non-null list is loaded.
        if (this.view != null) {
            ((RequesterSearchView) view).onDataReset();
            if (models != null) {
                ((RequesterSearchView) view).onSuggestionsLoaded(models);
            }
        }
    }


    @Override
    public void onSearchQueryChanged(String query) {
        // Throws NullPointerException if called before attachView, because queryRelay is created
        // there.
        queryRelay.onNext(query);
    }

    @Override
    public void attachView(ErrorView view) {
        // Routes to the typed overload so the search subscription is set up either way. A view of
        // another type throws ClassCastException.
        attachView((RequesterSearchView) view);
    }

    public void attachView(RequesterSearchView view) {
        super.attachView(view);
        subscribeSearch();
    }
}
