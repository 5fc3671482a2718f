/*
 * Shows a paged list of assets matching one barcode. showInitialAssets displays the list handed in
 * at construction. loadNextPage emits the current page number into a subject created by
 * attachViewAndLoad, whose main-thread subscriber fetches that page, converts each CIItem and
 * shows the result. attachView must therefore run before loadNextPage.
 */
package asset.presenter;

import app.asset.converter.CiItemConverter;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.view2.AssetPagingView;


import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import app.logging.Logger2;

public class AssetCiListPresenter extends BaseAccountPresenter {

	private AssetInteractor assetInteractor;
	private CiItemConverter ciItemMapper;
	private PublishSubject inputSubject;
	private Disposable ciDisposable;
	private String barcode;
	private List ciList;
	/**
	 * Next page to fetch. It starts at 2 and is incremented in showCiItems only after a successful
	 * load, so a failed page is retried with the same number.
	 */
	private int page;

	public AssetCiListPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor,
	                            CiItemConverter ciItemMapper, String barcode, List ciList) {
		super(userInteractor);
		this.assetInteractor = assetInteractor;
		this.ciItemMapper = ciItemMapper;
		this.barcode = barcode;
		this.ciList = ciList;
		page = 2;
	}

	private void subscribeInput() {
		(inputSubject = PublishSubject.create())
				.observeOn(Schedulers.mainThreadScheduler())
				.subscribe(
						pageNo -> handlePageRequest((Integer) pageNo),
						throwable -> logError((Throwable) throwable)
				);
	}

	/**
	 * showPageCount receives the requested number before the fetch starts. The disposable joins
	 * the shared disposables so it is released with the others.
	 */
	private void loadCiItems(int page) {
		if (view != null) {
			((AssetPagingView) view).showPageCount(page);
			Disposable subscription = assetInteractor.searchAssetForScanBarcode(barcode, page)
					.toObservable()
					.flatMapIterable(items -> (List) items)
					.flatMapSingle(item -> ciItemMapper.convertItem((CIItem) item))
					.toList()
					.compose(Schedulers.completableSchedulers())
					.subscribe(
							items -> showCiItems((List) items),
							error -> showLoadError((Throwable) error)
					);
			this.ciDisposable = subscription;
			disposables.add(subscription);
		}
	}

	private void showLoadError(Throwable cause) {
		if (view != null) {
			handleError(cause, BaseAccountPresenter.ErrorDisplay.Message);
		}
	}

	/**
	 * showTotal gets page before the increment. Example: the first loadNextPage loads page 2,
	 * shows total 2, and page becomes 3.
	 */
	private void showCiItems(List items) {
		if (view != null) {
			((AssetPagingView) view).showTotal(page);
			((AssetPagingView) view).showAssets(items);
			page++;
		}
	}

	private void handlePageRequest(Integer pageNo) {
		loadCiItems(
				pageNo
		);
	}

	private static void logError(Throwable throwable) {
		Logger2.error(logTag, throwable);
	}

	private static <T> Iterable<T> toIterable(List<T> allItem) {
		return allItem;
	}

	private static final String logTag = "G2.U";

	/**
	 * Does nothing without a view; otherwise it needs inputSubject, which exists only after
	 * attachViewAndLoad.
	 */
	public void loadNextPage() {
		if (view != null) {
			inputSubject.onNext(page);
		}
	}

	public void attachViewAndLoad(AssetPagingView view) {
		super.attachView(view);
		subscribeInput();
	}

	@Override
	public void detachView() {
		super.detachView();
	}

	@Override
	public void attachView(ErrorView view) {
		// The view must be an AssetPagingView or the cast throws.
		attachViewAndLoad((AssetPagingView) view);
	}

	public void showInitialAssets() {
		if (view != null) {
			((AssetPagingView) view).showAssets(ciList);
		}
	}

	public void onPageSelected(int page) {
		if (view != null) {
			((AssetPagingView) view).showPageNumber(page);
		}
	}
}
