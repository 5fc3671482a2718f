package app.ticket.mapper;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import pd.c_2;

/**
 * Each get() builds a new mapper, and its constructor asks the interactor for the recently used
 * list at that moment. Providers share one type, so a wrong order in create() only fails at the
 * casts.
 */
@SuppressWarnings("unchecked")
public final class CannedResponseMapperFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 interactorProvider;

  private final a_2 dateUseCaseProvider;

  public CannedResponseMapperFactory(a_2 contextProvider,
      a_2 interactorProvider, a_2 dateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
  }

  public static CannedResponseMapperFactory create(a_2 contextProvider,
      a_2 interactorProvider, a_2 dateUseCaseProvider) {
    return new CannedResponseMapperFactory(contextProvider, interactorProvider, dateUseCaseProvider);
  }

  public static CannedResponseMapper newInstance(Context context, TicketInteractor ticketInteractor,
      FormatDateUseCaseJava dateFormatter) {
    return new CannedResponseMapper(context, ticketInteractor, dateFormatter);
  }

  @Override
  public CannedResponseMapper get() {
    return newInstance((Context) contextProvider.get(), (TicketInteractor) interactorProvider.get(), (FormatDateUseCaseJava) dateUseCaseProvider.get());
  }
}
