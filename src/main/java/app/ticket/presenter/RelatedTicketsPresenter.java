/*
 * Loads the relations of one ticket, either its parent or its child tickets, through use cases and
 * mappers into a RelatedTicketListItemViewModel cached in relations, then pushes lists, titles,
 * progress and button states to a RelatedTicketsView. Child loading goes through pageSubscription:
 * attaching a view creates the subject and sets pageNumber to 1. Each page number emitted into it
 * runs loadByCount, where page 1 fetches active and archived children together and later pages
 * fetch only the selected kind. relationType decides which cached list showDetail, paging and
 * removal work on. addEnabled and reorderEnabled are recomputed from displayMode and filterState
 * and reported through getRelationsState.
 */
package app.ticket.presenter;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import account.Option;

import app.action.model.FieldActionProvider;
import app.analytics2.AnalyticsTracker;
import kotlin.Pair;
import kotlin.Unit;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.ticket.detail.RelatedTicketsView;
import app.ticket.mapper.ChildTicketsMapper;
import app.ticket.mapper.ParentTicketMapper;
import app.ticket.mapper.TicketDetailMapper;
import app.ui.TicketActionsView;

import android.content.Context;

import com.talnero.helpdesk.R;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.ChildTicketType;
import talnero.features.ticket.domain.usecase.RemoveChildTicketUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetParentRelatedTicketUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetRelatedChildTicketsUseCase;
import talnero.libraries.common.business.data.model.RelationMenuType;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import java.util.List;

import app.logging.Logger2;

import app.text.StringUtils;

import io.reactivex.subjects.PublishSubject;

import ticket.content.RelatedTicketsUtil;
import ticket.viewmodel.RelatedTicketListItemViewModel;
import ticket.viewmodel.RelatedTicketType;
import ticket.viewmodel.TicketListItemViewModel;

/**
 * Presenter for the related-tickets screen of ticketId. It loads the parent or the child tickets,
 * caches them in relations, and drives the relation switch, paging and add/remove actions on a
 * RelatedTicketsView. Most callbacks check view first and do nothing when it is null.
 */
public class RelatedTicketsPresenter extends BaseAccountPresenter implements TicketActionsView {
    /**
     * Log tag that logError passes to Logger2 for failures on the page stream.
     */
    private static final String TAG = "S4.L0";
    private final ChildTicketsMapper combinedUseCase;
    private final GetParentRelatedTicketUseCase getParentUseCase;
    private final GetRelatedChildTicketsUseCase getChildTicketsUseCase;
    private final ParentTicketMapper childTicketMapper;
    private final TicketDetailMapper parentUseCase;
    /**
     * Created in loadRelations, so it exists only after a view has been attached through
     * attachTicketView. It must exist before showRelationMenu or showNoItems emit page numbers
     * into it.
     */
    private PublishSubject<Integer> pageSubscription;
    /**
     * Result of the last parent load or first child page; later pages and removals change its
     * lists in place. It is null until onRelationsLoaded first runs, which showDetail and
     * showRelations check for.
     */
    private RelatedTicketListItemViewModel relations;
    /**
     * Set after a successful add or removal and not cleared in this class; refreshView reports it
     * to the view.
     */
    private boolean childAdded;
    private AnalyticsTracker analytics;
    private final RelatedTicketsUtil relationRepository;
    /**
     * Current selection, set from an option id by showDetail and removeCurrentRelation; null until
     * one is shown or when an id is not recognised. It chooses the cached list for removal, the
     * list extended by later pages, and ACTIVE versus ARCHIVED in loadChildTickets.
     */
    private RelatedTicketType relationType;
    private Context context;
    private String ticketId;
    private RemoveChildTicketUseCase removeChildUseCase;
    /**
     * Next page to request for load-more. Every child reload resets it to 1; onRelationsLoaded
     * advances it when the first page had children, and onChildTicketsLoaded after each non-empty page.
     */
    private int pageNumber;
    /**
     * Both flags start true and are recomputed in onRelationsLoaded and applyDisplayMode;
     * getRelationsState returns them as the pair (addEnabled, reorderEnabled).
     */
    private boolean addEnabled = true;
    private boolean reorderEnabled = true;
    /**
     * applyDisplayMode compares displayMode with these two values, and a match with either turns
     * add off.
     */
    private final String onValue = "1";
    private final String offValue = "0";
    private String displayMode;
    private FieldActionProvider.ActionFieldProperty filterState;


    /**
     * ParentTicketMapper is stored in childTicketMapper for the parent load, ChildTicketsMapper in
     * combinedUseCase for the first child page, and TicketDetailMapper in parentUseCase for each
     * ticket of later pages. Nothing is loaded here.
     */
    public RelatedTicketsPresenter(UserInteractor userInteractor,
                            AnalyticsTracker analyticsTracker,
                            Context context,
                            String ticketId,
                            String displayMode,
                            FieldActionProvider.ActionFieldProperty filterState,
                            ParentTicketMapper parentTicketMapper,
                            ChildTicketsMapper childTicketUseCase,
                            TicketDetailMapper parentUseCase,
                            RelatedTicketsUtil relatedTicketsRepository,
                            GetParentRelatedTicketUseCase getParentUseCase,
                            GetRelatedChildTicketsUseCase getChildTicketsUseCase,
                            RemoveChildTicketUseCase removeChildTicketUseCase
    ) {
        super(userInteractor);
        this.ticketId = ticketId;
        this.displayMode = displayMode;
        this.filterState = filterState;
        this.analytics = analyticsTracker;
        this.context = context;
        this.childTicketMapper = parentTicketMapper;
        this.combinedUseCase = childTicketUseCase;
        this.parentUseCase = parentUseCase;
        this.relationRepository = relatedTicketsRepository;
        this.getParentUseCase = getParentUseCase;
        this.getChildTicketsUseCase = getChildTicketsUseCase;
        this.removeChildUseCase = removeChildTicketUseCase;
    }

    /**
     * super.attachView stores the view, then initialize prepares the page stream.
     * attachView(ErrorView) routes here, so this must call super.attachView rather than attachView
     * or it would call itself.
     */
    public void attachTicketView(RelatedTicketsView view) {
        super.attachView(view);
        initialize();
    }

    /**
     * Only prepares the page stream; no request is made until showRelationMenu emits a page.
     */
    public void initialize() {
        if (view != null) {
            loadRelations();
        }
    }

    /**
     * Shows a blocking dialog, then removes the child at position on the server; onChildRemoved or
     * onRemoveError hides the dialog again.
     */
    @Override
    public void updateItemAt(int position, TicketListItemViewModel relation) {
        if (view != null) {
            ((RelatedTicketsView) view).showProgressDialog();
            removeChildTicket(relation, position);
        }
    }

    @Override
    public void showDetail(Option option) {
        // Ignored unless the view is added and relations is loaded, in which case relationType
        // keeps its value.
        if (view != null && isViewAttached() && relations != null) {
            String title = option.getName();
            // relationType is overwritten before the check, so an id fromId does not recognise
            // leaves it null and nothing is shown.
            relationType = RelatedTicketType.Companion.fromId(option.getId());

            if (relationType != null) {
                // The list comes from the cache through relationRepository while the title is the
                // option's name.
                List<TicketListItemViewModel> relation = relationRepository.getTickets(relationType, relations);
                ((RelatedTicketsView) view).showTickets(relation, title);
            }
        }
    }

    @Override
    public void showNoItems() {
        if (view != null) {
            ((RelatedTicketsView) view).showProgress();
            // pageNumber already points past the last loaded page, for example 2 after a non-empty
            // first page, so loadByCount fetches only the selected child kind.
            pageSubscription.onNext(pageNumber);
        }
    }

    @Override
    public void refreshView() {
        // noArchivedChildren is computed at this moment: true with no cached active children or
        // when every one is closed or resolved.
        if (view != null) {
            ((RelatedTicketsView) view).onRelationStateChanged(childAdded, noArchivedChildren());
        }
    }

    @Override
    public void showRelationMenu(RelationMenuType relationType) {
        if (view != null) {
            // Restarts from page 1 after clearing the list, so paging counts again from the first
            // page.
            pageNumber = 1;
            ((RelatedTicketsView) view).clearTickets();
            ((RelatedTicketsView) view).showProgress();
            // PARENT reloads the parent result, CHILD emits page 1 so loadAllChildTickets
            // refetches both child kinds, and any other type shows the empty message without a
            // request.
            if (relationType == RelationMenuType.PARENT) {
                loadParentTicket();
            } else if (relationType == RelationMenuType.CHILD) {
                pageSubscription.onNext(pageNumber);
            } else {
                ((RelatedTicketsView) view).hideProgress();
                ((RelatedTicketsView) view).setEmptyMessage(TemplateRenderer.INSTANCE.render(context.getString(R.string.related_tickets_no_tickets)));
                applyDisplayMode();
            }
        }
    }

    @Override
    public void hideRelationMenu() {
        if (view != null) {
            // Records an analytics screen name and opens the add-child screen for ticketId.
            analytics.setScreenName("Add child tickets click");
            ((RelatedTicketsView) view).showAddChildTicket(ticketId);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A false argument does nothing; true is handled as a completed child add, with a snackbar
        // and a reload of children.
        if (view != null && enabled) {
            analytics.setScreenName("Add child tickets success");
            childAdded = true;
            ((RelatedTicketsView) view).showSnackbar(R.string.related_tickets_add_success);
            // showRelationMenu also resets pageNumber to 1, so the reload always starts from the
            // first page.
            pageNumber = 1;
            showRelationMenu(RelationMenuType.CHILD);
        }
    }

    @Override
    public void removeItemAt(int position, TicketListItemViewModel relation) {
        // Only asks the view to confirm; nothing is removed or changed here.
        if (view != null) ((RelatedTicketsView) view).showRemoveRelationConfirmation(position, relation);

    }

    private void loadParentTicket() {
        // Long.parseLong runs while the request is built, so a non-numeric ticketId throws
        // NumberFormatException to the caller instead of reaching onLoadError. The parent result
        // is mapped into the same view model shape as a child load, so onRelationsLoaded handles
        // both.
        Disposable disposable =
                UseCaseExtensionKt.invokeRX(getParentUseCase, new GetParentRelatedTicketUseCase.Param(Long.parseLong(ticketId)))
                        .map(ParentTicketMapper.ParentTicketInput::new)
                        .flatMap(this::executeChildMapper)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(this::onRelationsLoaded, this::onLoadError);
        disposables.add(disposable);
    }

    private Single<RelatedTicketListItemViewModel> executeChildMapper(ParentTicketMapper.ParentTicketInput input) {
        // mapBlocking wraps the mapper call as a Single so it fits the flatMap in
        // loadParentTicket.
        return SuspendMapperKt.mapBlocking(childTicketMapper, input);
    }

    /**
     * Handles pages after the first. New tickets are appended to the cached list of the current
     * relation so removal positions keep matching the view. relations is already set here because
     * pageNumber only gets past 1 in onRelationsLoaded. An empty page hides the loader and
     * signals that all results are loaded.
     */
    private void onChildTicketsLoaded(List<TicketListItemViewModel> childTickets) {
        if (view != null) {
            ((RelatedTicketsView) view).hideProgress();
            if (!childTickets.isEmpty()) {
                // The page is appended to the cached list matching relationType; for any other
                // type the cache is left as is but the page is still shown.
                if (relationType == RelatedTicketType.CHILD_TICKETS && relations.getChildTickets() != null) {
                    relations.getChildTickets().addAll(childTickets);
                } else if (relationType == RelatedTicketType.CHILD_ARCHIVED_TICKETS && relations.getArchivedChildTickets() != null) {
                    relations.getArchivedChildTickets().addAll(childTickets);
                }
                // Advanced only for a non-empty page, so after an empty page a later request asks
                // for the same page again.
                pageNumber = pageNumber + 1;
                if (relationType != null) {
                    // Only the new page is passed to showTickets, with the title taken from the
                    // repository option for relationType.
                    Option option = relationRepository.getOption(relationType.getId());
                    ((RelatedTicketsView) view).showTickets(childTickets, option.getName());
                }
            } else {
                ((RelatedTicketsView) view).showAllResultsLoaded();
            }
        }
    }

    /**
     * Identity conversion that gives flatMapIterable the Iterable type it needs from the use
     * case's list.
     */
    private static Iterable<? extends Ticket2> toIterable(List<? extends Ticket2> input) {
        return input;
    }

    private void loadRelations() {
        // Replaced on every attach, so later emits go to the subject created for the latest view.
        pageSubscription = PublishSubject.create();
        // Page numbers are handled on the scheduler from Schedulers.mainThreadScheduler(). If
        // loadByCount throws, for example on a non-numeric ticketId, the error goes to logError
        // and ends this subscription, and later page numbers are no longer handled.
        Disposable disposable = pageSubscription
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::loadByCount, RelatedTicketsPresenter::logError);
        disposables.add(disposable);
        // Page 1 is what showRelationMenu(CHILD) emits first, which loads both child kinds.
        pageNumber = 1;
    }

    private static void logError(Throwable throwable) {
        Logger2.error(TAG, throwable);
    }

    @Override
    public void attachView(ErrorView view) {
        // The ErrorView passed in must be a RelatedTicketsView, or the cast throws
        // ClassCastException.
        attachTicketView((RelatedTicketsView) view);
    }

    private void loadChildTickets(int page) {
        // Any relationType other than CHILD_ARCHIVED_TICKETS, including null or a parent type,
        // fetches ACTIVE children.
        ChildTicketType ticketType = (relationType == RelatedTicketType.CHILD_ARCHIVED_TICKETS) ? ChildTicketType.ARCHIVED : ChildTicketType.ACTIVE;
        // Each ticket of the page is mapped on its own; concatMapSingle keeps the server order,
        // and toList emits one list, empty when the page had no tickets.
        Disposable disposable = UseCaseExtensionKt.invokeRX(getChildTicketsUseCase, new GetRelatedChildTicketsUseCase.Param((Long.parseLong(ticketId)), page, ticketType)).toObservable()
                .flatMapIterable(RelatedTicketsPresenter::toIterable)
                .concatMapSingle(this::executeParentUseCase)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::onChildTicketsLoaded, this::onLoadError);
        disposables.add(disposable);
    }

    private Single<TicketListItemViewModel> executeParentUseCase(Ticket2 t2) {
        return SuspendMapperKt.mapBlocking(parentUseCase, new TicketDetailMapper.TicketDetailInput(t2));
    }

    private void onLoadError(Throwable e) {
        if (view != null) {
            ((RelatedTicketsView) view).hideProgress();
            // Load failures are shown as ErrorDisplay.View, while removal failures in
            // onRemoveError use ErrorDisplay.Message.
            handleError(e, ErrorDisplay.View);
        }
    }

    @Override
    public void updateItem(TicketListItemViewModel relation) {
        if (view != null) {
            ((RelatedTicketsView) view).showTicketDetail(relation.getDisplayId());
            // The analytics screen name is set only when the opened ticket is archived.
            if (relation.isArchived()) {
                analytics.setScreenName("Ticket detail screen- Viewed- Archived child ticket");
            }
        }
    }

    @Override
    public Pair getRelationsState() {
        // Raw Pair of the current flags, first addEnabled, then reorderEnabled.
        return new Pair(addEnabled, reorderEnabled);
    }

    /**
     * Shared result handler for the parent load and the first child page. It caches r, settles
     * paging, chooses the relation to show, then fixes the flags and sends them to the view. The
     * steps run in order and later ones overwrite flags set earlier.
     */
    private void onRelationsLoaded(RelatedTicketListItemViewModel r) {
        if (view != null) {
            ((RelatedTicketsView) view).hideProgress();

            relations = r;
            // An empty, non-null options list hides the selector; add stays off because the else
            // branch below sets addEnabled to false after applyDisplayMode.
            if (relations.getOptions() != null && relations.getOptions().size() == 0) {
                ((RelatedTicketsView) view).setAddChildTicketEnabled(false);
                ((RelatedTicketsView) view).setRelationSelectorVisible(false);
                applyDisplayMode();
            }

            // With active children on page 1, pageNumber goes from 1 to 2 so showNoItems asks for
            // page 2; a result with a null or empty child list reports all results loaded instead.
            if (relations.getChildTickets() != null && relations.getChildTickets().size() != 0) {
                pageNumber = pageNumber + 1;
            } else {
                ((RelatedTicketsView) view).showAllResultsLoaded();
            }

            if (relations.getOptions() != null && relations.getOptions().size() > 0) {
                // A relation chosen before this reload is kept if its list still has tickets; an
                // empty one is dropped from the options and the first remaining option is shown.
                if (relationType != null) {
                    List<TicketListItemViewModel> relation = relationRepository.getTickets(relationType, relations);
                    if (relation.isEmpty()) {
                        removeCurrentRelation();
                    } else {
                        showDetail(relationRepository.getOption(relationType.getId()));
                    }
                } else {
                    // With no selection yet the first option is shown, and showDetail sets
                    // relationType from it.
                    showDetail(relationRepository.getOption(relations.getOptions().get(0).getId()));
                }

                // For active children a present filterState decides: hidden true gives addEnabled
                // false, disabled true gives reorderEnabled false, and a null field keeps the
                // current value. For example hidden false and disabled true give add on and
                // reorder off; without filterState displayMode decides. Any other relation turns
                // add off.
                if (relationType == RelatedTicketType.CHILD_TICKETS) {
                    if (filterState != null) {
                        if (filterState.getHidden() != null) addEnabled = !filterState.getHidden();
                        if (filterState.getDisabled() != null) reorderEnabled = !filterState.getDisabled();
                    } else {
                        applyDisplayMode();
                    }
                    ((RelatedTicketsView) view).setEmptyMessage(TemplateRenderer.INSTANCE.render(context.getString(R.string.related_tickets_no_tickets)));
                } else {
                    addEnabled = false;
                }
                ((RelatedTicketsView) view).updateAddChildTicketButton(getRelationsState());
            } else {
                // No options at all: add is turned off and the no-ticket message is shown.
                addEnabled = false;
                ((RelatedTicketsView) view).setEmptyMessage(TemplateRenderer.INSTANCE.render(context.getString(R.string.related_tickets_no_ticket)));
            }
            ((RelatedTicketsView) view).updateAddChildTicketButton(getRelationsState());
        }
    }

    /**
     * Fetches page 1 of active and archived children together; zip waits for both and fails as a
     * whole through onLoadError if either request fails. ChildTicketsMapper turns the two lists
     * into the cached view model.
     */
    private void loadAllChildTickets() {
        Single<List<? extends Ticket2>> activeTickets =
                UseCaseExtensionKt.invokeRX(getChildTicketsUseCase,
                        new GetRelatedChildTicketsUseCase.Param((Long.parseLong(ticketId)), 1, ChildTicketType.ACTIVE));
        Single<List<? extends Ticket2>> archivedTickets =
                UseCaseExtensionKt.invokeRX(getChildTicketsUseCase,
                        new GetRelatedChildTicketsUseCase.Param((Long.parseLong(ticketId)), 1, ChildTicketType.ARCHIVED));

        Disposable disposable = Single.zip(activeTickets, archivedTickets, RelatedTicketsPresenter::combineResults)
                .flatMap(this::executeGroupUseCase)
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::onRelationsLoaded, this::onLoadError);
        disposables.add(disposable);
    }

    private static ChildTicketsMapper.ChildTicketsInput combineResults(List<? extends Ticket2> activeTickets, List<? extends Ticket2> archivedTickets) {
        // The unchecked casts only change the list element type to match the mapper input.
        return new ChildTicketsMapper.ChildTicketsInput((List<Ticket2>) activeTickets, (List<Ticket2>) archivedTickets);
    }

    private Single<RelatedTicketListItemViewModel> executeGroupUseCase(ChildTicketsMapper.ChildTicketsInput input) {
        return SuspendMapperKt.mapBlocking(combinedUseCase, input);
    }

    private void removeChildTicket(TicketListItemViewModel relation, int position) {
        // Both ticketId and the child's display id must parse as long values. Success carries no
        // data, so the view is updated by position alone.
        Disposable disposable = UseCaseExtensionKt.invokeRX(removeChildUseCase,
                new RemoveChildTicketUseCase.Param((Long.parseLong(ticketId)), Long.parseLong(relation.getDisplayId())))
                .compose(Schedulers.completableSchedulers())
                .subscribe(result -> onChildRemoveResult(position, result), this::onRemoveError);
        disposables.add(disposable);
    }

    private void onChildRemoveResult(int position, Unit unitValue) {
        // unitValue is ignored; only the position captured when the request started matters.
        onChildRemoved(position);
    }

    private void onRemoveError(Throwable removeChildError) {
        if (view != null) {
            ((RelatedTicketsView) view).hideProgressDialog();
            handleError(removeChildError, ErrorDisplay.Message);
        }
    }

    private void onChildRemoved(int position) {
        if (view != null) {
            // Also set on removal, so refreshView reports a change after either an add or a
            // removal.
            childAdded = true;
            ((RelatedTicketsView) view).hideProgressDialog();
            // The cache entry goes before the view row so both stay aligned by index; only then
            // does refreshEmptyRelation check for an emptied relation.
            removeRelationAt(position);
            ((RelatedTicketsView) view).removeTicketFromList(position);
            refreshEmptyRelation();
            // success message
            ((RelatedTicketsView) view).showSnackbar(R.string.related_tickets_del_success);
        }
    }

    private void removeRelationAt(int position) {
        if (relationType != null) {
            // position is an int, so List.remove removes by index and must be below the list size.
            // Either parent id clears the single parent ticket, and ids not listed change nothing.
            switch (relationType.getId()) {
                case "ID_CHILD_TICKETS":
                    if (relations.getChildTickets() != null) relations.getChildTickets().remove(position);
                    break;
                case "ID_CHILD_ARCHIVED_TICKETS":
                    if (relations.getArchivedChildTickets() != null) relations.getArchivedChildTickets().remove(position);
                    break;
                case "ID_PARENT_ARCHIVED_TICKET":
                case "ID_PARENT_TICKET":
                    if (relations.getParentTicket() != null) relations.setParentTicket(null);
                    break;
            }
        }
    }

    private boolean noArchivedChildren() {
        // True with no cached active children; otherwise false as soon as one child is not closed
        // or resolved. Example: one resolved and one open child give false.
        if (relations == null || relations.getChildTickets() == null || relations.getChildTickets().isEmpty()) {
            return true;
        }

        for (TicketListItemViewModel item : relations.getChildTickets()) {
            if (!item.isClosedOrResolved()) return false;
        }

        return true;
    }

    private boolean isViewAttached() {
        // Stricter than the null checks elsewhere: the view must also report isAdded, which
        // showDetail requires.
        return view != null && ((RelatedTicketsView) view).isAdded();
    }

    @Override
    public void showRelations() {
        // Does nothing until relations with a non-null options list has been loaded.
        if (relations != null && relations.getOptions() != null) {
            ((RelatedTicketsView) view).showRelationOptions(relations.getOptions());
        }
    }

    private void removeCurrentRelation() {
        // Requires a non-null relationType, which both callers check; the option is removed from
        // the cached options by equality with the repository's option.
        Option option = relationRepository.getOption(relationType.getId());
        if (relations.getOptions() != null) {
            relations.getOptions().remove(option);
            if (!relations.getOptions().isEmpty()) {
                Option nextOption = relations.getOptions().get(0);
                Option next = relationRepository.getOption(nextOption.getId());
                // relationType moves to the first remaining option before showDetail, so later
                // paging and removal work on the new list.
                relationType = RelatedTicketType.Companion.fromId(next.getId());
                // Add is enabled only while more than one option remains: removing one of three
                // leaves two and enables it, removing one of two disables it.
                if (relations.getOptions().size() == 1) {
                    ((RelatedTicketsView) view).setAddChildTicketEnabled(false);
                } else {
                    ((RelatedTicketsView) view).setAddChildTicketEnabled(true);
                }
                showDetail(next);
            } else {
                ((RelatedTicketsView) view).setRelationSelectorVisible(false);
                ((RelatedTicketsView) view).setAddChildTicketEnabled(false);
            }
        }
    }

    private void refreshEmptyRelation() {
        if (relationType != null) {
            List<TicketListItemViewModel> relation = relationRepository.getTickets(relationType, relations);
            // Runs after a removal: a relation whose list became empty is dropped from the
            // options.
            if (relation.isEmpty()) {
                removeCurrentRelation();
            }
        }
    }

    private void applyDisplayMode() {
        // displayMode equal to onValue or offValue turns add off and leaves reorderEnabled as it
        // was; null or any other value turns both on. Example: "1" gives addEnabled false, "2"
        // gives both true.
        if (displayMode != null && (StringUtils.areEqual(displayMode, offValue) || StringUtils.areEqual(displayMode, onValue))) {
            addEnabled = false;
        } else {
            addEnabled = true;
            reorderEnabled = true;
        }

    }

    // The first page loads active and archived child tickets together.
    private void loadByCount(int page) {
        // Later pages fetch only the child kind chosen by relationType.
        if (page == 1) {
            loadAllChildTickets();
        } else {
            loadChildTickets(page);
        }
    }
}
