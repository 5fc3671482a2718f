/*
 * Runs a department search for the current user whenever showTag receives a query, and shows the
 * result as option sections. searchDepartments disposes any earlier search, then asks the common
 * interactor for departments matching the query and user id. It turns those departments into
 * Filter entries, and the FilterSectionConverter turns the filters into OptionsSection lists for
 * the DepartmentSearchView. Errors go to handleError as a message. The user id is read once in the
 * constructor, so a null id disables searching for the whole life of the presenter.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleSource;

import account.OptionsSection;

import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.ticket.detail.DepartmentSearchView;
import app.ticket.mapper.FilterSectionConverter;
import app.ui.TagInputView;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.CommonIdValueModel;
import com.talnero.helpdesk.domain.common.model.Filter;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSearchPresenter extends BaseAccountPresenter implements TagInputView {
    private FSCommonInteractor commonInteractor;
    private FilterSectionConverter departmentSource;
    /**
     * Holds only the latest search, so that a new query can dispose the one still running.
     */
    private Disposable searchSubscription;
    /**
     * Read once at construction; while it is null, searchDepartments makes no request.
     */
    private String userId;

    public DepartmentSearchPresenter(UserInteractor userInteractor,
                                     FSCommonInteractor commonInteractor,
                                     FilterSectionConverter departmentSource) {
        super(userInteractor);

        this.userId = userInteractor.getUserId();
        this.commonInteractor = commonInteractor;
        this.departmentSource = departmentSource;
    }

    // A "Me" entry follows the departments, only when some were found.
    private List<Filter> filterDepartmentsWithMe(List<CommonIdValueModel> allDepartments) {
        List<Filter> mergedList = new ArrayList<>();
        if (!allDepartments.isEmpty()) {
            for (CommonIdValueModel it : allDepartments) {
                mergedList.add(new Filter(it.getId(), it.getValue(), false));
            }

            // Department entries carry false as the third Filter argument, and this entry carries
            // true with id "0". For departments A and B the result is A, B, Me.
            mergedList.add(new Filter("0", "Me", true));
        }

        return mergedList;
    }

    @Override
    public void showTag(String tag) {
        searchDepartments(tag);
    }

    private void searchDepartments(String query) {
        // Returning here skips the dispose below, so any earlier search keeps running.
        if (view == null || userId == null) return;

        // Disposing the older search first stops a slow earlier response from replacing the
        // results for the newer query.
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }

        // map turns departments into filters, then flatMap swaps in the converter's Single of
        // option sections. Success and failure both end in handlers that check the view again.
        searchSubscription = commonInteractor.searchDepartmentsForRequester(query, userId, null)
                .map(this::mapDepartments)
                .flatMap(this::createDepartmentsSingle)
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::onDepartmentsLoaded, this::onDepartmentsError);

        // Also tracked in the shared disposables collection, not only in searchSubscription.
        disposables.add(searchSubscription);
    }

    private List<Filter> mapDepartments(List<CommonIdValueModel> departments) {
        return filterDepartmentsWithMe(departments);
    }

    private SingleSource<List<OptionsSection>> createDepartmentsSingle(List<Filter> filters) {
        return departmentSource.toSingle(filters);
    }

    /**
     * The raw List from the converter goes unchanged to the view's showOptions.
     */
    private void onDepartmentsLoaded(List departments) {
        showDepartments(departments);
    }

    private void onDepartmentsError(Throwable throwable) {
        showDepartmentsError(throwable);
    }

    private void showDepartmentsError(Throwable throwable) {
        if (view != null) {
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * The view is cast to DepartmentSearchView, so an attached view of any other type would throw
     * ClassCastException here.
     */
    private void showDepartments(List departments) {
        if (view != null) {
            ((DepartmentSearchView)view).showOptions(departments);
        }
    }
}
