/*
 * Builds a TicketDetailMapper from thirteen provided values: a CoroutineDispatcher, the date,
 * requested-item and summary mappers, a date formatting use case, four interactors, the global
 * requested-content state, an FsPirateLanguage, an Android Context and a MutableStateFlow. The
 * constructor stores the thirteen providers without resolving them. get() reads each one, casts it
 * and forwards all the values through newInstance to the mapper constructor, so each get() call
 * returns a new mapper. In this package, UserFactory builds the RequestedItemListMapper type and
 * TicketViewFactory builds the TicketSummaryMapper type that two of these inputs take.
 */
package app.ticket.mapper2;

import language.FsPirateLanguage;

import kotlinx.coroutines.flow.MutableStateFlow;

import javax.inject.Provider;

import android.content.Context;

import state.GlobalTicketRequestedContentState;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import date.TicketDetailDateMapper;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDetailFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider ticketDetailDateMapper;

  private final Provider requestedItemListMapper;

  private final Provider ticketSummaryMapper;

  private final Provider formatDateUseCase;

  private final Provider userInteractor;

  private final Provider commonInteractor;

  private final Provider userPrivilegeInteractor;

  private final Provider ticketFeatureInteractor;

  private final Provider globalTicketRequestedContentState;

  private final Provider pirateLanguage;

  private final Provider context;

  /**
   * Despite its name, config must supply a MutableStateFlow. get() casts its value to that type
   * and passes it as the last constructor argument.
   */
  private final Provider config;

  public TicketDetailFactory(Provider scopeProvider,
      Provider ticketDetailDateMapper, Provider requestedItemListMapper,
      Provider ticketSummaryMapper, Provider formatDateUseCase,
      Provider userInteractor, Provider commonInteractor,
      Provider userPrivilegeInteractor, Provider ticketFeatureInteractor,
      Provider globalTicketRequestedContentState, Provider pirateLanguage,
      Provider context, Provider config) {
    this.scopeProvider = scopeProvider;
    this.ticketDetailDateMapper = ticketDetailDateMapper;
    this.requestedItemListMapper = requestedItemListMapper;
    this.ticketSummaryMapper = ticketSummaryMapper;
    this.formatDateUseCase = formatDateUseCase;
    this.userInteractor = userInteractor;
    this.commonInteractor = commonInteractor;
    this.userPrivilegeInteractor = userPrivilegeInteractor;
    this.ticketFeatureInteractor = ticketFeatureInteractor;
    this.globalTicketRequestedContentState = globalTicketRequestedContentState;
    this.pirateLanguage = pirateLanguage;
    this.context = context;
    this.config = config;
  }

  /**
   * Equivalent to the constructor. Every parameter has the same Provider type, so
   * swapped arguments compile silently and only fail at the casts in get().
   */
  public static TicketDetailFactory create(Provider scopeProvider,
      Provider ticketDetailDateMapper, Provider requestedItemListMapper,
      Provider ticketSummaryMapper, Provider formatDateUseCase,
      Provider userInteractor, Provider commonInteractor,
      Provider userPrivilegeInteractor, Provider ticketFeatureInteractor,
      Provider globalTicketRequestedContentState, Provider pirateLanguage,
      Provider context, Provider config) {
    return new TicketDetailFactory(scopeProvider, ticketDetailDateMapper, requestedItemListMapper, ticketSummaryMapper, formatDateUseCase, userInteractor, commonInteractor, userPrivilegeInteractor, ticketFeatureInteractor, globalTicketRequestedContentState, pirateLanguage, context, config);
  }

  /**
   * Parameters are numbered from dependency2 because scope takes the first slot. They follow the
   * field order exactly, so dependencyN receives the value of the Nth provider.
   */
  public static TicketDetailMapper newInstance(CoroutineDispatcher scope, TicketDetailDateMapper dependency2,
      RequestedItemListMapper dependency3, TicketSummaryMapper dependency4,
      FormatDateUseCase dependency5, UserInteractor dependency6, CommonInteractor dependency7,
      UserPrivilegeInteractor dependency8, TicketFeatureInteractor dependency9,
      GlobalTicketRequestedContentState dependency10, FsPirateLanguage dependency11,
      Context dependency12, MutableStateFlow dependency13) {
    return new TicketDetailMapper(scope, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13);
  }

  @Override
  public TicketDetailMapper get() {
    // The providers are read left to right in field order, each exactly once per call. The first
    // provider whose value has the wrong type stops the call with ClassCastException before the
    // mapper is built, after every earlier provider has already been asked for its value.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (TicketDetailDateMapper) ticketDetailDateMapper.get(), (RequestedItemListMapper) requestedItemListMapper.get(), (TicketSummaryMapper) ticketSummaryMapper.get(), (FormatDateUseCase) formatDateUseCase.get(), (UserInteractor) userInteractor.get(), (CommonInteractor) commonInteractor.get(), (UserPrivilegeInteractor) userPrivilegeInteractor.get(), (TicketFeatureInteractor) ticketFeatureInteractor.get(), (GlobalTicketRequestedContentState) globalTicketRequestedContentState.get(), (FsPirateLanguage) pirateLanguage.get(), (Context) context.get(), (MutableStateFlow) config.get());
  }
}
