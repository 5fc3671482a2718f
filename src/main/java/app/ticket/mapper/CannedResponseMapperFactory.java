/*
 * Dagger factory whose get call builds a new CannedResponseMapper from a Context, a
 * TicketInteractor and a FormatDateUseCaseJava, each fetched from its provider on that call.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class CannedResponseMapperFactory implements Factory {
  private final Provider contextProvider;

  private final Provider interactorProvider;

  private final Provider dateUseCaseProvider;

  public CannedResponseMapperFactory(Provider contextProvider,
      Provider interactorProvider, Provider dateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
  }

  public static CannedResponseMapperFactory create(Provider contextProvider,
      Provider interactorProvider, Provider dateUseCaseProvider) {
    return new CannedResponseMapperFactory(contextProvider, interactorProvider, dateUseCaseProvider);
  }

  /**
   * The mapper reads the recently used list in its constructor, so each instance keeps the list
   * the interactor returned when that instance was built.
   */
  public static CannedResponseMapper newInstance(Context context, TicketInteractor ticketInteractor,
      FormatDateUseCaseJava dateFormatter) {
    return new CannedResponseMapper(context, ticketInteractor, dateFormatter);
  }

  @Override
  public CannedResponseMapper get() {
    // Provider order must match the constructor: context, interactor, then date formatter. A
    // provider of another type fails the cast with ClassCastException.
    return newInstance((Context) contextProvider.get(), (TicketInteractor) interactorProvider.get(), (FormatDateUseCaseJava) dateUseCaseProvider.get());
  }
}
