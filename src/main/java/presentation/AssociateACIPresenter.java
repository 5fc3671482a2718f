/*
 * Lets the user pick configuration items of one CI type and attach them to a module record.
 * Loading the CI types selects the first one. Selecting a type clears the search and loads page 1
 * of its items with an empty query. Each page is converted item by item, filtered against the IDs
 * already associated, and handed to the view. The user's picks are read back from the view and
 * sent as display IDs, through attachAssetsRx when the ASSET_API_V2 flag is on and through
 * AssetInteractor otherwise. Every method returns early while there is no view.
 */
package presentation;

import account.ModuleType2;
import account.Option;
import app.asset.converter.CiItemConverter;
import app.asset.converter.CiTypeConverter;
import app.formfield.ModuleTypeMapper;
import app.modules.repository.ModuleRepository;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.view2.TicketFormView;
import asset.model.AssetListItemViewModel;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.asset.model.CIType;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.asset.interactor.AssetFlutterInteractorExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks configuration items of one CI type, searched and paged, and associates the chosen ones
 * with a ticket or change. Items already associated are left out of the list.
 */
public class AssociateACIPresenter extends BaseAccountPresenter {

    /**
     * Also the last-page test: asking for 30 items and getting fewer means no more pages follow.
     */
    private static final int PAGE_SIZE = 30;

    private final AssetInteractor assetInteractor;
    private final ModuleRepository moduleRepository;
    private final CiTypeConverter ciTypeMapper;
    private final CiItemConverter ciItemMapper;
    private final ModuleType2 module;
    private final String moduleId;
    /**
     * IDs checked against each loaded page; only the filter in onCIItemsLoaded reads it.
     */
    private final List<Integer> previousAssociatedCIs;
    private List<Option> ciTypes;
    /**
     * Null until a type is selected; loadCIItems does nothing while it is null.
     */
    private Option selectedCIType;
    /**
     * The newest page request, kept apart from disposables so the next request can cancel it.
     */
    private Disposable pageDisposable;

    public AssociateACIPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor,
                                 ModuleRepository moduleRepository, CiTypeConverter ciTypeMapper,
                                 CiItemConverter ciItemMapper, ModuleType2 module, String moduleId,
                                 List<Integer> previousAssociatedCIs) {
        super(userInteractor);
        this.assetInteractor = assetInteractor;
        this.moduleRepository = moduleRepository;
        this.ciTypeMapper = ciTypeMapper;
        this.ciItemMapper = ciItemMapper;
        this.module = module;
        this.moduleId = moduleId;
        this.previousAssociatedCIs = previousAssociatedCIs;
    }

    public void getCITypes() {
        if (view == null) return;
        ((TicketFormView) view).showFormSaved();
        // concatMapSingle converts the types one at a time and keeps their order, and toList emits
        // them together; a failed fetch or conversion goes to onLoadError.
        Disposable disposable = assetInteractor.getCITypes()
                .toObservable()
                .flatMapIterable(types -> (List) types)
                .concatMapSingle(type -> ciTypeMapper.convertType((CIType) type))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(types -> onCITypesLoaded((List) types), error -> onLoadError((Throwable) error));
        disposables.add(disposable);
    }

    private void onCITypesLoaded(List<Option> types) {
        if (view == null) return;
        ((TicketFormView) view).showFormNoNetwork();
        ciTypes = types;
        // An empty type list leaves no type selected, so no items are ever requested.
        if (types.isEmpty()) {
            ((TicketFormView) view).showFormError();
        } else {
            ((TicketFormView) view).showFormEmpty();
            selectCIType(types.get(0));
        }
    }

    public void onCITypeClicked() {
        if (view != null && ciTypes != null) {
            ((TicketFormView) view).showFormFields(ciTypes);
        }
    }

    public void selectCIType(Option ciType) {
        if (view == null) return;
        selectedCIType = ciType;
        ((TicketFormView) view).showFormTitle(ciType.getName());
        ((TicketFormView) view).showFormValidation();
        ((TicketFormView) view).showFormReset();
        resetSearch();
        // Pages are counted from 1.
        loadCIItems("", 1);
    }

    public void resetSearch() {
        if (view == null) return;
        ((TicketFormView) view).showFormBack();
        ((TicketFormView) view).showFormLoading();
    }

    public void loadCIItems(String query, int page) {
        if (view == null || selectedCIType == null) return;
        // A new search or type drops the page still on its way.
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        ((TicketFormView) view).showFormSubmit();
        pageDisposable = assetInteractor.getAssetList(selectedCIType.getId(), query, page, PAGE_SIZE)
                .toObservable()
                .flatMapIterable(items -> (List) items)
                .concatMapSingle(item -> ciItemMapper.convertItem((CIItem) item))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(items -> onCIItemsLoaded((List) items), error -> onLoadError((Throwable) error));
        disposables.add(pageDisposable);
    }

    private void onCIItemsLoaded(List<AssetListItemViewModel> items) {
        if (view == null) return;
        List<AssetListItemViewModel> notAssociated = new ArrayList<>();
        for (AssetListItemViewModel item : items) {
            // The last-page check below counts the unfiltered page: with 30 items of which 5 are
            // already associated, 25 are shown and more pages may still follow.
            if (!previousAssociatedCIs.contains(Integer.valueOf(item.getId()))) {
                notAssociated.add(item);
            }
        }
        // A page whose items are all already associated sends no options to the view.
        if (!notAssociated.isEmpty()) {
            ((TicketFormView) view).showFormOptions(notAssociated);
        }
        ((TicketFormView) view).showFormProgress();
        // A short page is the last one.
        if (items.size() < PAGE_SIZE) {
            ((TicketFormView) view).showFormDiscard();
        }
    }

    public void onItemClicked(int position, AssetListItemViewModel item) {
        if (view == null) return;
        ((TicketFormView) view).showFormPosition(position);
        // Any positive count from the view goes to showFormStep with that count; zero or less goes
        // to showFormLoading.
        int count = ((TicketFormView) view).getFormCount();
        if (count > 0) {
            ((TicketFormView) view).showFormStep(count);
        } else {
            ((TicketFormView) view).showFormLoading();
        }
    }

    public void onAssociateClicked() {
        if (view == null) return;
        List items = ((TicketFormView) view).getFormItems();
        ModuleType moduleType = ModuleTypeMapper.toModuleType(module);
        // An empty or null selection, or a module with no ModuleType mapping, ends the call here
        // with no view update.
        if (items == null || items.isEmpty() || moduleType == null) return;
        List<String> displayIds = new ArrayList<>();
        for (Object item : items) {
            // Items are sent by display ID, not by the ID the filter compares.
            displayIds.add(((AssetListItemViewModel) item).getDisplayId());
        }
        ((TicketFormView) view).showFormNext();
        // The flag is read on each click, so the path taken can differ between associations.
        Completable association = FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.ASSET_API_V2)
                ? AssetFlutterInteractorExtensionKt.attachAssetsRx(moduleRepository, moduleType, moduleId, displayIds)
                : assetInteractor.associateCIs(moduleType, moduleId, displayIds);
        disposables.add(association
                .compose(Schedulers.observableSchedulers())
                .subscribe(this::onAssociated, this::onAssociateError));
    }

    private void onAssociated() {
        if (view == null) return;
        ((TicketFormView) view).showFormCancel();
        ((TicketFormView) view).showFormRetry();
    }

    private void onAssociateError(Throwable error) {
        if (view == null) return;
        ((TicketFormView) view).showFormCancel();
        handleError(error, ErrorDisplay.Message);
    }

    /**
     * Shared by the CI type load and the item page load.
     */
    private void onLoadError(Throwable error) {
        if (view == null) return;
        ((TicketFormView) view).showFormNoNetwork();
        ((TicketFormView) view).showFormProgress();
        handleError(error, ErrorDisplay.Message);
    }
}
