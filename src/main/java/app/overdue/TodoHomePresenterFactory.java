package app.overdue;

import al.a_2;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.TicketListItemConverter;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import todomapper.TodoConverter;

import pd.c_2;

public final class TodoHomePresenterFactory implements c_2<TodoHomePresenter> {
  private final a_2<Context> contextProvider;
  private final a_2<UserInteractor> userInteractorProvider;
  private final a_2<TodoInteractor> todoInteractorProvider;
  private final a_2<TicketInteractor> ticketInteractorProvider;
  private final a_2<AnnouncementInteractor> announcementInteractorProvider;
  private final a_2<SettingsInteractor> settingsInteractorProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;
  private final a_2<TodoConverter> todoMapperProvider;
  private final a_2<TicketListItemConverter> ticketMapperProvider;
  private final a_2<FormatDateUseCaseJava> formatDateUseCaseProvider;

  /**
   * Only stores the fields; no dependency is obtained until get is called.
   */
  public TodoHomePresenterFactory(a_2<Context> contextProvider,
      a_2<UserInteractor> userInteractorProvider,
      a_2<TodoInteractor> todoInteractorProvider,
      a_2<TicketInteractor> ticketInteractorProvider,
      a_2<AnnouncementInteractor> announcementInteractorProvider,
      a_2<SettingsInteractor> settingsInteractorProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<TodoConverter> todoMapperProvider,
      a_2<TicketListItemConverter> ticketMapperProvider,
      a_2<FormatDateUseCaseJava> formatDateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.todoInteractorProvider = todoInteractorProvider;
    this.ticketInteractorProvider = ticketInteractorProvider;
    this.announcementInteractorProvider = announcementInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.todoMapperProvider = todoMapperProvider;
    this.ticketMapperProvider = ticketMapperProvider;
    this.formatDateUseCaseProvider = formatDateUseCaseProvider;
  }

  public static TodoHomePresenterFactory create(a_2<Context> contextProvider,
      a_2<UserInteractor> userInteractorProvider,
      a_2<TodoInteractor> todoInteractorProvider,
      a_2<TicketInteractor> ticketInteractorProvider,
      a_2<AnnouncementInteractor> announcementInteractorProvider,
      a_2<SettingsInteractor> settingsInteractorProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<TodoConverter> todoMapperProvider,
      a_2<TicketListItemConverter> ticketMapperProvider,
      a_2<FormatDateUseCaseJava> formatDateUseCaseProvider) {
    return new TodoHomePresenterFactory(contextProvider,
        userInteractorProvider,
        todoInteractorProvider,
        ticketInteractorProvider,
        announcementInteractorProvider,
        settingsInteractorProvider,
        analyticsProvider,
        todoMapperProvider,
        ticketMapperProvider,
        formatDateUseCaseProvider);
  }

  public static TodoHomePresenter newInstance(Context context, UserInteractor userInteractor,
      TodoInteractor todoInteractor, TicketInteractor ticketInteractor,
      AnnouncementInteractor announcementInteractor, SettingsInteractor settingsInteractor,
      AnalyticsTracker tracker, TodoConverter todoConverter, TicketListItemConverter ticketConverter,
      FormatDateUseCaseJava formatDateUseCase) {
    return new TodoHomePresenter(context,
        userInteractor,
        todoInteractor,
        ticketInteractor,
        announcementInteractor,
        settingsInteractor,
        tracker,
        todoConverter,
        ticketConverter,
        formatDateUseCase);
  }

  /**
   * Each call yields a separate presenter, so cached items, the selected date and the pending load
   * are never shared between callers.
   */
  @Override
  public TodoHomePresenter get() {
    return newInstance(contextProvider.get(),
        userInteractorProvider.get(),
        todoInteractorProvider.get(),
        ticketInteractorProvider.get(),
        announcementInteractorProvider.get(),
        settingsInteractorProvider.get(),
        analyticsProvider.get(),
        todoMapperProvider.get(),
        ticketMapperProvider.get(),
        formatDateUseCaseProvider.get());
  }
}
