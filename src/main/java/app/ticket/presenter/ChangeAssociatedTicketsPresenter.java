/*
 * Drives the screen that lists the tickets associated with one change and lets the user filter
 * them by relation, add new associations and dissociate tickets. Loading fills the cached
 * `associatedTickets` model and the selected `associationType`, and `refreshView` draws the
 * tickets for that relation from them. The `CHANGE_API_V2` feature flag is read on every load and
 * every dissociation to pick between the `TicketInteractor` calls and the use case / Flutter
 * bridge path. A successful dissociation edits the cached model in place instead of reloading.
 * Each subscription is added to the inherited `disposables`, and each callback first checks that
 * the view is still attached.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import kotlin.Pair;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.ticket.detail.AssociatedTicketsView;
import app.ticket.mapper.AssociatedTicketsMapper;
import app.ticket.mapper.AssociatedTicketsMapper2;
import app.ui.TicketDetailView;
import account.ModuleType2;
import account.Option;
import ticket.content.AssociatedTicketsUtils;
import ticket.viewmodel.AssociatedTicketsViewModel;
import ticket.viewmodel.ChangeRelationType;
import ticket.viewmodel.TicketListItemViewModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import app.ticket.flutter.TicketFlutterInteractor;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.user.ticket.fragment.AssociatedTicketsFragment;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.ticket.interactor.TicketFlutterInteractorExtensionsKt;

import talnero.features.ticket.domain.model.AssociatedTicketsSummary;
import talnero.features.ticket.domain.usecase.GetAssociatedTicketsForModuleUseCase;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import java.util.ArrayList;
import java.util.List;

public class ChangeAssociatedTicketsPresenter extends BaseAccountPresenter<AssociatedTicketsView>
		implements TicketDetailView {

	private TicketInteractor ticketInteractor;
	private String changeId;
	/**
	 * Null until the first load succeeds; `showEmptyState` and `hideOption` do nothing while it is
	 * null.
	 */
	private AssociatedTicketsViewModel associatedTickets;
	/**
	 * Currently shown relation; it starts null and is passed to `resolveRelationType` on the first
	 * load so the helper can choose one.
	 */
	private ChangeRelationType associationType;
	private AssociatedTicketsMapper ticketMapper;
	private AnalyticsTracker analytics;
	private SettingsInteractor settingsInteractor;
	private AssociatedTicketsUtils associationHelper;
	private final AssociatedTicketsMapper2 executor;
	private final TicketFlutterInteractor flutterBridge;
	private final GetAssociatedTicketsForModuleUseCase getAssociatedTicketsUseCase;
	private Context context;

	public ChangeAssociatedTicketsPresenter(
		UserInteractor userInteractor,
		Context context,
		TicketInteractor ticketInteractor,
		AnalyticsTracker analyticsTracker,
		SettingsInteractor settingsInteractor,
		AssociatedTicketsMapper ticketMapper,
		AssociatedTicketsUtils associationHelper,
		String changeId,
		AssociatedTicketsMapper2 executor,
		TicketFlutterInteractor flutterBridge,
		GetAssociatedTicketsForModuleUseCase getAssociatedTicketsUseCase
	) {
		super(userInteractor);
		this.context = context;
		this.changeId = changeId;
		this.ticketInteractor = ticketInteractor;
		this.ticketMapper = ticketMapper;
		this.analytics = analyticsTracker;
		this.settingsInteractor = settingsInteractor;
		this.associationHelper = associationHelper;
		this.executor = executor;
		this.flutterBridge = flutterBridge;
		this.getAssociatedTicketsUseCase = getAssociatedTicketsUseCase;
	}

	/**
	 * Failure handler for a dissociation: it calls `onRetry` on the view, then reports the error
	 * as a message rather than replacing the screen.
	 */
	private void showAssociateError(Throwable e) {
		if (isViewAttached()) {
			view.onRetry();
			super.handleError(e, ErrorDisplay.Message);
		}
	}

	/**
	 * Order matters: the item is removed under the current relation first, so the helper re-picks
	 * the relation from the already-reduced model, and only then is the view redrawn from both
	 * updated fields.
	 */
	private void handleAssociationSuccess(TicketListItemViewModel itemToRemove) {
		if (isViewAttached()) {
			associatedTickets = associationHelper.removeTicket(associatedTickets, associationType, itemToRemove);
			associationType = associationHelper.resolveRelationType(associatedTickets, associationType);
			view.onRetry();
			refreshView();
			view.showErrorMessage(TemplateRenderer.INSTANCE.render(context.getString(2131887386)));
		}
	}

	/**
	 * Legacy dissociation, addressed by change id, relation kind and ticket id.
	 */
	private Completable disassociateTicket(TicketDomainConstants.AssociateTicketToChangeType associateTicketToChange, TicketListItemViewModel itemToRemove) {
		return ticketInteractor.disAssociateTicketFromChange(changeId, associateTicketToChange, itemToRemove.getTicketId());
	}

	/**
	 * Flag-enabled dissociation through the Flutter bridge; it converts the change relation into
	 * the bridge's ticket association type and tags the request with `ModuleType.CHANGES`.
	 */
	private Completable disassociateTicketRx(TicketDomainConstants.AssociateTicketToChangeType associateTicketToChange, TicketListItemViewModel itemToRemove) {
		return TicketFlutterInteractorExtensionsKt.dissociateTicketRx(
				flutterBridge,
				ModuleType.CHANGES,
				changeId,
				itemToRemove.getTicketId(),
				associateTicketToChange.toTicketAssociationType());
	}

	/**
	 * Load failure: stops the spinner and shows the error in the view area.
	 */
	private void showLoadError(Throwable e) {
		if (isViewAttached()) {
			view.hideLoading();
			super.handleError(e, ErrorDisplay.View);
		}
	}

	/**
	 * The model is stored before `refreshView`, because that method reads the field rather than
	 * the argument.
	 */
	private void onAssociatedTicketsLoaded(AssociatedTicketsViewModel viewModel) {
		if (isViewAttached()) {
			associatedTickets = viewModel;
			associationType = associationHelper.resolveRelationType(viewModel, associationType);
			view.hideLoading();
			refreshView();
			view.showFilterLayout();
		}
	}

	private Disposable loadAssociatedTickets() {
		// `zip` emits only after both the active and the archived requests succeed; if either
		// fails, the whole load goes to `showLoadError`.
		Single<Pair> source = Single.zip(
				ticketInteractor.getAssociatedTicketsForChange(changeId),
				ticketInteractor.getArchivedAssociatedTicketsForChange(changeId),
				(tickets, archivedTickets) -> new Pair(tickets, archivedTickets));
		return source.flatMap(ticketMapper::mapAssociationsAsync)
				.compose(Schedulers.completableSchedulers())
				.subscribe(this::onAssociatedTicketsLoaded, this::showLoadError);
	}

	/**
	 * Flag-enabled load: the use case returns one summary for the change, which is then mapped
	 * into the same view model that the legacy path produces.
	 */
	private Disposable loadAssociatedTicketsViaUseCase() {
		return UseCaseExtensionKt
				.<GetAssociatedTicketsForModuleUseCase.Param, AssociatedTicketsSummary>invokeRX(
						getAssociatedTicketsUseCase,
						new GetAssociatedTicketsForModuleUseCase.Param(ModuleType.CHANGES, changeId))
				.flatMap(this::mapSummaryToAssociatedTickets)
				.compose(Schedulers.completableSchedulers())
				.subscribe(this::onAssociatedTicketsLoaded, this::showLoadError);
	}

	/**
	 * Attached means the view reference exists and its `isAdded()` returns true.
	 */
	private boolean isViewAttached() {
		return view != null && view.isAdded();
	}

	/**
	 * Wraps the mapper call in a `Single` through `mapBlocking` so that it fits the Rx chain.
	 */
	private Single<AssociatedTicketsViewModel> mapSummaryToAssociatedTickets(AssociatedTicketsSummary summary) {
		return SuspendMapperKt.mapBlocking(executor, new AssociatedTicketsMapper2.Input(summary));
	}

	/**
	 * Completion callback for `removeItem`; it only forwards the removed item to
	 * `handleAssociationSuccess`.
	 */
	private void retryDissociate(TicketListItemViewModel viewModel) {
		handleAssociationSuccess(viewModel);
	}

	private void refreshView() {
		// The second argument is true only when the model has more than one option, so 2 options
		// give true and 1 gives false. `associatedTickets` is read here without a null check.
		view.showTickets(
				associationHelper.getRelationLabel(associationType),
				associatedTickets.getOptions().size() > 1,
				(List) associationHelper.getTicketsForRelation(associatedTickets, associationType),
				settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.getType())
		);
	}

	@Override
	public void showEmptyState() {
		// Passes the cached model's options to the view as the filter choices.
		if (isViewAttached() && associatedTickets != null)
			view.showFilterOptions((List) associatedTickets.getOptions());
	}

	@Override
	public void hideEmptyState() {
		// Starts a full load: it hides the filter, shows the spinner, and chooses the loader from
		// the feature flag that is current at this moment.
		if (isViewAttached()) {
			view.hideFilterLayout();
			view.showLoading();
			Disposable disposable = FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)
					? loadAssociatedTicketsViaUseCase()
					: loadAssociatedTickets();
			disposables.add(disposable);
		}
	}

	@Override
	public void showItemMenu(TicketListItemViewModel itemToRemove) {
		if (isViewAttached()) {
			view.showDissociateOptions(itemToRemove);
		}
	}

	@Override
	public void showItemDialog(TicketListItemViewModel itemToRemove, Option selectedItem) {
		// Acts only for the option whose id equals `DISSOCIATE_TICKET.toString()`; any other id is
		// ignored.
		if (isViewAttached() && selectedItem.getId()
				.equals(AssociatedTicketsFragment.DissociateAction.DISSOCIATE_TICKET.toString())) {
			view.onDissociateTicketClicked(itemToRemove);
		}
	}

	@Override
	public void hideProgress() {
		if (isViewAttached()) {
			// Logs analytics, then offers the two association kinds. Their id strings must match
			// the cases in `showOption`.
			analytics.setScreenName("Associate tickets click");
			List<Option> options = new ArrayList<Option>();
			options.add(new Option(TemplateRenderer.INSTANCE.render(context.getString(2131887373)), "ID_TICKET_INITIATING_THIS_CHANGE", -1));
			options.add(new Option(TemplateRenderer.INSTANCE.render(context.getString(2131887371)), "ID_INCIDENT_CAUSED_BY_THIS_CHANGE", -1));
			view.showFilterDialog(options);
		}
	}

	@Override
	public void setRefreshing(boolean isRefresh) {
		// Only a true argument takes effect: it logs analytics, shows a message, then reloads
		// through `hideEmptyState`.
		if (isViewAttached() && isRefresh) {
			analytics.setScreenName("Associate tickets success");
			view.showErrorMessage(TemplateRenderer.INSTANCE.render(context.getString(2131887376)));
			hideEmptyState();
		}
	}

	@Override
	public void showOption(Option selectedOption) {
		if (isViewAttached()) {
			// Maps each option id to the association kind for the add dialog; unknown ids return
			// without any action.
			switch (selectedOption.getId()) {
			case "ID_TICKET_INITIATING_THIS_CHANGE":
				view.showAssociateTicketsDialog(changeId, TicketDomainConstants.AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE);
				return;
			case "ID_INCIDENT_CAUSED_BY_THIS_CHANGE":
				view.showAssociateTicketsDialog(changeId, TicketDomainConstants.AssociateTicketToChangeType.INCIDENT_CAUSED_BY_THIS_CHANGE);
				return;

			default:
			    return;
			}
		}
	}

	@Override
	public void hideOption(Option selectedOption) {
		// Switches the relation from the option id and redraws from the cached model, without a
		// network call.
		if (isViewAttached() && associatedTickets != null) {
			associationType = ChangeRelationType.Companion.fromId(selectedOption.getId());
			refreshView();
		}
	}

	@Override
	public void removeItem(TicketListItemViewModel itemToRemove) {
		if (isViewAttached()) {
			// The view's `showGenericError` is called before the request starts.
			view.showGenericError();
			// This local variable shadows the field; it holds the selected relation converted into
			// the interactor's enum.
			TicketDomainConstants.AssociateTicketToChangeType associationType = associationHelper.toAssociateTicketToChangeType(ChangeAssociatedTicketsPresenter.this.associationType);
			Completable completable = FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)
					? disassociateTicketRx(associationType, itemToRemove)
					: disassociateTicket(associationType, itemToRemove);
			// On completion the item is removed locally through `retryDissociate`; on error the
			// view gets `onRetry` and a message.
			Disposable disposable = completable
					.compose(Schedulers.observableSchedulers())
					.subscribe(() -> retryDissociate(itemToRemove), this::showAssociateError);
			disposables.add(disposable);
		}
	}

	@Override
	public void updateItem(TicketListItemViewModel itemToOpen) {
		if (isViewAttached()) {
			// Opens the ticket by its display id. Archived tickets also log an extra analytics
			// screen name.
			view.openTicketDetails(itemToOpen.getDisplayId());
			if (itemToOpen.isArchived()) {
				analytics.setScreenName("Change detail screen- Viewed- Archived related tickets");
			}
		}
	}
}
