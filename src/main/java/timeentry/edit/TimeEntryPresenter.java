/*
 * Drives a paged list of time entries for one record. Each page comes from GetTimeEntriesUseCase,
 * every TimeEntry is mapped to an item view model, and the result goes to the attached
 * DetailViewActions view. Page numbers flow through pageSubject. loadTimeEntries resets to page 1,
 * clears the list and refetches the total; loadNextPage asks for currentPage, which
 * onTimeEntriesLoaded advances after each non-empty page. Timer start/stop and delete run as
 * separate requests that show a saving dialog and end by updating one row or reloading the list,
 * and most callbacks return early when no view is attached.
 */
package timeentry.edit;

import io.reactivex.Single;

import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;

import rx.subject.MulticastSubject;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.common.usecase.GetTotalTimeEntryUseCase;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.timeentry.data.model.TimeEntry;
import talnero.libraries.timeentry.domain.usecase.DeleteTimerUseCase;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntriesUseCase;
import talnero.libraries.timeentry.domain.usecase.StartStopTimerUseCase;

import java.util.List;

import account.Option;
import account.ModuleType2;

import app.analytics2.AnalyticsTracker;
import app.di.user.TimeEntryItemMapper;
import app.formfield.ModuleParamsMapper;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.timeentry.TimeEntryItemViewModel;

import listview.DetailViewActions;

import app.logging.Logger2;

import timeformat.TimeFormatter;
import timeformat.TimeTrackingEvents;

import view.ActionView;

/**
 * Shows one record's time entries page by page. ticketId and entry ids must parse as long, or each
 * request throws before it starts. currentPage stays 0 until loadTimeEntries sets it to 1.
 */
public class TimeEntryPresenter extends BaseAccountPresenter implements ActionView {
    private static final String TAG = "e5.F";
    private ModuleType2 session;
    private String ticketId;
    private AnalyticsTracker preferences;
    /**
     * Page number the next request asks for. It advances only after a page arrives with items, so
     * during a fetch it still equals the page being loaded.
     */
    private int currentPage;
    /**
     * Latest total from GetTotalTimeEntryUseCase, reset to 0 on each full reload.
     */
    private long totalTime;
    /**
     * Items of the latest page response only, replaced rather than appended on each load.
     */
    private List timeEntries;
    private MulticastSubject pageSubject;
    /**
     * The page fetch in flight. onPageRequested disposes it before starting another, so at most
     * one page loads at a time.
     */
    private Disposable fetchDisposable;
    private Context context;
    private GetTimeEntriesUseCase getTimeEntriesUseCase;
    private DeleteTimerUseCase deleteTimerUseCase;
    private StartStopTimerUseCase startStopTimerUseCase;
    private TimeEntryItemMapper timeEntryRequests;
    private GetTotalTimeEntryUseCase getTotalTimeEntryUseCase;

    public TimeEntryPresenter(UserInteractor userInteractor, Context context, AnalyticsTracker preferences, ModuleType2 session, String ticketId, GetTimeEntriesUseCase getTimeEntriesUseCase, DeleteTimerUseCase deleteTimerUseCase, StartStopTimerUseCase startStopTimerUseCase, TimeEntryItemMapper timeEntryRequests, GetTotalTimeEntryUseCase getTotalTimeEntryUseCase) {
        super(userInteractor);
        this.context = context;
        this.session = session;
        this.ticketId = ticketId;
        this.preferences = preferences;
        this.getTimeEntriesUseCase = getTimeEntriesUseCase;
        this.deleteTimerUseCase = deleteTimerUseCase;
        this.startStopTimerUseCase = startStopTimerUseCase;
        this.timeEntryRequests = timeEntryRequests;
        this.getTotalTimeEntryUseCase = getTotalTimeEntryUseCase;
    }

    /**
     * Maps one TimeEntry to its row view model through timeEntryRequests, wrapped as a Single.
     */
    private Single buildTimeEntryRequest(TimeEntry timeEntry) {
        return SuspendMapperKt.mapBlocking(this.timeEntryRequests, new TimeEntryItemMapper.Param(timeEntry));
    }

    private void showTimerStateChange(int i, TimeEntryItemViewModel timeEntryItemViewModel) {
        showTimeEntryOptions(i, timeEntryItemViewModel);
    }

    private void handleTimerError(Throwable th) {
        if (this.view != null) {
            ((DetailViewActions) this.view).dismissSavedDialog();
            handleError(th, ErrorDisplay.Message);
        }
    }

    private void onTimeEntryDeleted() {
        if (this.view != null) {
            ((DetailViewActions) this.view).dismissSavedDialog();
            ((DetailViewActions) this.view).showMessage(this.context.getString(2131886455));
            loadTimeEntries();
        }
    }

    private void handleTimerActionError(Throwable th) {
        if (this.view != null) {
            ((DetailViewActions) this.view).dismissSavedDialog();
            handleError(th, ErrorDisplay.Message);
        }
    }

    /**
     * Swaps the row at position i for the updated model by removing it and rebinding at the same
     * index. It picks the started or stopped message from isTimerRunning, then refetches the total
     * because a timer change alters it.
     */
    private void showTimeEntryOptions(int i, TimeEntryItemViewModel timeEntryItemViewModel) {
        if (this.view != null) {
            ((DetailViewActions) this.view).dismissSavedDialog();
            ((DetailViewActions) this.view).removeItem(i);
            ((DetailViewActions) this.view).bindItem(i, timeEntryItemViewModel);
            ((DetailViewActions) this.view).showMessage(timeEntryItemViewModel.isTimerRunning() ? this.context.getString(2131886458) : this.context.getString(2131886459));
            fetchTotalTime();
        }
    }

    /**
     * The dialog shown here is dismissed on either outcome, by showTimeEntryOptions or by
     * handleTimerActionError.
     */
    private void toggleTimer(int i, TimeEntryItemViewModel timeEntryItemViewModel) {
        if (this.view != null) {
            ((DetailViewActions) this.view).showSavedDialog();
            startOrStopTimer(i, timeEntryItemViewModel);
        }
    }

    /**
     * Start and stop send the same request; the returned entry's own timer state decides the
     * message shown afterwards.
     */
    private void startOrStopTimer(int i, TimeEntryItemViewModel timeEntryItemViewModel) {
        StartStopTimerUseCase.Param param = new StartStopTimerUseCase.Param(ModuleTypeMapper.toModuleType(this.session), Long.parseLong(this.ticketId), Long.parseLong(timeEntryItemViewModel.getId()));
        this.disposables.add(UseCaseExtensionKt.invokeRX(this.startStopTimerUseCase, param)
                .flatMap(entry -> buildTimeEntryRequest((TimeEntry) entry))
                .compose(Schedulers.completableSchedulers())
                .subscribe(item -> showTimerStateChange(i, (TimeEntryItemViewModel) item), th -> handleTimerActionError((Throwable) th)));
    }

    /**
     * Called from attachView, and each call makes a new subject. loadNextPage uses pageSubject
     * without a null check and needs the view attached first; loadTimeEntries checks for null.
     */
    private void subscribeToRefresh() {
        // Each page number pushed into the subject loads that page; it is subscribed at once, so
        // the first page, asked for right after attach, is not lost
        this.pageSubject = MulticastSubject.create();
        this.disposables.add(this.pageSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(page -> onPageRequested((Integer) page), th -> logError((Throwable) th)));
    }

    private Completable createDeleteTimerCompletable(ModuleType moduleType, String str, String str2) {
        return UseCaseExtensionKt.invokeRXCompletable(this.deleteTimerUseCase, new DeleteTimerUseCase.Param(moduleType, Long.parseLong(str), Long.parseLong(str2)));
    }

    private Completable deleteTimer(ModuleType moduleType, String str, String str2) {
        return this.createDeleteTimerCompletable(moduleType, str, str2);
    }

    private String formatTotalTime() {
        return String.format(this.context.getString(2131887534), new Object[]{TimeFormatter.formatDuration(this.totalTime)});
    }

    /**
     * Flattens the page into single entries, maps each to a row model and collects them again with
     * toList. An empty page therefore reaches onTimeEntriesLoaded as an empty list rather than not
     * at all.
     */
    private void fetchTimeEntries(int i) {
        GetTimeEntriesUseCase.Param param = new GetTimeEntriesUseCase.Param(ModuleTypeMapper.toModuleType(this.session), Long.parseLong(this.ticketId), i);
        this.fetchDisposable = UseCaseExtensionKt.invokeRX(this.getTimeEntriesUseCase, param).toObservable()
                .flatMapIterable(list -> asIterable((List) list))
                .flatMapSingle(entry -> buildTimeEntryRequestForEntry((TimeEntry) entry))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(list -> onTimeEntriesLoaded((List) list), th -> onFetchTimeEntriesError((Throwable) th));
        this.disposables.add(this.fetchDisposable);
    }

    private void onPageRequested(int i) {
        if (this.view != null) {
            if (this.fetchDisposable != null) {
                this.fetchDisposable.dispose();
            }
            ((DetailViewActions) this.view).showLoading(i);
            fetchTimeEntries(i);
        }
    }

    /**
     * currentPage still holds the failed page's number, since it advances only on success. A
     * failed first page is reported with ErrorDisplay.View, later pages with ErrorDisplay.Message.
     */
    private void onFetchTimeEntriesError(Throwable th) {
        if (this.view != null) {
            ((DetailViewActions) this.view).hideLoading(this.currentPage);
            handleError(th, this.currentPage == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    /**
     * hideLoading gets the page number before the increment, matching the showLoading call for
     * that page. Example: page 1 returns 20 rows, so currentPage becomes 2 and the next
     * loadNextPage asks for page 2. If that page returns none, showAllLoaded is called and
     * currentPage stays 2.
     */
    private void onTimeEntriesLoaded(List list) {
        if (this.view != null) {
            ((DetailViewActions) this.view).hideLoading(this.currentPage);
            if (list.size() > 0) {
                ((DetailViewActions) this.view).addItems(list);
                this.currentPage++;
            } else {
                ((DetailViewActions) this.view).showAllLoaded();
            }
            this.timeEntries = list;
            ((DetailViewActions) this.view).showAddButton();
        }
    }

    /**
     * Runs beside the page fetch; its result only updates the total label, and its error hides the
     * loading state of currentPage.
     */
    private void fetchTotalTime() {
        GetTotalTimeEntryUseCase.Param param = new GetTotalTimeEntryUseCase.Param(ModuleTypeMapper.toModuleType(this.session), Long.parseLong(this.ticketId));
        this.disposables.add(UseCaseExtensionKt.invokeRX(this.getTotalTimeEntryUseCase, param)
                .compose(Schedulers.completableSchedulers())
                .subscribe(total -> onTotalTimeLoaded((Long) total), th -> onTotalTimeError((Throwable) th)));
    }

    private void onTotalTimeError(Throwable th) {
        if (this.view != null) {
            ((DetailViewActions) this.view).hideLoading(this.currentPage);
            handleError(th, ErrorDisplay.Message);
        }
    }

    private void onTotalTimeLoaded(Long l) {
        if (this.view != null) {
            this.totalTime = l.longValue();
            ((DetailViewActions) this.view).showTotalTime(this.formatTotalTime());
        }
    }

    /**
     * True when the latest page response had items; onNavigateBack hands this to the view.
     */
    private boolean hasTimeEntries() {
        return (this.timeEntries == null || this.timeEntries.isEmpty()) ? false : true;
    }

    private static void logError(Throwable th) {
        Logger2.logError(TAG, th);
    }

    /**
     * Identity helper so flatMapIterable receives the list as an Iterable.
     */
    private static Iterable asIterable(List list) {
        return list;
    }

    /**
     * Same mapping as buildTimeEntryRequest, used per entry in fetchTimeEntries.
     */
    private Single buildTimeEntryRequestForEntry(TimeEntry timeEntry) {
        return SuspendMapperKt.mapBlocking(this.timeEntryRequests, new TimeEntryItemMapper.Param(timeEntry));
    }

    public void attachView(DetailViewActions detailViewActions) {
        super.attachView(detailViewActions);
        subscribeToRefresh();
    }

    /**
     * Does nothing when isEntrySuccessful is false. With it set, the success event is logged only
     * when isAddTimeEntry is true, and the list reloads either way.
     */
    @Override
    public void onAddEditResult(boolean isEntrySuccessful, boolean isAddTimeEntry) {
        if (isEntrySuccessful) {
            if (isAddTimeEntry) {
                this.preferences.logEventWithParams(TimeTrackingEvents.EVENT_ADD_TIME_SUCCESS, ModuleParamsMapper.toMap(this.session));
                ((DetailViewActions) this.view).showMessage(this.context.getString(2131886454));
            } else {
                ((DetailViewActions) this.view).showMessage(this.context.getString(2131886457));
            }
            loadTimeEntries();
        }
    }

    /**
     * The saving dialog is dismissed by onTimeEntryDeleted or handleTimerError. The view is used
     * without a null check here, so an attached view is required.
     */
    @Override
    public void deleteTimeEntry(int i, TimeEntryItemViewModel timeEntryItemViewModel) {
        ((DetailViewActions) this.view).showSavedDialog();
        // Deletes the entry. On success onTimeEntryDeleted reloads everything through loadTimeEntries.
        this.disposables.add(this.deleteTimer(ModuleTypeMapper.toModuleType(this.session), this.ticketId, timeEntryItemViewModel.getId())
                .compose(Schedulers.observableSchedulers())
                .subscribe(() -> onTimeEntryDeleted(), th -> handleTimerError((Throwable) th)));
    }

    @Override
    public void onAddTimeClicked() {
        if (this.view != null) {
            this.preferences.logEventWithParams(TimeTrackingEvents.EVENT_ADD_TIME_CLICK, ModuleParamsMapper.toMap(this.session));
            ((DetailViewActions) this.view).openAddTimeEntry();
        }
    }

    @Override
    public void onNavigateBack() {
        if (this.view != null) {
            ((DetailViewActions) this.view).finishWithResult(hasTimeEntries());
        }
    }

    @Override
    public void loadNextPage() {
        if (this.view != null) {
            // currentPage already points past the last non-empty page, so this requests the next
            // unloaded page. After showAllLoaded it did not move, so the same empty page is
            // requested again.
            this.pageSubject.onNext(Integer.valueOf(this.currentPage));
        }
    }

    /**
     * Casts, so the view passed must implement DetailViewActions; it then takes the same path as
     * the typed overload.
     */
    @Override
    public void attachView(ErrorView errorView) {
        this.attachView((DetailViewActions) errorView);
    }

    @Override
    public void loadTimeEntries() {
        if (this.view != null) {
            // currentPage must be 1 before the subject emits it, and the list is cleared so page
            // 1's rows start fresh. The add button stays hidden until a page result arrives, and
            // the total restarts at 0 and is fetched alongside page 1.
            this.currentPage = 1;
            ((DetailViewActions) this.view).clearTimeEntries();
            ((DetailViewActions) this.view).hideAddButton();
            this.totalTime = 0;
            fetchTotalTime();
            if (this.pageSubject != null) {
                this.pageSubject.onNext(Integer.valueOf(this.currentPage));
            }
        }
    }

    @Override
    public void onOptionChosen(int i, TimeEntryItemViewModel timeEntryItemViewModel, Option option) {
        if (this.view != null) {
            String id = option.getId();
            // Start and stop both go to toggleTimer because they send the same request. Delete
            // only asks the view to confirm, and unknown option ids are ignored.
            switch (id) {
                case "TIME_ENTRY_OPTION_ID_EDIT":
                    ((DetailViewActions) this.view).openEditTimeEntry(this.session, this.ticketId, timeEntryItemViewModel.getId());
                    break;
                case "TIME_ENTRY_OPTION_ID_STOP_TIMER":
                    this.toggleTimer(i, timeEntryItemViewModel);
                    break;
                case "TIME_ENTRY_OPTION_ID_START_TIMER":
                    this.toggleTimer(i, timeEntryItemViewModel);
                    break;
                case "TIME_ENTRY_OPTION_ID_DELETE":
                    ((DetailViewActions) this.view).confirmDelete(i, timeEntryItemViewModel);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMoreOptionsClicked(int i, TimeEntryItemViewModel timeEntryItemViewModel) {
        if (this.view != null) {
            ((DetailViewActions) this.view).showOptionChooser(i, timeEntryItemViewModel);
        }
    }
}
