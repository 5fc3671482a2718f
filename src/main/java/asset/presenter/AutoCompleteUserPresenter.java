/*
 * Looks up users for an autocomplete list as the query text changes. attachView creates the query
 * subject and subscribes a debounced search on it, so onQueryChanged called before attachView
 * finds querySubject null and throws NullPointerException. Each query that survives the debounce
 * runs searchUsers on the main thread, which cancels any search in flight, fetches users for the
 * current workspaceId, maps them to UserItem and shows either the list or the empty state.
 */
package asset.presenter;

import contract.AutoCompleteUserContract;

import io.reactivex.disposables.Disposable;

import app.args.UserItem;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.view2.TicketListView;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AutoCompleteUser;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import rx.subject.MulticastSubject;

public class AutoCompleteUserPresenter extends BaseAccountPresenter implements AutoCompleteUserContract {
    private static final String TAG = "G2.G1";
    private AssetInteractor assetInteractor;
    private Disposable searchDisposable;
    private MulticastSubject querySubject;
    /**
     * Read at each search, so setWorkspaceId affects only searches started afterwards.
     */
    private String workspaceId;

    public AutoCompleteUserPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor, String workspaceId) {
        super(userInteractor);
        this.workspaceId = workspaceId;
        this.assetInteractor = assetInteractor;
    }

    public void attachView(TicketListView view) {
        super.attachView(view);
        subscribeSearch();
    }

    private void subscribeSearch() {
        querySubject = MulticastSubject.create();
        // queries are debounced by one second before searching
        Disposable subscription = querySubject.debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(query -> searchUsers((String) query), error -> logError((Throwable) error));
        disposables.add(subscription);
    }

    private static void logError(Throwable error) {
        Logger2.error(TAG, error);
    }

    @Override
    public void onQueryChanged(String query) {
        // Only the last query before a one-second pause is searched; typing a, ab, abc in quick
        // succession runs one search, for abc.
        querySubject.onNext(query);
    }

    @Override
    public void setWorkspaceId(String id) {
        this.workspaceId = id;
    }

    @Override
    public void attachView(ErrorView view) {
        attachView((TicketListView) view);
    }

    private void searchUsers(String query) {
        // With no view attached the query is dropped and no request starts.
        if (this.view != null) {
            // Cancelling the earlier request keeps its late result from replacing the newer one.
            if (this.searchDisposable != null) {
                this.searchDisposable.dispose();
            }
            // Flattening and regrouping turns the fetched list into UserItems one by one; an empty
            // response still ends as one empty list, which shows the empty state.
            this.searchDisposable = assetInteractor.fetchAutoCompleteUsers(workspaceId, query)
                    .toObservable()
                    .flatMapIterable(users -> toIterable((List) users))
                    .map(user -> toUserItem((AutoCompleteUser) user))
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(users -> showUsers((List<UserItem>) users), throwable -> onSearchError((Throwable) throwable));
            disposables.add(this.searchDisposable);
        }
    }

    private static Iterable toIterable(List list) {
        return list;
    }

    private static UserItem toUserItem(AutoCompleteUser x) {
        // Details fill the first UserItem argument and the id the third; the other two stay null.
        return new UserItem(x.getDetails(), null, x.getId(), null);
    }

    private void onSearchError(Throwable t) {
        if (this.view != null) {
            handleError(t, ErrorDisplay.Message);
        }
    }

    private void showUsers(List<UserItem> users) {
        if (this.view != null) {
            if (users.isEmpty()) {
                ((TicketListView) this.view).showListEmpty();
            } else {
                ((TicketListView) this.view).showListItems(users);
            }
        }
    }
}
