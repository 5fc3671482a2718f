package com.talnero.helpdesk.v2.data.flutter;

import app.remoteconfig.RemoteConfigReader;

import common.ui.avatar.DependencyProvider;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import factory.Factory;

/**
 * Builds a new FlutterSupportPortalDataProviderImpl on every get() from three providers. Nothing
 * is cached between calls.
 */
public final class FlutterSupportPortalDataProviderImpl_Factory implements Factory<FlutterSupportPortalDataProviderImpl> {
  private final DependencyProvider<TicketSupportPortalInteractor> ticketSupportPortalInteractorProvider;

  private final DependencyProvider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;

  /**
   * Supplies a RemoteConfigReader, which becomes the third constructor argument.
   */
  private final DependencyProvider<RemoteConfigReader> remoteConfigManagerProvider;

  public FlutterSupportPortalDataProviderImpl_Factory(
      DependencyProvider<TicketSupportPortalInteractor> ticketSupportPortalInteractorProvider,
      DependencyProvider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider,
      DependencyProvider<RemoteConfigReader> remoteConfigManagerProvider) {
    this.ticketSupportPortalInteractorProvider = ticketSupportPortalInteractorProvider;
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public FlutterSupportPortalDataProviderImpl get() {
    // All three providers are read again on each call, in the same order as the newInstance
    // parameters.
    return newInstance(ticketSupportPortalInteractorProvider.get(), authenticatedUserInteractorProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * Static counterpart of the public constructor; both produce an equivalent factory.
   */
  public static FlutterSupportPortalDataProviderImpl_Factory create(
      DependencyProvider<TicketSupportPortalInteractor> ticketSupportPortalInteractorProvider,
      DependencyProvider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider,
      DependencyProvider<RemoteConfigReader> remoteConfigManagerProvider) {
    return new FlutterSupportPortalDataProviderImpl_Factory(ticketSupportPortalInteractorProvider, authenticatedUserInteractorProvider, remoteConfigManagerProvider);
  }

  public static FlutterSupportPortalDataProviderImpl newInstance(
      TicketSupportPortalInteractor ticketSupportPortalInteractor,
      AuthenticatedUserInteractor authenticatedUserInteractor, RemoteConfigReader remoteConfigManager) {
    return new FlutterSupportPortalDataProviderImpl(ticketSupportPortalInteractor, authenticatedUserInteractor, remoteConfigManager);
  }
}
