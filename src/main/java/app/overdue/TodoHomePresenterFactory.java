package app.overdue;

import javax.inject.Provider;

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

import dagger.internal.Factory;

/**
 * Each field supplies one presenter dependency; all are final and set once, so a single factory
 * can serve many get() calls.
 */
public final class TodoHomePresenterFactory implements Factory<TodoHomePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<TodoInteractor> todoInteractorProvider;
  private final Provider<TicketInteractor> ticketInteractorProvider;
  private final Provider<AnnouncementInteractor> announcementInteractorProvider;
  private final Provider<SettingsInteractor> settingsInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<TodoConverter> todoMapperProvider;
  private final Provider<TicketListItemConverter> ticketMapperProvider;
  private final Provider<FormatDateUseCaseJava> formatDateUseCaseProvider;

  /**
   * Stores the providers without calling any of them; values are resolved only inside get().
   */
  public TodoHomePresenterFactory(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TodoInteractor> todoInteractorProvider,
      Provider<TicketInteractor> ticketInteractorProvider,
      Provider<AnnouncementInteractor> announcementInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TodoConverter> todoMapperProvider,
      Provider<TicketListItemConverter> ticketMapperProvider,
      Provider<FormatDateUseCaseJava> formatDateUseCaseProvider) {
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

  /**
   * Static entry equivalent to the constructor, taking the providers in the same order.
   */
  public static TodoHomePresenterFactory create(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TodoInteractor> todoInteractorProvider,
      Provider<TicketInteractor> ticketInteractorProvider,
      Provider<AnnouncementInteractor> announcementInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TodoConverter> todoMapperProvider,
      Provider<TicketListItemConverter> ticketMapperProvider,
      Provider<FormatDateUseCaseJava> formatDateUseCaseProvider) {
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
   * Calls every provider once per invocation, in field order, and builds a fresh presenter;
   * presenters share an instance only if a provider itself returns the same object.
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
