/*
 * Builds a TicketSummaryMapper from eight provided values: a CoroutineDispatcher, a
 * FormatDateUseCase, an Android Context, a RelativeTimeFormatter, the user-privilege, common and
 * ticket-feature interactors, and a MutableStateFlow. The constructor and create() only keep the
 * providers. get() resolves each one once per call, in field order, and passes the values through
 * newInstance, so every call produces a new mapper. TicketDetailFactory takes a
 * TicketSummaryMapper as one of its inputs.
 */
package app.ticket.mapper2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import app.di6.RelativeTimeFormatter;

import javax.inject.Provider;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketViewFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider formatDateUseCase;

  private final Provider context;

  private final Provider relativeTimeFormatter;

  private final Provider userPrivilegeInteractor;

  private final Provider commonInteractor;

  private final Provider ticketFeatureInteractor;

  /**
   * Although it is named config, get() casts its value to MutableStateFlow, so a provider bound to
   * any other type makes get() throw ClassCastException.
   */
  private final Provider config;

  public TicketViewFactory(Provider scopeProvider,
      Provider formatDateUseCase, Provider context,
      Provider relativeTimeFormatter, Provider userPrivilegeInteractor,
      Provider commonInteractor, Provider ticketFeatureInteractor,
      Provider config) {
    this.scopeProvider = scopeProvider;
    this.formatDateUseCase = formatDateUseCase;
    this.context = context;
    this.relativeTimeFormatter = relativeTimeFormatter;
    this.userPrivilegeInteractor = userPrivilegeInteractor;
    this.commonInteractor = commonInteractor;
    this.ticketFeatureInteractor = ticketFeatureInteractor;
    this.config = config;
  }

  public static TicketViewFactory create(Provider scopeProvider,
      Provider formatDateUseCase, Provider context,
      Provider relativeTimeFormatter, Provider userPrivilegeInteractor,
      Provider commonInteractor, Provider ticketFeatureInteractor,
      Provider config) {
    return new TicketViewFactory(scopeProvider, formatDateUseCase, context, relativeTimeFormatter, userPrivilegeInteractor, commonInteractor, ticketFeatureInteractor, config);
  }

  /**
   * Numbering starts at dependency2 because scope comes first. The parameter order matches both
   * the field order and the order passed to the TicketSummaryMapper constructor.
   */
  public static TicketSummaryMapper newInstance(CoroutineDispatcher scope, FormatDateUseCase dependency2,
      Context dependency3, RelativeTimeFormatter dependency4,
      UserPrivilegeInteractor dependency5, CommonInteractor dependency6,
      TicketFeatureInteractor dependency7, MutableStateFlow dependency8) {
    return new TicketSummaryMapper(scope, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8);
  }

  @Override
  public TicketSummaryMapper get() {
    // Each call makes eight provider reads in field order, and each read is followed by its cast,
    // so a wrongly bound provider fails only when its turn comes.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (FormatDateUseCase) formatDateUseCase.get(), (Context) context.get(), (RelativeTimeFormatter) relativeTimeFormatter.get(), (UserPrivilegeInteractor) userPrivilegeInteractor.get(), (CommonInteractor) commonInteractor.get(), (TicketFeatureInteractor) ticketFeatureInteractor.get(), (MutableStateFlow) config.get());
  }
}
