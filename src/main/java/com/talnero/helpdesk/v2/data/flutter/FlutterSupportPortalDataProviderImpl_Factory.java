/*
 * Creates FlutterSupportPortalDataProviderImpl objects from three injected providers: a ticket
 * support portal interactor, an authenticated user interactor and a remote config reader. The
 * constructor keeps the providers. get() resolves each provider and forwards the values to
 * newInstance, which calls the implementation's constructor. create() is the static entry point
 * that wraps the three providers in a new factory.
 */
package com.talnero.helpdesk.v2.data.flutter;

import app.remoteconfig.RemoteConfigReader;

import javax.inject.Provider;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class FlutterSupportPortalDataProviderImpl_Factory implements Factory<FlutterSupportPortalDataProviderImpl> {
  private final Provider<TicketSupportPortalInteractor> ticketSupportPortalInteractorProvider;

  private final Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;

  /**
   * Supplies the RemoteConfigReader that is passed as the third constructor argument.
   */
  private final Provider<RemoteConfigReader> remoteConfigManagerProvider;

  public FlutterSupportPortalDataProviderImpl_Factory(
      Provider<TicketSupportPortalInteractor> ticketSupportPortalInteractorProvider,
      Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider,
      Provider<RemoteConfigReader> remoteConfigManagerProvider) {
    this.ticketSupportPortalInteractorProvider = ticketSupportPortalInteractorProvider;
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public FlutterSupportPortalDataProviderImpl get() {
    // Resolves the providers in constructor order on every call, so each get() yields a new
    // FlutterSupportPortalDataProviderImpl.
    return newInstance(ticketSupportPortalInteractorProvider.get(), authenticatedUserInteractorProvider.get(), remoteConfigManagerProvider.get());
  }

  public static FlutterSupportPortalDataProviderImpl_Factory create(
      Provider<TicketSupportPortalInteractor> ticketSupportPortalInteractorProvider,
      Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider,
      Provider<RemoteConfigReader> remoteConfigManagerProvider) {
    return new FlutterSupportPortalDataProviderImpl_Factory(ticketSupportPortalInteractorProvider, authenticatedUserInteractorProvider, remoteConfigManagerProvider);
  }

  public static FlutterSupportPortalDataProviderImpl newInstance(
      TicketSupportPortalInteractor ticketSupportPortalInteractor,
      AuthenticatedUserInteractor authenticatedUserInteractor, RemoteConfigReader remoteConfigManager) {
    // The argument order must match the implementation's constructor: the support portal
    // interactor, then the authenticated user interactor, then the config reader.
    return new FlutterSupportPortalDataProviderImpl(ticketSupportPortalInteractor, authenticatedUserInteractor, remoteConfigManager);
  }
}
