package app.ticket.mapper2;

import config.Config;

import android.content.Context;

import app.di6.RelativeTimeFormatter;

import provider.DependencyProvider;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Assembles TicketSummaryMapper, which TicketDetailFactory consumes through its
 * ticketSummaryMapper provider. Each get() builds a new instance.
 */
public final class TicketViewFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider formatDateUseCase;

  private final DependencyProvider context;

  private final DependencyProvider relativeTimeFormatter;

  private final DependencyProvider userPrivilegeInteractor;

  private final DependencyProvider commonInteractor;

  private final DependencyProvider ticketFeatureInteractor;

  private final DependencyProvider config;

  /**
   * Takes eight providers of the same declared type. Argument order must match create() and
   * newInstance(), since a swap only fails at the casts in get().
   */
  public TicketViewFactory(DependencyProvider scopeProvider,
      DependencyProvider formatDateUseCase, DependencyProvider context,
      DependencyProvider relativeTimeFormatter, DependencyProvider userPrivilegeInteractor,
      DependencyProvider commonInteractor, DependencyProvider ticketFeatureInteractor,
      DependencyProvider config) {
    this.scopeProvider = scopeProvider;
    this.formatDateUseCase = formatDateUseCase;
    this.context = context;
    this.relativeTimeFormatter = relativeTimeFormatter;
    this.userPrivilegeInteractor = userPrivilegeInteractor;
    this.commonInteractor = commonInteractor;
    this.ticketFeatureInteractor = ticketFeatureInteractor;
    this.config = config;
  }

  public static TicketViewFactory create(DependencyProvider scopeProvider,
      DependencyProvider formatDateUseCase, DependencyProvider context,
      DependencyProvider relativeTimeFormatter, DependencyProvider userPrivilegeInteractor,
      DependencyProvider commonInteractor, DependencyProvider ticketFeatureInteractor,
      DependencyProvider config) {
    return new TicketViewFactory(scopeProvider, formatDateUseCase, context, relativeTimeFormatter, userPrivilegeInteractor, commonInteractor, ticketFeatureInteractor, config);
  }

  /**
   * Numbering starts at dependency2 because scope comes first. The order mirrors the
   * TicketSummaryMapper constructor.
   */
  public static TicketSummaryMapper newInstance(K_2 scope, FormatDateUseCase dependency2,
      Context dependency3, RelativeTimeFormatter dependency4,
      UserPrivilegeInteractor dependency5, CommonInteractor dependency6,
      TicketFeatureInteractor dependency7, Config dependency8) {
    return new TicketSummaryMapper(scope, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8);
  }

  @Override
  public TicketSummaryMapper get() {
    // All eight providers are queried on every call, scope first. A mistyped one throws
    // ClassCastException here.
    return newInstance((K_2) scopeProvider.get(), (FormatDateUseCase) formatDateUseCase.get(), (Context) context.get(), (RelativeTimeFormatter) relativeTimeFormatter.get(), (UserPrivilegeInteractor) userPrivilegeInteractor.get(), (CommonInteractor) commonInteractor.get(), (TicketFeatureInteractor) ticketFeatureInteractor.get(), (Config) config.get());
  }
}
