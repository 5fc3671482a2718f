/*
 * Loads, sorts and shows the watchers of one ticket, and reloads after a watcher is added or
 * removed. `clearErrors` runs the load: it fetches the watcher ids through a use case, turns them
 * into strings, caches them, converts them into item view models, and sorts them so that entries
 * the current user can unwatch come first. `setValue` unwatches a user, and `setReadOnly(true)`
 * handles a completed add; both set `watcherAdded` and reload, and `hideRequired` reports that
 * flag to the view. Every entry point does nothing while the view is null.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import app.analytics2.AnalyticsTracker;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.ticket.detail.TicketWatchersView;
import app.ticket.mapper.UserListConverter;
import ticket.viewmodel.WatcherItemViewModel;
import app.ui.TicketFieldView;
import io.reactivex.Single;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.domain.usecase.GetWatcherIdsUseCase;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class TicketWatchersPresenter extends BaseAccountPresenter<TicketWatchersView> implements TicketFieldView {

	private TicketInteractor ticketInteractor;
	private UserListConverter mapper;
	/**
	 * Handed unchanged to the view together with the cached watcher ids when adding watchers.
	 */
	private List requesterIds;
	/**
	 * Set to null when a reload starts and filled with the string ids once they arrive, so
	 * `showRequired` passes null during a load.
	 */
	private List watchers;
	private String ticketId;
	/**
	 * Only ever set to true in this class, so once a watcher has changed it stays true for the
	 * presenter's lifetime.
	 */
	private boolean watcherAdded = false;
	private AnalyticsTracker analytics;
	private GetWatcherIdsUseCase getWatcherIdsUseCase;

	public TicketWatchersPresenter(
		UserInteractor userInteractor,
		TicketInteractor ticketInteractor,
		AnalyticsTracker analyticsTracker,
		UserListConverter mapper,
		String ticketId,
		List requesterIds,
		GetWatcherIdsUseCase getWatcherIdsUseCase
	) {
		super(userInteractor);
		this.ticketId = ticketId;
		this.requesterIds = requesterIds;
		this.ticketInteractor = ticketInteractor;
		this.mapper = mapper;
		this.analytics = analyticsTracker;
		this.getWatcherIdsUseCase = getWatcherIdsUseCase;
	}

	/**
	 * Converts each id with `toString`, for example [12L, 7L] becomes ["12", "7"].
	 */
	private static List toStringIds(List items) {
		return (List) items.stream().map(Object::toString).collect(Collectors.toList());
	}

	private List storeWatchers(List watchers) {
		this.watchers = watchers;
		return watchers;
	}

	/**
	 * The arguments are compared in reverse so that true sorts before false: for first=false and
	 * second=true, `compare(true, false)` returns 1, which puts first after second.
	 */
	private static int compareByFlag(WatcherItemViewModel watcherItemViewModel, WatcherItemViewModel watcherItemViewModel2) {
		return Boolean.compare(watcherItemViewModel2.isCurrentUserCanUnWatch(), watcherItemViewModel.isCurrentUserCanUnWatch());
	}

	/**
	 * Sorts the list in place and returns the same list so the method fits `map`.
	 */
	private static List sortWatchers(List result) {
		Collections.sort(result, (first, second) -> compareByFlag((WatcherItemViewModel)first, (WatcherItemViewModel)second));
		return result;
	}

	private void showLoadError(Throwable error) {
		if (view != null) {
			view.showEmptyState();
			super.handleError(error, ErrorDisplay.View);
		}
	}

	private void showLoadedWatchers(List items) {
		if (view != null) {
			view.showEmptyState();
			view.showWatchers(items);
			view.showAddButton();
		}
	}

	private void showAddError(Throwable error) {
		if (view != null) {
			view.hideProgressDialog();
			super.handleError(error, ErrorDisplay.Message);
		}
	}

	/**
	 * After an unwatch it closes the dialog, records the change, and reloads the list.
	 */
	private void onUnwatchSuccess() {
		if (view != null) {
			view.hideProgressDialog();
			watcherAdded = true;
			clearErrors();
		}
	}

	@Override
	public void clearErrors() {
		if (view != null) {
			view.showLoading();
			view.hideAddButton();
			view.clearWatchers();
			watchers = null;
			// `parseLong` runs before any subscription, so a non-numeric `ticketId` throws
			// `NumberFormatException` from this method itself.
			Single<List<String>> source = UseCaseExtensionKt
					.<Long, List<? extends Long>>invokeRX(getWatcherIdsUseCase, Long.parseLong(ticketId))
					.map(TicketWatchersPresenter::toStringIds)
					.map(this::storeWatchers);
			// The converter receives the cached string ids; errors from any stage reach
			// `showLoadError`.
			Disposable disposable = source
					.flatMap(mapper::convertAsync)
					.map(TicketWatchersPresenter::sortWatchers)
					.compose(Schedulers.completableSchedulers())
					.subscribe(this::showLoadedWatchers, this::showLoadError);
			disposables.add(disposable);
		}
	}

	@Override
	public void showRequired() {
		if (view != null) {
			view.showAddWatchers(watchers, requesterIds);
		}
	}

	@Override
	public void hideRequired() {
		if (view != null) {
			view.onWatcherUpdated(watcherAdded);
		}
	}

	@Override
	public void setReadOnly(boolean isRead) {
		// Only a true argument takes effect: it logs analytics, marks the change, shows a snackbar
		// from a string resource, and reloads.
		if (view != null && isRead) {
			analytics.setScreenName("Ticket add watcher successful");
			watcherAdded = true;
			view.showSnackbar(2131886473);
			clearErrors();
		}
	}

	@Override
	public void setValue(String value) {
		if (view != null) {
			view.showProgressDialog();
			// Unwatches the given value on this ticket while a progress dialog is shown; errors
			// close the dialog and show a message.
			Disposable disposable = ticketInteractor
					.unwatch(ticketId, value)
					.compose(Schedulers.observableSchedulers())
					.subscribe(this::onUnwatchSuccess, this::showAddError);
			disposables.add(disposable);
		}
	}

	@Override
	public void attachView(ErrorView view) {
		// Attaches the view through the base class first, then logs the screen name.
		super.attachView(view);
		analytics.setScreenName("Ticket add watcher loaded");
	}
}
