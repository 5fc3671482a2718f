package app.overdue;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import app.analytics2.AnalyticsTracker;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.ticket.mapper.TicketListItemConverter;
import app.todo.filter.TordaLiaKt;

import account.Option;

import change.ChangeListViewModel;

import task.list.model.TaskListItemViewModel;

import ticket.viewmodel.TicketListItemViewModel;

import tordalia.TordaLiaViewModel;
import tordalia.TodoListItemViewModel;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.todo.model.Todo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import todomapper.TodoConverter;

import todocontract.TodoHomeContract;

import app.logging.Logger2;

import todoview.TodoHomeView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class TodoHomePresenter extends BaseAccountPresenter<TodoHomeView> implements TodoHomeContract {
  private static final String TAG = TodoHomePresenter.class.getName();
  // Status id that marks a task's parent as closed
  private final int PARENT_CLOSED = 5;
  private final Context context;
  private final TodoInteractor todoInteractor;
  private final TicketInteractor ticketInteractor;
  private final AnnouncementInteractor announcementInteractor;
  private final TodoConverter todoMapper;
  private final TicketListItemConverter ticketMapper;
  private final SettingsInteractor settingsInteractor;
  /**
   * Date of the current load; the error callbacks read it again to reload, and the coach mark uses
   * it for its message.
   */
  private LocalDate selectedDate;
  /**
   * Subscription of the latest date load only, kept apart so onDateSelected can cancel it and stop
   * a slower earlier load from showing its items under the new date label.
   */
  private Disposable todoItemsDisposable;
  private FormatDateUseCaseJava formatDateUseCase;
  private List<Todo> todoItems;
  private AnalyticsTracker analytics;

  public TodoHomePresenter(Context context, UserInteractor userInteractor, TodoInteractor todoInteractor,
      TicketInteractor ticketInteractor, AnnouncementInteractor announcementInteractor,
      SettingsInteractor settingsInteractor, AnalyticsTracker analytics, TodoConverter todoMapper,
      TicketListItemConverter ticketMapper, FormatDateUseCaseJava formatDateUseCase) {
    super(userInteractor);
    this.context = context;
    this.todoInteractor = todoInteractor;
    this.ticketInteractor = ticketInteractor;
    this.announcementInteractor = announcementInteractor;
    this.settingsInteractor = settingsInteractor;
    this.todoMapper = todoMapper;
    this.ticketMapper = ticketMapper;
    this.analytics = analytics;
    this.formatDateUseCase = formatDateUseCase;
  }

  private void showTodoItems(List items) {
    if (view != null) {
      view.hideLoading();
      view.setCountLabel(getTodoCountLabel(items.size()));
      if (items.size() > 0) {
        view.showItems(items);
        view.showContent();
        showTodoCoachMark(items.size());
      } else {
        loadUnassignedTickets();
        view.showEmptyState();
      }
      loadOverdueCount();
    }
  }

  /**
   * Error path of the unassigned tickets load; it hides the spinner that loadUnassignedTickets
   * turned on before reporting the error in the view.
   */
  private void handleTodoItemsError(Throwable error) {
    if (view != null) {
      view.hideLoading();
      handleError(error, ErrorDisplay.View);
    }
  }

  private void showUnassignedTickets(List<TicketListItemViewModel> ticketsViewModels) {
    if (view != null) {
      view.hideLoading();
      view.showUnassignedTicketList(ticketsViewModels);
      showTodoCoachMark(0);
    }
  }

  private void loadUnassignedTickets() {
    if (view != null) {
      view.showLoading();
      // flatMapSingle may emit converted tickets in the order their conversions finish rather than
      // the source order if conversions complete asynchronously; toList then delivers them all at
      // once.
      Disposable disposable = ticketInteractor.getUnassignedTickets()
          .toObservable()
          .flatMapIterable(TodoHomePresenter::asIterable)
          .flatMapSingle(ticketMapper::toSingle)
          .toList()
          .compose(Schedulers.completableSchedulers())
          .subscribe(this::showUnassignedTickets, this::handleTodoItemsError);

      disposables.add(disposable);
    }
  }

  private void loadUnreadAnnouncements() {
    if (view != null) {
      // Failures only reach the log; the screen shows nothing for them.
      Disposable disposable = announcementInteractor.getUnreadAnnouncementsList()
          .compose(Schedulers.completableSchedulers())
          .subscribe(this::showAnnouncements, this::logAnnouncementError);

      disposables.add(disposable);
    }
  }

  private void logAnnouncementError(Throwable e) {
    if (view != null) {
      Logger2.logError(TAG, e);
    }
  }

  private void showAnnouncements(List<AnnouncementListItem> announcements) {
    if (view != null) {
      view.setAnnouncements(announcements);

      // The full list goes to the view first; the interactor then picks out which of these are
      // unseen, and only those are shown as new.
      List<AnnouncementListItem> unseenAnnouncements =
          announcementInteractor.getUnseenAnnouncementsFromTheList(announcements);

      view.showUnseenAnnouncements(unseenAnnouncements);
    }
  }

  private void showTodoCoachMark(int pageNumber) {
    if (view != null) {
      // Shown only while the interactor reports the coach mark as not yet shown; the flag is set
      // right after showing it, so later loads skip this block.
      if (!todoInteractor.isTodoCoachMarkScreenShown()) {
        String title = getTodoCountLabel(pageNumber);
        String message = formatDateUseCase.formatDate(new FSDate.FSLocalDate(selectedDate), FSFormat.dd_MMM_yyyy);

        // A null formatted date becomes an empty message so showCoachMark is never given null.
        if (message == null) {
          message = "";
        }

        view.showCoachMark(title, message);
        todoInteractor.setTodoCoachMarkScreenShown();
      }
    }
  }

  private String getTodoCountLabel(int pageNumber) {
    String countLabel;
    if (pageNumber > 0) {
      countLabel = context.getResources().getQuantityString(R.plurals.todoview_open_todos, pageNumber, pageNumber);
    } else {
      countLabel = context.getString(R.string.todoview_todos_empty_header);
    }
    return countLabel;
  }

  // Keeps the loaded items so that filters can be applied later
  private Iterable<Todo> cacheTodoItems(List<Todo> items) {
    // Runs inside concatMapIterable, so the list is stored when it arrives and before any item is
    // converted; returning it unchanged lets the stream flatten it.
    this.todoItems = items;
    return items;
  }

  /**
   * Narrows a List to Iterable so it fits the mapper type of flatMapIterable as a method
   * reference.
   */
  private static <T> Iterable<T> asIterable(List<T> list) {
    return list;
  }

  /**
   * Same narrowing as asIterable, used by the filtered stream.
   */
  private static <T> Iterable<T> asFilteredIterable(List<T> list) {
    return list;
  }

  private void showFilteredTodos(List<TodoListItemViewModel> items) {
    if (view != null) {
      // Clears before showing so the filtered items replace the list, and the flag tells the view
      // a filter is active; showUnfilteredTodos does the same with the flag off.
      view.clearItems();
      view.showItems(items);
      view.setFilterApplied(true);
    }
  }

  private static void logFilterError(Throwable e) {
    Logger2.logError(TAG, e);
  }

  private void showUnfilteredTodos(List<TodoListItemViewModel> items) {
    if (view != null) {
      view.clearItems();
      view.showItems(items);
      view.setFilterApplied(false);
    }
  }

  private static void logTodoError(Throwable e) {
    Logger2.logError(TAG, e);
  }

  private void loadOverdueCount() {
    if (view != null) {
      Disposable disposable = todoInteractor.getOverdueItemsCount()
          .compose(Schedulers.completableSchedulers())
          .subscribe(this::showOverdueCount, this::showOverdueError);

      disposables.add(disposable);
    }
  }

  private void showOverdueError(Throwable error) {
    if (view != null) {
      handleError(error, ErrorDisplay.Message);
    }
  }

  private void showOverdueCount(int overdueCount) {
    if (view != null) {
      // A count of 2 gives the overdue plural filled with 2; a count of 0 hides the label.
      if (overdueCount > 0) {
        String overdueLabel = context.getResources()
            .getQuantityString(R.plurals.todoview_overdue_count, overdueCount, overdueCount);

        view.showOverdueCountLabel(overdueLabel);
      } else {
        view.hideOverdueCount();
      }
    }
  }

  private void showTodoLoadError(Throwable error) {
    if (view != null) {
      view.hideLoading();
      handleError(error, ErrorDisplay.View);
    }
  }

  @Override
  public void onDateSelected(LocalDate date) {
    if (view != null) {
      // Cancels the previous date's load, if any, so its results cannot arrive after this request;
      // clearing the cache keeps the filter dialog unavailable until the new list arrives.
      if (todoItemsDisposable != null) {
        todoItemsDisposable.dispose();
      }
      todoItems = null;
      selectedDate = date;
      String dateLabel = formatDateUseCase.formatDate(new FSDate.FSLocalDate(selectedDate), FSFormat.dd_MMM_yyyy);

      if (dateLabel == null) {
        dateLabel = "";
      }
      view.setDateLabel(dateLabel);
      // Resets the screen to a loading, unfiltered, empty state, hiding the old count, overdue
      // label, filter button and unassigned tickets before the new request starts.
      view.setCountLabel("");
      view.hideOverdueCount();
      view.clearItems();
      view.hideFilterButton();
      view.showEmptyState();
      view.setFilterApplied(false);
      view.hideUnassignedTickets();
      view.showLoading();
      todoItemsDisposable = todoInteractor.getTodoItems(date)
          .toObservable()
          .concatMapIterable(this::cacheTodoItems)
          .flatMapSingle(todoMapper::convert)
          .toList()
          .compose(Schedulers.completableSchedulers())
          .subscribe(this::showTodoItems, this::showTodoLoadError);
      disposables.add(todoItemsDisposable);
    }
  }

  @Override
  public void onViewDestroyed() {

  }

  @Override
  public void onItemClicked(TodoListItemViewModel item) {
    if (view != null) {
      // Types other than ticket, task and change match no case and do nothing.
      switch (item.getType()) {
        case TICKET:
          TicketListItemViewModel ticket = (TicketListItemViewModel) item;
          view.showTicket(ticket.getDisplayId());
          break;
        case TASK:
          TaskListItemViewModel task = (TaskListItemViewModel) item;
          String parentStatusId = task.getParentStatusId();
          // The parent counts as closed only when its status id string is exactly "5"; "05" or "
          // 5" would not match.
          boolean isParentClosed = parentStatusId.equals(String.valueOf(PARENT_CLOSED));
          view.showTaskDetails(task.getModule(),
              task.getModuleDisplayName(),
              task.getDisplayId(),
              task.getCreatedBy(),
              task.getCreatedAt(),
              isParentClosed);
          break;
        case CHANGE:
          ChangeListViewModel change = (ChangeListViewModel) item;
          view.showChange(change.getDisplayId());
          break;
      }
    }
  }

  @Override
  public void onServerError(boolean didServerErrorOccur, String message) {
    // Reloads the selected date, then shows the server's message only if it is non-empty; the
    // network and timeout callbacks follow the same pattern.
    if (view != null && didServerErrorOccur) {
      onDateSelected(selectedDate);
      if (!TextUtils.isEmpty(message)) {
        view.showMessage(message);
      }
    }
  }

  @Override
  public void onFeatureError(boolean didFeatureErrorOccur) {
    if (view != null && didFeatureErrorOccur) {
      onDateSelected(selectedDate);
      // Unlike the server, network and timeout cases, this shows a fixed feature-not-supported
      // text passed through TemplateRenderer; onGenericError does the same with the generic text.
      view.showMessage(TemplateRenderer.INSTANCE.render(context.getString(R.string.feature_not_supported_text)));
    }
  }

  @Override
  public boolean isESMEnabled() {
    return userInteractor.isESMEnabled();
  }

  @Override
  public void onNetworkError(boolean didNetworkErrorOccur, String message) {
    if (view != null && didNetworkErrorOccur) {
      onDateSelected(selectedDate);
      if (!TextUtils.isEmpty(message)) {
        view.showMessage(message);
      }
    }
  }

  @Override
  public void onTimeoutError(boolean didTimeoutErrorOccur, String message) {
    if (view != null && didTimeoutErrorOccur) {
      onDateSelected(selectedDate);
      if (!TextUtils.isEmpty(message)) {
        view.showMessage(message);
      }
    }
  }

  @Override
  public void onGenericError(boolean didGenericErrorOccur) {
    if (view != null && didGenericErrorOccur) {
      onDateSelected(selectedDate);
      view.showMessage(TemplateRenderer.INSTANCE.render(context.getString(R.string.d_generic)));
    }
  }

  @Override
  public void onTicketClicked(TicketListItemViewModel item) {
    if (view != null) {
      view.showTicket(item.getDisplayId());
    }
  }

  @Override
  public void onNoItemsClicked() {
    if (view != null) {
      view.showNoItems();
    }
  }

  @Override
  public void onOverdueEnabledChanged(boolean overdueEnabled) {
    // Only turning the setting on triggers a reload; turning it off changes nothing here.
    if (view != null && overdueEnabled) {
      loadOverdueCount();
    }
  }

  @Override
  public void applyFilter(Option typeOption, Option statusOption, Option groupOption) {
    if (view != null) {
      analytics.setScreenName("Todos filter applied");

      if (TordaLiaKt.hasActiveFilter(typeOption, statusOption, groupOption)) {
        Disposable disposable =
            todoInteractor.filterList(todoItems, TordaLiaKt.getTypeFilter(typeOption),
                TordaLiaKt.getStatusFilter(statusOption), TordaLiaKt.parseOptionId(groupOption))
                .toObservable()
                .concatMapIterable(TodoHomePresenter::asFilteredIterable)
                .flatMapSingle(todoMapper::convert)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showFilteredTodos, TodoHomePresenter::logFilterError);

        disposables.add(disposable);
      } else {
        Disposable disposable = Observable.fromIterable(todoItems)
            .flatMapSingle(todoMapper::convert)
            .toList()
            .compose(Schedulers.completableSchedulers())
            .subscribe(this::showUnfilteredTodos, TodoHomePresenter::logTodoError);

        disposables.add(disposable);
      }
    }
  }

  @Override
  public void onFilterDismissed() {
    if (view != null) {
      view.dismissFilterDialog();
    }
  }

  @Override
  public void attachView(TodoHomeView view) {
    super.attachView(view);
    analytics.setScreenName("Todos home");
    // Service catalog and change creation are hidden when the user lacks them; announcements load
    // only when the home page setting is the to-do page.
    if (!userInteractor.hasServiceCatalogFeature()) {
      view.hideServiceCatalog();
    }
    if (!userInteractor.canCreateChangesForAtleastOneWorkspace()) {
      view.hideChangeCreation();
    }
    SettingsDomainConstants.HomePage homePage = settingsInteractor.getHomePageSetting();
    if (homePage == SettingsDomainConstants.HomePage.TO_DO) {
      loadUnreadAnnouncements();
    }
  }

  @Override
  public void showFilterOptions() {
    if (view != null) {
      analytics.setScreenName("Todos filter");
      // The dialog is offered only after a load has filled the cache; before that, the call only
      // records the screen name.
      if (todoItems != null) {
        TordaLiaViewModel viewModel = TordaLiaKt.buildFilterOptions(context, todoItems);
        view.showFilterOptions(viewModel);
      }
    }
  }

  @Override
  public void updateHybridWebVisibility() {
    if (view != null) {
      view.setHybridWebVisible(userInteractor.isHybridWeb());
    }
  }

  @Override
  public void onRetry() {
    if (view != null) {
      view.hideError();
    }
  }

  @Override
  public void markAnnouncementsSeen(List<AnnouncementListItem> items) {
    if (null != view) {
      // Each item's id is converted to Long; an empty list still reaches the interactor, and the
      // view is still notified.
      List<Long> ids = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        ids.add(Long.valueOf(items.get(i).getId()));
      }
      announcementInteractor.markAnnouncementsAsSeen(ids);

      view.onAnnouncementsSeen();
    }
  }
}
