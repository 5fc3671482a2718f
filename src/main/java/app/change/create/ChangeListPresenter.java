/*
 * Presenter for a paged list of changes that drives a ChangeListView through attach, filter
 * choice, page loading, bulk actions and workspace moves. Loading is driven by the paginator
 * subject. reloadChanges pushes page 1 and loadNextPage pushes the current page. Each number runs
 * loadChangesPage, which uses the V2 path or the legacy path depending on a feature flag, and the
 * results end in appendChanges. The methods share state: page, currentFilter, formFields,
 * selectedChanges and the single disposable of the latest load. Order matters in three places: the
 * paginator must exist before a reload, currentFilter must be set before a V2 page load, and MOVE
 * must store selectedChanges before moveChanges runs.
 */
package app.change.create;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import app.change.di.ChangeFilterMapper;
import app.change.di.ChangeFormMapper;
import app.change.di.ChangeItemMapper;
import app.change.di.ChangeSelectionMapper;

import change.ChangeBulkActionViewModel;
import change.ChangeListViewModel;

import app.analytics2.AnalyticsTracker;
import app.change.mapper.ChangeFilterUiMapper;
import app.change2.ChangeAttachmentMapper;
import app.error.MessageException;
import app.login.contract.DomainLoginView;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.BaseAccountPresenter.ErrorDisplay;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;

import account.Option;

import lantarix.LantaRixArgs;
import lantarix.LantaRixResult;

import app.logging.Logger2;

import pigeon.change.MoveMultipleChangesWorkspaceParam;
import pigeon.change.NorveRioListItem;

import presentation.contract.ChangeListView;

import interactor.ChangeInteractor3;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.data.change.model.v2.ChangeFormFieldsResponseHolder;
import com.talnero.helpdesk.domain.change.exceptions.ChangeActionError;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.Change;
import com.talnero.helpdesk.domain.common.model.Filter;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeFlutterInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeInteractor2ExtensionKt;

import talnero.features.change.data.model.ChangeFilter;
import talnero.features.change.data.model.LantaRixChangeParam;
import talnero.features.change.domain.interactor.ChangeInteractor2;
import talnero.features.change.domain.usecase.GetChangeFilterUseCase;
import talnero.features.change.domain.usecase.LantaRixChangeUseCase;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import libraries.flutter.lib.domain.change.exception.FSChangeBulkActionException;
import libraries.flutter.lib.domain.common.exception.FSFlutterException;

public class ChangeListPresenter extends BaseAccountPresenter implements DomainLoginView {

    /**
     * Log tag passed to Logger2 by logError, which handles paginator stream failures.
     */
    private static final String TAG = "P2.i2";

    /**
     * Next page number to request. It is 0 until reloadChanges sets it to 1, then grows by one for
     * each non-empty page.
     */
    private int page;
    private AnalyticsTracker analytics;
    /**
     * Carries page numbers to loadChangesPage. It stays null until observePageChanges runs, and
     * each call to that method replaces it with a new subject.
     */
    private PublishSubject paginator;
    /**
     * Filter whose id is sent with each V2 page request and which the filter chooser shows as
     * selected. selectFilter, applyChangeFilter and applyFilter set it.
     */
    private Option currentFilter;
    /**
     * Filter given at construction that attachViewAndLoad saves before any loading. resetAndReload
     * sets it to null once the save succeeds, so a later attach skips the save.
     */
    private Option pendingFilter;

    private ChangeInteractor changeInteractor;
    private Context context;
    private ChangeItemMapper changeMapper;
    private ChangeFilterMapper filterMapper;
    private ChangeSelectionMapper selectionMapper;
    private ChangeBulkActionViewModel bulkActionResult;
    /**
     * Subscription of the latest page load, which loadChangesPage disposes before starting another
     * one. moveChangesMultiple also assigns it.
     */
    private Disposable disposable;
    private LantaRixChangeUseCase lantaRixUseCase;
    /**
     * Arguments for the workspace picker. showSelectedChanges rebuilds it for the changes module
     * each time MOVE starts.
     */
    private LantaRixArgs moduleInfo;
    /**
     * Numeric ids stored when MOVE starts. moveChanges sends them as the items to move, and
     * onMoveSucceeded counts them for its message.
     */
    private List selectedChanges;
    private ChangeInteractor2 changeInteractor2;
    private GetChangeFilterUseCase filterUseCase;
    private ChangeFilterUiMapper listUseCase;
    private ChangeInteractor3 flutterInteractor;
    private ChangeFormMapper changeFormFieldsUseCase;
    /**
     * Form fields from the latest V2 page response. storeFormFields writes them and
     * createFormFieldsRequest reads them for every item of that page.
     */
    private ChangeFormFieldsResponseHolder formFields;

    /**
     * The constructor only stores its dependencies. No request starts until a view is attached.
     */
    public ChangeListPresenter(UserInteractor userInteractor, Context context, ChangeInteractor changeInteractor, ChangeItemMapper changeMapper, ChangeFilterMapper filterMapper, ChangeSelectionMapper selectionMapper, AnalyticsTracker analytics, Option pendingFilter, LantaRixChangeUseCase lantaRixUseCase, ChangeFormMapper changeFormFieldsUseCase, ChangeInteractor3 flutterInteractor, GetChangeFilterUseCase getChangeFilterUseCase, ChangeFilterUiMapper listUseCase, ChangeInteractor2 changeInteractor2) {
        super(userInteractor);
        this.context = context;
        this.pendingFilter = pendingFilter;
        this.selectionMapper = selectionMapper;
        this.changeMapper = changeMapper;
        this.filterMapper = filterMapper;
        this.changeInteractor = changeInteractor;
        this.analytics = analytics;
        this.lantaRixUseCase = lantaRixUseCase;
        this.changeFormFieldsUseCase = changeFormFieldsUseCase;
        this.flutterInteractor = flutterInteractor;
        this.filterUseCase = getChangeFilterUseCase;
        this.listUseCase = listUseCase;
        this.changeInteractor2 = changeInteractor2;
    }

    @Override
    public void openChangeDetail(ChangeListViewModel changeListViewModel) {
        if (view != null) {
            ((ChangeListView) view).openChangeDetail(changeListViewModel.getDisplayId(), changeListViewModel.getHumanDisplayId());
        }
    }

    @Override
    public void openCreateChange() {
        if (view != null) {
            ((ChangeListView) view).openCreateChange();
        }
    }

    /**
     * Nothing happens without a view. When isOpen is true the list restarts from page 1, and a
     * non-empty message is shown as a snackbar either way.
     */
    @Override
    public void setSubmitState(boolean isOpen, String message) {
        if (view != null) {
            if (isOpen) {
                reloadChanges();
            }
            if (!TextUtils.isEmpty(message)) {
                ((ChangeListView) view).showSnackbar(message);
            }
        }
    }

    /**
     * Errors are shown as a message rather than in place of the list. They are dropped when no
     * view is attached.
     */
    private void showMessageError(Throwable throwable) {
        if (view != null) {
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    @Override
    public void reinsertItems(ChangeAttachmentMapper.ItemAction action, Map fields) {
        if (view != null) {
            ((ChangeListView) view).insertItems(fields);
        }
    }

    /**
     * Takes the display ids from the map values when subscribed and runs the action chosen by
     * performBulkAction. On success it shows a message that uses the map size. On failure it calls
     * handleBulkActionError, which puts DELETE and RESTORE items back into the view.
     */
    @Override
    public void runBulkAction(final ChangeAttachmentMapper.ItemAction action, final Map fields) {
        deferSelectedItems(fields)
                .flatMapCompletable(ids -> performBulkAction(action, (List) ids))
                .compose(Schedulers.observableSchedulers())
                .subscribe(() -> onBulkActionSucceeded(action, fields),
                    error -> onBulkActionError(action, fields, (Throwable) error));
    }

   // region Load next page of changes using pagination
    @Override
    public void attachView(ErrorView view) {
        // The view is cast to ChangeListView, so any other ErrorView type fails here with a
        // ClassCastException.
        attachViewAndLoad((ChangeListView) view);
    }


    /**
     * With a pending filter, the filter is saved first and loading starts only after the save
     * completes. In both branches observePageChanges runs before loadSavedFilter, because applying
     * the saved filter calls reloadChanges, which needs the paginator.
     */
    public void attachViewAndLoad(ChangeListView view) {
        super.attachView(view);
        analytics.setScreenName("Change home");
        if (pendingFilter != null) {
            Disposable subscribe = setSelectedFilter(pendingFilter.getId())
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(() -> resetAndReload(), error -> showMessageError((Throwable) error));
            disposables.add(subscribe);
        } else {
            observePageChanges();
            loadBulkActions();
            loadSavedFilter();
        }
    }

    /**
     * Runs the same three steps as the branch with no pending filter, in the same order, once the
     * saved filter is stored.
     */
    private void resetAndReload() {
        pendingFilter = null;
        observePageChanges();
        loadBulkActions();
        loadSavedFilter();
    }

    /**
     * Subscribes to a new subject on every call, so earlier subjects get no further numbers. Each
     * page number is handled on the main thread by loadChangesPage, and stream errors are only
     * logged.
     */
    private void observePageChanges() {
        Disposable subscribe = (paginator = PublishSubject.create()).observeOn(Schedulers.mainThreadScheduler()).subscribe(
                nextPage -> loadChangesPage((Integer) nextPage), error -> logError((Throwable) error)
        );

        disposables.add(subscribe);
    }

    private static void logError(Throwable throwable) {
        Logger2.logException(TAG, throwable);
    }

    /**
     * The result is kept for getBulkActionResult, which returns null until this load has completed.
     */
    private void loadBulkActions() {
        io.reactivex.Single loadBulkAction = changeInteractor.getBulkActions();
        // On failure a message is shown and bulkActionResult keeps whatever value it held before.
        Disposable subscribe = loadBulkAction
                .flatMap(selection -> selectionMapper.map((Set) selection)).compose(Schedulers.completableSchedulers()).subscribe(result -> setBulkActionResult((ChangeBulkActionViewModel) result),
                        error -> showMessageError((Throwable) error));

        disposables.add(subscribe);
    }

    private void setBulkActionResult(ChangeBulkActionViewModel changeBulkActionViewModel) {
        bulkActionResult = changeBulkActionViewModel;
    }

    /**
     * With CHANGE_API_V2 the saved or default ChangeFilter comes from changeInteractor2, otherwise
     * the legacy Filter comes from changeInteractor. Either way the apply method sets
     * currentFilter and calls reloadChanges, which starts the first page load after an attach.
     */
    private void loadSavedFilter() {
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)) {
            Disposable subscribe = ChangeInteractor2ExtensionKt.getSelectedFilterOrDefaultSync(changeInteractor2)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(filter -> applyChangeFilter((ChangeFilter) filter), error -> showMessageError((Throwable) error));
            disposables.add(subscribe);
        } else {
            Disposable subscribe = changeInteractor.getSavedOrDefaultFilter().compose(Schedulers.completableSchedulers()).subscribe(filter -> applyFilter((Filter) filter), error -> showMessageError((Throwable) error));
            disposables.add(subscribe);
        }
    }

    /**
     * Does nothing without a view. It cancels the previous load first, so a late result for an
     * older page cannot be appended after the new request. Example: reloadChanges emits 1, the
     * list is cleared, loading is shown for page 1 and the request starts.
     */
    private void loadChangesPage(int nextPage) {
        if (view == null) {
            return;
        }

        if (disposable != null) {
            disposable.dispose();
        }
        // Page 1 is the start of a reload, so the current items are replaced rather than extended.
        if (nextPage == 1) {
            ((ChangeListView) view).clearItems();
        }
        ((ChangeListView) view).showPageLoading(nextPage);

        // The flag is read on every page, so switching it changes the path from the next page
        // onward.
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)) {
            loadChangesWithFormFields(nextPage);
        } else {
            loadChangesLegacy(nextPage);
        }
    }

    /**
     * Requests the page by number and maps each Change with changeMapper. flatMapSingle does not
     * keep item order, unlike concatMapSingle in the V2 path. An empty page becomes an empty list,
     * which reaches appendChanges and shows all loaded.
     */
    private void loadChangesLegacy(int nextPage) {
        Disposable subscribe = disposable = changeInteractor.getChangeList(nextPage)
                .toObservable()
                .flatMapIterable(list -> (List) list)
                .flatMapSingle(entity -> changeMapper.mapToSingle((Change) entity))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(data -> appendChanges((List) data), error -> showListError((Throwable) error));

        disposables.add(subscribe);
    }

    /**
     * Requests 30 changes for currentFilter together with the form fields. The combiner runs only
     * once both have produced a value, and a failure of either ends in showListError.
     * currentFilter must already be set. That holds when the load comes from reloadChanges called
     * by applyChangeFilter, applyFilter or after selectFilter.
     */
    private void loadChangesWithFormFields(int nextPage) {
        // The subscription is also stored in disposable so the next loadChangesPage can cancel it.
        // concatMapSingle maps the items one after another in response order, and each uses the
        // same stored formFields.
        Disposable subscribe = disposable = io.reactivex.Single.zip(
                // 30 changes per page
                ChangeFlutterInteractorExtensionKt.getChangesList(flutterInteractor, nextPage, 30L, currentFilter.getId()),
                changeInteractor.getChangeFormFields(null),
                (changes, formFieldsHolder) -> storeFormFields((List) changes, (ChangeFormFieldsResponseHolder) formFieldsHolder)
        )
                .toObservable()
                .concatMapIterable(changes -> (List) changes)
                .concatMapSingle(batch -> createFormFieldsRequest((NorveRioListItem) batch))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(data -> appendChanges((List) data), error -> showListError((Throwable) error));

        disposables.add(subscribe);
    }

    /**
     * Zip combiner with a side effect: it keeps the holder for the per-item mapping and passes the
     * change list on unchanged.
     */
    private List storeFormFields(List changes, ChangeFormFieldsResponseHolder formFieldsHolder) {
        this.formFields = formFieldsHolder;
        return changes;
    }

    /**
     * Builds the mapper input from one list item plus the form fields stored by the zip step.
     * mapBlocking turns the mapper call into a SingleSource for concatMapSingle.
     */
    private io.reactivex.SingleSource createFormFieldsRequest(NorveRioListItem batch) {
        return SuspendMapperKt.mapBlocking(changeFormFieldsUseCase, new ChangeFormMapper.Input(
                batch,
                formFields
        ));
    }

    /**
     * hidePageLoading gets the page that was requested, before it is advanced. page grows only when a
     * non-empty page arrives, so it always names the next page to fetch. Example: page 1 returns
     * 30 items and page becomes 2. An empty response leaves page unchanged and calls showAllLoaded
     * instead.
     */
    private void appendChanges(List data) {
        if (view != null) {
            ((ChangeListView) view).hidePageLoading(page);

            if (data.size() > 0) {
                ((ChangeListView) view).addItems(data);
                page++;
            } else {
                ((ChangeListView) view).showAllLoaded();
            }
        }
    }

    /**
     * page moves forward only on success, so page 1 here means the first page failed. That error
     * replaces the list view. A failure on a later page shows a message and keeps the items
     * already loaded.
     */
    private void showListError(Throwable error) {
        if (view != null) {
            ((ChangeListView) view).hidePageLoading(page);
            if (page == 1) {
                handleError(error, ErrorDisplay.View);
            } else {
                handleError(error, ErrorDisplay.Message);
            }
        }
    }

    // endregion

    // region Bulk actions on each selected change

    @Override
    public void startBulkAction(final ChangeAttachmentMapper.ItemAction action, final Map fields) {
        // Nothing happens without a view. RESTORE, PICK_UP and any other action besides DELETE and
        // MOVE run immediately. DELETE and MOVE first need the user's input.
        if (view == null) {
            return;
        }

        // DELETE and RESTORE both call removeItems before anything else.
        if (action == ChangeAttachmentMapper.ItemAction.DELETE || action == ChangeAttachmentMapper.ItemAction.RESTORE) {
            ((ChangeListView) view).removeItems(fields);
        }
        // DELETE does not run yet. The view receives a confirmation text, the action and the
        // items.
        if (action == ChangeAttachmentMapper.ItemAction.DELETE) {
            // A quantity string resource is chosen by the number of selected items, and that same
            // number is passed as its format argument.
            String confirmation = context.getResources().getQuantityString(2131755019, fields.size(), Integer.valueOf(fields.size()));
            confirmation = TemplateRenderer.INSTANCE.render(confirmation);
            if (view != null) {
                ((ChangeListView) view).confirmBulkAction(confirmation, action, fields);
            }
        } else if (action == ChangeAttachmentMapper.ItemAction.MOVE) {
            // MOVE converts the selected ids to numbers and opens the workspace picker. The move
            // itself starts later in moveChanges.
            deferSelectedItems(fields).map(fieldIds -> parseIds((List) fieldIds))
                    .subscribe(changeIds -> showSelectedChanges((List) changeIds));
        } else {
            // With CHANGE_API_V2_Q4_2024 the flutter path is used. Otherwise runBulkAction picks
            // between the V2 and legacy calls.
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
                runBulkActionFlutter(action, fields);
            } else {
                runBulkAction(action, fields);
            }
        }
    }

    /**
     * Stored because moveChanges moves these ids once the picker returns, and onMoveSucceeded
     * uses their count.
     */
    private void showSelectedChanges(List changeIds) {
        selectedChanges = changeIds;
        // Built before the picker opens. moveChanges later receives the picker's choice as a
        // LantaRixResult.
        this.moduleInfo = new LantaRixArgs(ModuleType.CHANGES);
        ((ChangeListView) view).openWorkspacePicker(moduleInfo);
    }

    /**
     * fromCallable reads the map only when the Single is subscribed, so the ids reflect the map
     * contents at that moment.
     */
    private io.reactivex.Single deferSelectedItems(Map<String, ChangeListViewModel> fields) {
        return io.reactivex.Single.fromCallable(() -> extractSelectedIds(fields));
    }

    /**
     * Collects the display id of each value, in the map's value iteration order; the keys are not
     * read. An empty map gives an empty list.
     */
    private static List extractSelectedIds(Map<String, ChangeListViewModel> fields) {
        List<String> selectedItems = new ArrayList<>();
        for (ChangeListViewModel item : fields.values()) {
            selectedItems.add(item.getDisplayId());
        }
        return selectedItems;
    }

    /**
     * Each display id must be a decimal number, for example "42" becomes 42L. Long.parseLong
     * throws NumberFormatException for anything else.
     */
    private static List parseIds(List changeIds) {
        List<Long> selectedFields = new ArrayList<>();
        for (String id : (List<String>) changeIds) {
            selectedFields.add(Long.parseLong(id));
        }
        return selectedFields;
    }

    /**
     * With CHANGE_API_V2 the ids are converted to numbers and sent through flutterInteractor.
     * Otherwise the string ids go to changeInteractor unchanged.
     */
    private io.reactivex.CompletableSource performBulkAction(ChangeAttachmentMapper.ItemAction action, List fields) {
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)) {
            return performBulkActionRx(action, fields);
        } else {
            return performLegacyBulkAction(action, fields);
        }
    }

    /**
     * MOVE and any action not listed here give a failed Completable. Its MessageException then
     * reaches onBulkActionError.
     */
    private io.reactivex.Completable performLegacyBulkAction(ChangeAttachmentMapper.ItemAction action, List fields) {
        switch (action) {
            case PICK_UP:
                return changeInteractor.pickUp(fields);
            case RESTORE:
                return changeInteractor.restore(fields);
            case DELETE:
                return changeInteractor.delete(fields);
            default:
                return io.reactivex.Completable.error(new MessageException("Operation not supported by presenter " + action));
        }
    }

    /**
     * Each supported case converts the string ids to Long before calling the flutter interactor.
     * Other actions fail with a MessageException.
     */
    private io.reactivex.Completable performBulkActionRx(ChangeAttachmentMapper.ItemAction action, List<String> fields) {
        switch (action) {
            case PICK_UP:
                return ChangeFlutterInteractorExtensionKt.pickupChangesRx(
                        flutterInteractor,
                        fields.stream()
                                .map(Long::parseLong)
                                .collect(Collectors.toList())
                );
            case RESTORE:
                return ChangeFlutterInteractorExtensionKt.restoreChangesRx(
                        flutterInteractor,
                        fields.stream()
                                .map(Long::parseLong)
                                .collect(Collectors.toList())
                );
            case DELETE:
                return ChangeFlutterInteractorExtensionKt.deleteChangesRx(
                        flutterInteractor,
                        fields.stream()
                                .map(Long::parseLong)
                                .collect(Collectors.toList())
                );
            default:
                return io.reactivex.Completable.error(new MessageException("Operation not supported by presenter " + action));
        }
    }

    /**
     * Same chain as runBulkAction, except that it always uses the numeric flutter calls without
     * checking CHANGE_API_V2 and reports success through onBulkActionDone.
     */
    @Override
    public void runBulkActionFlutter(ChangeAttachmentMapper.ItemAction action, Map fields) {
        deferSelectedItems(fields)
                .flatMapCompletable(params -> performBulkActionFlutter(action, (List) params))
                .compose(Schedulers.observableSchedulers())
                .subscribe(() -> onBulkActionDone(action, fields),
                    error -> onBulkActionError(action, fields, (Throwable) error));
    }

    private io.reactivex.CompletableSource performBulkActionFlutter(
            ChangeAttachmentMapper.ItemAction action,
            List<String> fields
    ) {
        return performBulkActionWithIds(action, fields);
    }

    /**
     * Ids are converted once before the switch. A non-numeric id throws inside flatMapCompletable,
     * so it arrives as an error at onBulkActionError.
     */
    private io.reactivex.Completable performBulkActionWithIds(
            ChangeAttachmentMapper.ItemAction action,
            List<String> fields
    ) {
        List<Long> ids = fields.stream()
                .map(Long::parseLong)
                .collect(Collectors.toList());

        switch (action) {
            case PICK_UP:
                return ChangeFlutterInteractorExtensionKt.pickupChangesRx(flutterInteractor, ids);
            case RESTORE:
                return ChangeFlutterInteractorExtensionKt.restoreChangesRx(flutterInteractor, ids);
            case DELETE:
                return ChangeFlutterInteractorExtensionKt.deleteChangesRx(flutterInteractor, ids);
            default:
                return io.reactivex.Completable.error(new MessageException("Operation not supported by presenter " + action));
        }
    }

    /**
     * Shows the same result as onBulkActionDone. The count is the number of entries in the
     * selection map.
     */
    private void onBulkActionSucceeded(ChangeAttachmentMapper.ItemAction action, Map fields) {
        showActionMessage(action, fields.size());
    }

    private void onBulkActionDone(ChangeAttachmentMapper.ItemAction action, Map fields) {
        showActionMessage(action, fields.size());
    }

    private void onBulkActionError(ChangeAttachmentMapper.ItemAction action, Map fields, Throwable t) {
        handleBulkActionError(action, fields, t);
    }

    /**
     * Only PICK_UP reloads from page 1. DELETE and RESTORE items were already removed from the
     * view by startBulkAction.
     */
    private void showActionMessage(ChangeAttachmentMapper.ItemAction action, int count) {
        if (view != null) {
            String message = getActionCompletedMessage(action, count);
            ((ChangeListView) view).showSnackbar(message);
            if (action == ChangeAttachmentMapper.ItemAction.PICK_UP) {
                reloadChanges();
            }
        }
    }

    /**
     * Each of the three actions maps to its own string resource. MOVE and any other action give an
     * empty string.
     */
    private String getActionCompletedMessage(final ChangeAttachmentMapper.ItemAction action, int count) {
        switch (action) {
            case DELETE:
                return context.getString(2131886420);
            case RESTORE:
                return context.getString(2131886447);
            case PICK_UP:
                return context.getString(2131886437);
        }
        return "";
    }
    // endregion

    private void handleBulkActionError(ChangeAttachmentMapper.ItemAction action, Map fields, Throwable error) {
        // Items are put back only for the actions that removed them. onMoveFailed passes null
        // fields for MOVE.
        if (view == null) {
            return;
        }

        if (fields != null && action == ChangeAttachmentMapper.ItemAction.DELETE || action == ChangeAttachmentMapper.ItemAction.RESTORE) {
            ((ChangeListView) view).insertItems(fields);
        }
        // With either V2 flag, a single failure gets a message built from the "CHN-" entity id and
        // the error's message, and a multiple failure gets one built from the failed count. An
        // ApplicationError shows its own message and anything else uses the generic handling.
        // Without either flag, a ChangeActionError with a message is shown as a toast.
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2) || FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            if (error instanceof FSChangeBulkActionException.SingleActionFailedException) {
                FSChangeBulkActionException.SingleActionFailedException typedError =
                        (FSChangeBulkActionException.SingleActionFailedException) error;
                // The entity id is shown with this prefix, for example entity 12 becomes "CHN-12".
                String idDisplay = "CHN-" + typedError.getEntityId();
                String message = buildActionErrorMessage(action, idDisplay, typedError.getMessage());
                ((ChangeListView) view).showToastMessage(message);
            } else if (error instanceof FSChangeBulkActionException.MultipleActionsFailedException) {
                FSChangeBulkActionException.MultipleActionsFailedException multiError =
                        (FSChangeBulkActionException.MultipleActionsFailedException) error;
                String messageAfterError = buildMultipleFailuresMessage(action, multiError.getFailedCount());
                ((ChangeListView) view).showToastMessage(messageAfterError);
            } else if (error instanceof FSFlutterException.ApplicationError) {
                ((ChangeListView) view).showToastMessage(error.getMessage());
            } else {
                handleError(error, ErrorDisplay.Message);
            }
        } else if (error instanceof ChangeActionError && ((ChangeActionError) error).getErrorMessage() != null) {
            ((ChangeListView) view).showToastMessage(((ChangeActionError) error).getErrorMessage());
        } else {
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * Picks the action's text from string resources, then checks detailedCode ignoring case. Three
     * known codes each format entity id and action text into their own template, which is then
     * rendered. Example: DELETE, "CHN-12", "ACCESS_DENIED" uses the access_denied template with
     * "CHN-12" and the delete text. A null, empty or unknown code returns one fixed string.
     */
    public String buildActionErrorMessage(ChangeAttachmentMapper.ItemAction action, String entityId, String detailedCode) {
        String processText;
        switch (action) {
            case DELETE:
                processText = context.getString(2131886881);
                break;
            case RESTORE:
                processText = context.getString(2131887268);
                break;
            case PICK_UP:
                processText = context.getString(2131887216);
                break;
            case MOVE:
                processText = context.getString(2131887039);
                break;
            default:
                // Only the four listed actions have text. Any other value throws an Error here
                // rather than building a message.
                throw new IncompatibleClassChangeError();
        }

        if (detailedCode != null && !detailedCode.isEmpty()) {
            if (detailedCode.equalsIgnoreCase("access_denied")) {
                return TemplateRenderer.INSTANCE.render(String.format(context.getString(2131887304), entityId, processText));
            } else if (detailedCode.equalsIgnoreCase("business_rule_violation")) {
                return TemplateRenderer.INSTANCE.render(String.format(context.getString(2131887303), entityId, processText));
            } else if (detailedCode.equalsIgnoreCase("violated_agent_groups_items")) {
                return TemplateRenderer.INSTANCE.render(String.format(context.getString(2131887302), entityId, processText));
            } else {
                return context.getString(2131887553);
            }
        } else {
            return context.getString(2131887553);
        }
    }

    /**
     * Uses the same action texts as buildActionErrorMessage. Any action outside the four cases
     * throws.
     */
    public String buildMultipleFailuresMessage(ChangeAttachmentMapper.ItemAction action, int failedCount) {
        String processText;
        switch (action) {
            case DELETE:
                processText = context.getString(2131886881);
                break;
            case RESTORE:
                processText = context.getString(2131887268);
                break;
            case PICK_UP:
                processText = context.getString(2131887216);
                break;
            case MOVE:
                processText = context.getString(2131887039);
                break;
            default:
                throw new IncompatibleClassChangeError();
        }
        // The count is formatted as its decimal string and is the first argument, with the action
        // text second.
        return TemplateRenderer.INSTANCE.render(String.format(context.getString(2131887102), Integer.toString(failedCount), processText));
    }

    /**
     * Only a true argument with an attached view acts. It shows a rendered snackbar and restarts
     * the list from page 1.
     */
    @Override
    public void setDomainInputEnabled(boolean z) {
        if (view != null && z) {
            ((ChangeListView) view).showSnackbar(TemplateRenderer.INSTANCE.render(context.getString(2131886350)));
            reloadChanges();
        }
    }

    @Override
    public ChangeBulkActionViewModel getBulkActionResult() {
        return bulkActionResult;
    }

    /**
     * Sets currentFilter and the title before the save, so the screen shows the new name even if
     * saving fails. After a successful save the list and the bulk actions are reloaded.
     */
    @Override
    public void selectFilter(Option option) {
        if (view == null) {
            return;
        }
        currentFilter = option;
        ((ChangeListView) view).showTitle(option.getName());

        Disposable subscribe = setSelectedFilter(option.getId())
                .compose(Schedulers.observableSchedulers())
                .subscribe(() -> refreshAfterFilter(), error -> showMessageError((Throwable) error));
        disposables.add(subscribe);
    }

    private void refreshAfterFilter() {
        reloadChanges();
        loadBulkActions();
    }

    /**
     * With CHANGE_API_V2 all filters are fetched and the one whose id matches is saved. Otherwise
     * the id goes straight to changeInteractor.
     */
    private io.reactivex.Completable setSelectedFilter(String optionId) {
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)) {
            return UseCaseExtensionKt.invokeRX(filterUseCase, Unit.INSTANCE)
                    .flatMapCompletable(filters -> saveMatchingFilter(optionId, (List) filters));
        } else {
            return changeInteractor.setSelectedFilter(optionId);
        }
    }

    /**
     * Saves every filter whose id equals optionId, so duplicate ids are each saved in turn. If
     * nothing matches, nothing is saved but the Completable still completes, so the reload still
     * runs.
     */
    private io.reactivex.CompletableSource saveMatchingFilter(String optionId, List<ChangeFilter> filters) {
        for (ChangeFilter item : filters) {
            if (optionId.equals(item.getId())) {
                ChangeInteractor2ExtensionKt.saveSelectedFilterSync(changeInteractor2, item);
            }
        }
        return io.reactivex.Completable.complete();
    }

    /**
     * page already names the next page to fetch. Example: once page 1 returned items, page is 2
     * and 2 is emitted. If observePageChanges has not run yet, paginator is null and this throws
     * NullPointerException.
     */
    @Override
    public void loadNextPage() {
        if (this.view != null) {
            this.paginator.onNext(this.page);
        }
    }

    @Override
    public void moveChanges(LantaRixResult lantaRixResult) {
        // A null result ends here and nothing is moved. showRefreshing is called before the move
        // starts.
        if (lantaRixResult == null) {
            return;
        }

        ((ChangeListView) view).showRefreshing();

        // With CHANGE_API_V2_Q4_2024 the flutter multi-move is used. Otherwise the LantaRix use
        // case gets the same ids and target.
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            moveChangesMultiple(lantaRixResult, selectedChanges);
        } else {
            LantaRixChangeParam param = new LantaRixChangeParam(
                    selectedChanges,
                    lantaRixResult.getWorkspace(),
                    lantaRixResult.getGroup(),
                    lantaRixResult.getAgent()
            );
            // On success this reports and reloads from page 1. On failure it hides the refresh
            // indicator and shows a message.
            Disposable subs = UseCaseExtensionKt.invokeRX(lantaRixUseCase, param)
                    .subscribe(
                            result -> onMoveSucceeded((Unit) result),
                            error -> showMoveError((Throwable) error)
                    );

            disposables.add(subs);
        }
    }

    /**
     * Errors go to handleBulkActionError as MOVE with null fields, so no items are reinserted.
     * This path runs only with CHANGE_API_V2_Q4_2024 on, so typed failures get the specific
     * toasts.
     */
    private void moveChangesMultiple(LantaRixResult lantaRixResult, List selectedItems) {
        this.disposable = ChangeFlutterInteractorExtensionKt.moveMultipleChangeWorkspaceRx(
                flutterInteractor,
                new MoveMultipleChangesWorkspaceParam(
                        selectedItems,
                        lantaRixResult.getWorkspace(),
                        lantaRixResult.getGroup(),
                        lantaRixResult.getAgent()
                )
        )
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        result -> onMoveSucceeded(Unit.INSTANCE),
                        error -> onMoveFailed((Throwable) error)
                );

        disposables.add(disposable);
    }

    /**
     * The count in the message comes from selectedChanges, so it must still hold the moved ids.
     * reloadChanges then reloads from the first page.
     */
    private void onMoveSucceeded(Unit unit) {
        if (this.view != null) {
            ((ChangeListView) view).hideRefreshing();
            // A quantity string chosen by the number of moved ids is rendered first, then passed
            // as the argument of the success string.
            String message = this.context.getString(
                    2131886432,
                    TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(2131755016, selectedChanges.size()))
            );
            ((ChangeListView) view).showSnackbar(message);
            reloadChanges();
        }
    }

    private void showMoveError(Throwable throwable) {
        if (this.view != null) {
            ((ChangeListView) view).hideRefreshing();
            this.handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * There is no selection map for a move, so null is passed and the item reinsertion step is
     * skipped.
     */
    private void onMoveFailed(Throwable error) {
        handleBulkActionError(ChangeAttachmentMapper.ItemAction.MOVE, null, error);
    }

    /**
     * The "my_open" filter gets a localized title instead of the name carried by the filter. The
     * stored Option keeps the "my_open" id for later requests. reloadChanges then reloads from the
     * first page with this filter.
     */
    private void applyChangeFilter(ChangeFilter selectedFilter) {
        if (this.view != null) {
            if ("my_open".equals(selectedFilter.getId())) {
                String title = TemplateRenderer.INSTANCE.render(this.context.getString(2131886376));
                ((ChangeListView) this.view).showTitle(title);
                this.currentFilter = new Option(title, "my_open");
            } else {
                ((ChangeListView) this.view).showTitle(selectedFilter.getName());
                this.currentFilter = new Option(selectedFilter.getName(), selectedFilter.getId());
            }

            this.reloadChanges();
        }
    }

    /**
     * Same steps as applyChangeFilter, for the legacy Filter type loaded when CHANGE_API_V2 is
     * off.
     */
    private void applyFilter(Filter filter) {
        if (this.view != null) {
            if ("my_open".equals(filter.getId())) {
                String title = TemplateRenderer.INSTANCE.render(this.context.getString(2131886376));
                ((ChangeListView) this.view).showTitle(title);
                this.currentFilter = new Option(title, "my_open");
            } else {
                ((ChangeListView) this.view).showTitle(filter.getName());
                this.currentFilter = new Option(filter.getName(), filter.getId());
            }

            this.reloadChanges();
        }
    }

    /**
     * With CHANGE_API_V2 the ChangeFilter list is mapped to options by listUseCase, otherwise by
     * filterMapper. Both show the chooser with currentFilter marked.
     */
    private void loadDomainFilters() {
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)) {
            Disposable subs = UseCaseExtensionKt.invokeRX(filterUseCase, Unit.INSTANCE)
                    .flatMap(filters -> createFilterListCall((List) filters))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(filters -> showFiltersFromFlutter((List) filters), error -> showMessageError((Throwable) error));

            disposables.add(subs);
        } else {
            Disposable subs = changeInteractor.getAllFilters()
                    .flatMap(filters -> {
                        return filterMapper.map((List) filters);
                    })
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(filters -> showFilters((List) filters), error -> showMessageError((Throwable) error));

            disposables.add(subs);
        }
    }

    /**
     * Maps the whole filter list in one call and returns the result as a SingleSource for flatMap.
     */
    private io.reactivex.SingleSource createFilterListCall(List<ChangeFilter> list) {
        return SuspendMapperKt.mapBlocking(listUseCase, list);
    }

    private void showFiltersFromFlutter(List<Option> filters) {
        if (this.view != null) {
            ((ChangeListView) this.view).showFilterChooser(filters, this.currentFilter);
        }
    }

    private void showFilters(List<Option> filters) {
        if (this.view != null) {
            ((ChangeListView) this.view).showFilterChooser(filters, this.currentFilter);
        }
    }

    /**
     * Filters are requested only while a view is attached, since the result is shown in that
     * view's chooser.
     */
    @Override
    public void loadFilters() {
        if (this.view != null) {
            this.loadDomainFilters();
        }
    }

    /**
     * Resets page to 1 and emits it, so loadChangesPage clears the list and loads again. Without a
     * view nothing happens. Without a paginator, page is still set to 1 but no load starts.
     */
    @Override
    public void reloadChanges() {
        if (view != null) {
            page = 1;
            if (paginator != null) {
                paginator.onNext(this.page);
            }
        }
    }
}
