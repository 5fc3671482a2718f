package asset.presenter;

import app.asset.converter.CiItemConverter;

import io.reactivex.Completable;

import asset.model.AssetListItemViewModel;

import asset.model.AssociatedCIListItemViewModel;

import asset.contract.AssociateAssetPresenter;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import android.os.Handler;
import android.os.Looper;

import app.analytics2.AnalyticsTracker;

import app.formfield.ModuleTypeMapper;

import app.modules.repository.ModuleRepository;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.view2.TicketMainView;

import assetdetail.AssetDetailEvent;

import account.ModuleType2;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.asset.interactor.AssetFlutterInteractorExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.logging.Logger2;

/**
 * Presenter for the scan-and-attach screen. It searches by a scanned or typed value, drops CIs
 * already linked or selected, and attaches the rest to the record named by moduleType and ownerId.
 */
public class AssetAttachPresenter extends BaseAccountPresenter implements AssociateAssetPresenter {

	private AssetInteractor assetInteractor;
	private AnalyticsTracker analyticsTracker;
	private CiItemConverter ciItemMapper;
	private PublishSubject inputSubject;
	private Disposable ciDisposable;
	private String barcode;
	private int pageIndex;
	private ModuleType2 moduleType;
	private String ownerId;
	private boolean multiSelect;
	private List linkedCis;
	private final ModuleRepository moduleRepository;
	private List selectedCis;
	/**
	 * The tag is borrowed from AssetCiListPresenter, so errors logged here appear under that class
	 * name.
	 */
	private static final String logTag = AssetCiListPresenter.class.getName();
	String scannedLabel;

	public AssetAttachPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor, ModuleRepository moduleRepository,
	                            AnalyticsTracker analyticsTracker, CiItemConverter ciItemMapper,
	                            ModuleType2 moduleType, String ownerId, String scannedLabel, List linkedCis, List selectedCis) {
		super(userInteractor);
		this.assetInteractor = assetInteractor;
		this.moduleRepository = moduleRepository;
		this.analyticsTracker = analyticsTracker;
		this.moduleType = moduleType;
		this.ownerId = ownerId;
		this.scannedLabel = scannedLabel;
		this.linkedCis = linkedCis;
		this.selectedCis = selectedCis;
		// Next page for loadNextPage. It starts at 2 because searchAsset always fetches page 1
		// itself.
		pageIndex = 2;
		this.ciItemMapper = ciItemMapper;
	}

	private void fetchAssetMainProperties(String assetTagId) {
		if (view != null) {
			// Only reached when a search finds nothing, so this records a not-found scan.
			analyticsTracker.setScreenName(AssetDetailEvent.SCAN_ASSET_NOT_FOUND);
			// Users who can manage CIs in at least one workspace get the main properties form with
			// the search value put into asset_tag. Everyone else gets a message followed by a
			// delayed refresh.
			if (userInteractor.canManageCiForAtleastOneWorkspace()) {
				disposables.add(
						assetInteractor.getAssetMainProperties()
								.compose(Schedulers.completableSchedulers())
								.subscribe(
										response -> handleMainProperties(assetTagId, (AssetMainPropertiesResponse) response),
										throwable -> handleFetchError((Throwable) throwable)
								)
				);
			} else {
				((TicketMainView) view).showMainPosition(2131886516);
				scheduleRefresh();
			}
		}
	}


	private void handleIdChanged(Integer id) {
		loadCisForId(
				id
		);
	}

	private static void logError(Throwable throwable) {
		Logger2.error(logTag, throwable);
	}

	private static <T> Iterable<T> toIterable(List<T> allItem) {
		return allItem;
	}

	private void handleAttachedCis(List items) {
		appendCis(
				items
		);
	}

	private void handleAttachError(Throwable throwable) {
		showLoadError(
				throwable
		);
	}

	private void handleMainProperties(String assetTagId, AssetMainPropertiesResponse response) {
		applyAssetTag(
				assetTagId,
				response
		);
	}

	private void handleFetchError(Throwable throwable) {
		reportError(
				throwable
		);
	}

	private static <T> Iterable<T> asIterable(List<T> allItem) {
		return allItem;
	}

	private void handleSearchResults(String searchValue, boolean searchFields, List items) {
		showSearchResults(
				items,
				searchValue,
				searchFields
		);
	}

	private void handleSearchError(Throwable throwable) {
		showError(
				throwable
		);
	}

	private void showError(Throwable cause) {
		handleError(
				cause,
				ErrorDisplay.Message
		);
	}

	private void showSearchResults(List items, String searchValue, boolean searchFields) {
		if (view != null) {
			((TicketMainView) view).showMainError();
			// Remembered for attachSelectedAssets, which opens the fields screen instead of
			// attaching when this is true.
			multiSelect = searchFields;
			if (items.isEmpty()) {
				// An empty result leads to creating an asset tagged with the search value.
				fetchAssetMainProperties(searchValue);
			} else {
				// Filtering comes after the emptiness check, so results that were all linked
				// already reach case 0 and not the create path.
				items = filterLinkedCis(items);
				switch (items.size()) {
					case 0:
						((TicketMainView) view).showMainLoading();
						break;
					case 1:
						if (searchFields) {
							((TicketMainView) view).showMainFields(items);
						} else {
							// A single unlinked match from a plain search is attached straight
							// away, without a selection step.
							attachCis(items);
						}
						break;
					default:
						((TicketMainView) view).showMainOptions(items);
						break;
				}
			}
		}
	}

	private void showAttachError(Throwable cause) {
		if (view != null) {
			((TicketMainView) view).showMainError();
			handleError(
					cause,
					ErrorDisplay.Message
			);
		}
	}

	private void attachCis(List items) {
		if (view != null) {
			ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleType);
			// ASSET_API_V2 chooses the attach call. Both paths send display ids, not ids.
			Completable completable = (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.ASSET_API_V2))
					? attachAssets(moduleType, ownerId, items)
					: associateCis(moduleType, ownerId, items);
			disposables.add(
					completable
							.compose(Schedulers.observableSchedulers())
							.subscribe(
									this::onAttachComplete,
									this::showAttachError
							)
			);
		}
	}

	private void onAttachComplete() {
		if (view != null) {
			((TicketMainView) view).showMainError();
			((TicketMainView) view).showMainSaved();
		}
	}

	private Completable associateCis(ModuleType moduleType, String ownerId, List cis) {
		List<String> ciList = new ArrayList<>();
		for (Object o : cis) {
			AssetListItemViewModel ci = (AssetListItemViewModel) o;
			ciList.add(ci.getDisplayId());
		}
		return assetInteractor.associateCIs(moduleType, ownerId, ciList);
	}

	private Completable attachAssets(ModuleType moduleType, String ownerId, List items) {
		List<String> assetIds = new ArrayList<>();
		for (Object o : items) {
			assetIds.add(((AssetListItemViewModel) o).getDisplayId());
		}
		return AssetFlutterInteractorExtensionKt.attachAssetsRx(moduleRepository, moduleType, ownerId, assetIds);
	}

	private void subscribeScanInput() {
		(inputSubject = PublishSubject.create())
				.observeOn(Schedulers.mainThreadScheduler())
				.subscribe(
						id -> handleIdChanged((Integer) id),
						throwable -> logError((Throwable) throwable)
				);
	}

	private void scheduleRefresh() {
		// Fires after 2500 ms on the main looper. The view is checked again at that point because
		// it may have been detached.
		new Handler(Looper.getMainLooper()).postDelayed(
				new Runnable() {
					@Override
					public void run() {
						if (AssetAttachPresenter.this.view != null) {
							((TicketMainView) AssetAttachPresenter.this.view).showMainDone();
						}
					}
				},
				2500
		);
	}

	private void loadCisForId(Integer id) {
		if (view != null) {
			((TicketMainView) view).showMainRetry();
			// Pages continue whatever value the most recent searchAsset stored in barcode.
			Disposable subscription = assetInteractor.searchAssetForScanBarcode(barcode, id)
					.toObservable()
					.flatMapIterable(items -> toIterable((List) items))
					.flatMapSingle(item -> this.ciItemMapper.convertItem((CIItem) item))
					.toList()
					.compose(Schedulers.completableSchedulers())
					.subscribe(
							items -> handleAttachedCis((List) items),
							throwable -> handleAttachError((Throwable) throwable)
					);
			this.ciDisposable = subscription;
			disposables.add(subscription);
		}
	}

	private void showLoadError(Throwable cause) {
		if (view != null) {
			handleError(
					cause,
					ErrorDisplay.Message
			);
		}
	}

	private void appendCis(List results) {
		if (view != null) {
			((TicketMainView) view).showMainNoNetwork();
			((TicketMainView) view).showMainItems(
					filterLinkedCis(results)
			);
			// Advanced only when a page arrives, so a failed page is requested again with the same
			// number.
			pageIndex++;
		}
	}

	private void reportError(Throwable cause) {
		handleError(
				cause,
				ErrorDisplay.Message
		);
	}

	private void applyAssetTag(String assetTagId, AssetMainPropertiesResponse response) {
		if (response != null) {
			updateAssetTagField(assetTagId, response.getItemProperties());
		}
	}

	private List filterLinkedCis(List results) {
		List items = new ArrayList();
		List<String> excludes = new ArrayList<>();
		// linkedCis takes priority. When it is non-null, selectedCis is ignored; when both are
		// null, nothing is excluded and results come back as the same list instance.
		if (this.linkedCis != null) {
			List linkedCis = this.linkedCis;
			for (Object o : linkedCis) {
				AssociatedCIListItemViewModel aci = (AssociatedCIListItemViewModel) o;
				excludes.add(aci.getItemDisplayId());
			}
		} else if (this.selectedCis != null) {
			List selectedCis = this.selectedCis;
			for (Object o : selectedCis) {
				AssetListItemViewModel asci = (AssetListItemViewModel) o;
				excludes.add(asci.getDisplayId());
			}
		}
		if (excludes.isEmpty() || results.isEmpty()) {
			items = results;
		} else {
			for (Object o : results) {
				AssetListItemViewModel item = (AssetListItemViewModel) o;
				// Matching is by display id. For example, excludes with results
				// gives.
				Boolean itemFound = false;
				for (String exclude : excludes) {
					if (exclude.equals(item.getDisplayId())) {
						itemFound = true;
					}
				}
				if (!itemFound) {
					items.add(item);
				}
			}
		}
		return items;
	}

	private void updateAssetTagField(String value, List<AssetFieldSectionProperty> sections) {
		// The label lets the inner break end both loops.
		sectionLoop:
		for (AssetFieldSectionProperty section : sections) {
			if (section == null) {
				continue;
			}
			// Null sections are skipped, but each section's field list is iterated without a null
			// check.
			for (AssetFieldProperty field : section.getFields()) {
				if (field != null && "asset_tag".equals(field.getFieldName())) {
					field.setFieldValue(value);
					// Only the first asset_tag field found is updated
					break sectionLoop;
				}
			}
		}

		// Update UI to show new values
		if (view != null) {
			// The sections were edited in place and are wrapped in a new response for the view.
			AssetMainPropertiesResponse response = new AssetMainPropertiesResponse(sections);
			((TicketMainView) view).showMainDetails(response);
		}
	}

	public void attachView(TicketMainView view) {
		super.attachView(view);
		subscribeScanInput();
	}

	@Override
	public void onItemSelected(int page, AssetListItemViewModel assetListItemViewModel) {
		if (view != null) {
			((TicketMainView) view).showMainPage(page);
			int pages = ((TicketMainView) view).getMainCount();
			// A count of zero or less hides the loading state instead of showing a count.
			if (pages > 0) {
				((TicketMainView) view).showMainCount(pages);
			} else {
				((TicketMainView) view).hideMainLoading();
			}
		}
	}

	@Override
	public void onAssetSaved(Boolean saved) {
		if (view != null) {
			if (saved) {
				((TicketMainView) view).showMainSaved();
			}
		}
	}

	@Override
	public void loadNextPage() {
		// No view check here. inputSubject is created in attachView, so this must not run before a
		// view is bound.
		inputSubject.onNext(pageIndex);
	}

	@Override
	public void showAssets(List assetListItemViewModels) {
		if (view != null) {
			((TicketMainView) view).showMainItems(assetListItemViewModels);
		}
	}

	@Override
	public void attachSelectedAssets() {
		if (view != null) {
			List items = ((TicketMainView) view).getMainItems();
			// In multi-select mode this opens the fields screen instead of attaching.
			if (multiSelect) {
				((TicketMainView) view).showMainFields(items);
			} else if (items != null && items.size() > 0) {
				ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleType);
				// Nothing is attached when this module type has no ModuleType mapping.
				if (moduleType != null) {
					((TicketMainView) view).showMainEmpty();
					Completable completable = (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.ASSET_API_V2))
							? attachAssets(moduleType, ownerId, items)
							: associateCis(moduleType, ownerId, items);
					disposables.add(
							completable
									.compose(Schedulers.observableSchedulers())
									.subscribe(
											this::onAttachComplete,
											this::showAttachError
									)
					);
				}
			}
		}
	}

	@Override
	public void detachView() {
		super.detachView();
	}

	@Override
	public void searchAsset(String searchValue, boolean isBarcode) {
		if (view != null) {
			// Stored so that loadNextPage continues this search from page 2 onward.
			this.barcode = searchValue;
			pageIndex = 2;
			((TicketMainView) view).showMainEmpty();
			analyticsTracker.setScreenName(AssetDetailEvent.SCAN_ASSET_SEARCHED);
			disposables.add(
					assetInteractor.searchAssetForScanBarcode(searchValue, 1)
							.toObservable()
							.flatMapIterable(items -> asIterable((List) items))
							.flatMapSingle(item -> this.ciItemMapper.convertItem((CIItem) item))
							.toList()
							.compose(Schedulers.completableSchedulers())
							.subscribe(
									items -> handleSearchResults(searchValue, isBarcode, (List) items),
									throwable -> handleSearchError((Throwable) throwable)
							)
			);
		}
	}

	@Override
	public void attachView(ErrorView view) {
		attachView((TicketMainView) view);
	}

	@Override
	public void onAssetClicked(AssetListItemViewModel asset, boolean scanItems) {
		// Assets with an empty id are ignored. getId() is dereferenced, so it must not be null.
		if (view != null && !asset.getId().isEmpty()) {
			if (scanItems) {
				LinkedList items = new LinkedList();
				items.add(asset);
				((TicketMainView) view).showMainFields(items);
			} else {
				// singletonList is read-only; the attach helpers only iterate over it.
				attachCis(Collections.singletonList(asset));
			}
		}
	}
}
