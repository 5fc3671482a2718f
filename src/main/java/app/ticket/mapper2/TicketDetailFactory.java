package app.ticket.mapper2;

import language.PirateLanguage;

import config.Config;

import provider.DependencyProvider;

import android.content.Context;

import state.GlobalTicketRequestedContentState;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import date.TicketDetailDateMapper;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Assembles TicketDetailMapper from thirteen providers, including RequestedItemListMapper and
 * TicketSummaryMapper, which UserFactory and TicketViewFactory build. Each get() returns a fresh
 * mapper.
 */
public final class TicketDetailFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider ticketDetailDateMapper;

  private final DependencyProvider requestedItemListMapper;

  private final DependencyProvider ticketSummaryMapper;

  private final DependencyProvider formatDateUseCase;

  private final DependencyProvider userInteractor;

  private final DependencyProvider commonInteractor;

  private final DependencyProvider userPrivilegeInteractor;

  private final DependencyProvider ticketFeatureInteractor;

  private final DependencyProvider globalTicketRequestedContentState;

  private final DependencyProvider pirateLanguage;

  private final DependencyProvider context;

  private final DependencyProvider config;

  /**
   * Providers are stored without checks, so a null one only shows up as NullPointerException once
   * get() runs.
   */
  public TicketDetailFactory(DependencyProvider scopeProvider,
      DependencyProvider ticketDetailDateMapper, DependencyProvider requestedItemListMapper,
      DependencyProvider ticketSummaryMapper, DependencyProvider formatDateUseCase,
      DependencyProvider userInteractor, DependencyProvider commonInteractor,
      DependencyProvider userPrivilegeInteractor, DependencyProvider ticketFeatureInteractor,
      DependencyProvider globalTicketRequestedContentState, DependencyProvider pirateLanguage,
      DependencyProvider context, DependencyProvider config) {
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
   * Equivalent to the constructor. Every parameter has the same DependencyProvider type, so
   * swapped arguments compile silently and only fail at the casts in get().
   */
  public static TicketDetailFactory create(DependencyProvider scopeProvider,
      DependencyProvider ticketDetailDateMapper, DependencyProvider requestedItemListMapper,
      DependencyProvider ticketSummaryMapper, DependencyProvider formatDateUseCase,
      DependencyProvider userInteractor, DependencyProvider commonInteractor,
      DependencyProvider userPrivilegeInteractor, DependencyProvider ticketFeatureInteractor,
      DependencyProvider globalTicketRequestedContentState, DependencyProvider pirateLanguage,
      DependencyProvider context, DependencyProvider config) {
    return new TicketDetailFactory(scopeProvider, ticketDetailDateMapper, requestedItemListMapper, ticketSummaryMapper, formatDateUseCase, userInteractor, commonInteractor, userPrivilegeInteractor, ticketFeatureInteractor, globalTicketRequestedContentState, pirateLanguage, context, config);
  }

  /**
   * Numbering starts at dependency2 because scope is the first argument. The order mirrors the
   * TicketDetailMapper constructor.
   */
  public static TicketDetailMapper newInstance(K_2 scope, TicketDetailDateMapper dependency2,
      RequestedItemListMapper dependency3, TicketSummaryMapper dependency4,
      FormatDateUseCase dependency5, UserInteractor dependency6, CommonInteractor dependency7,
      UserPrivilegeInteractor dependency8, TicketFeatureInteractor dependency9,
      GlobalTicketRequestedContentState dependency10, PirateLanguage dependency11,
      Context dependency12, Config dependency13) {
    return new TicketDetailMapper(scope, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13);
  }

  @Override
  public TicketDetailMapper get() {
    // Every provider is queried once per call, left to right, so one mapper costs thirteen get()
    // calls. Any mistyped provider throws ClassCastException here.
    return newInstance((K_2) scopeProvider.get(), (TicketDetailDateMapper) ticketDetailDateMapper.get(), (RequestedItemListMapper) requestedItemListMapper.get(), (TicketSummaryMapper) ticketSummaryMapper.get(), (FormatDateUseCase) formatDateUseCase.get(), (UserInteractor) userInteractor.get(), (CommonInteractor) commonInteractor.get(), (UserPrivilegeInteractor) userPrivilegeInteractor.get(), (TicketFeatureInteractor) ticketFeatureInteractor.get(), (GlobalTicketRequestedContentState) globalTicketRequestedContentState.get(), (PirateLanguage) pirateLanguage.get(), (Context) context.get(), (Config) config.get());
  }
}
