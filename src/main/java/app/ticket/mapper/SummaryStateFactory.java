/*
 * Dagger factory whose get call builds a new TicketHeaderMapper from six inputs: a
 * CoroutineDispatcher, a Context, a Portal, a TicketUiUtils, a WorkspacePresentationUtil and a
 * FsPirateLanguage. create and the constructor only store the providers; nothing is fetched until
 * get runs.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import ticketui.TicketUiUtils;
import talnero.libraries.common.business.data.model.Portal;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;

import language.FsPirateLanguage;
import app.formfield.WorkspacePresentationUtil;

@SuppressWarnings("unchecked")
public final class SummaryStateFactory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider contextProvider;

  private final Provider portalProvider;

  /**
   * Supplies the TicketUiUtils passed as the mapper's tracker argument.
   */
  private final Provider trackerProvider;

  /**
   * Supplies the WorkspacePresentationUtil passed as the workspace builder.
   */
  private final Provider workspaceLookupProvider;

  /**
   * Supplies the FsPirateLanguage passed as the last argument.
   */
  private final Provider stringLookupProvider;

  public SummaryStateFactory(Provider dispatcherProvider,
      Provider contextProvider, Provider portalProvider,
      Provider trackerProvider, Provider workspaceLookupProvider,
      Provider stringLookupProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.portalProvider = portalProvider;
    this.trackerProvider = trackerProvider;
    this.workspaceLookupProvider = workspaceLookupProvider;
    this.stringLookupProvider = stringLookupProvider;
  }

  public static SummaryStateFactory create(Provider dispatcherProvider,
      Provider contextProvider, Provider portalProvider,
      Provider trackerProvider, Provider workspaceLookupProvider,
      Provider stringLookupProvider) {
    return new SummaryStateFactory(dispatcherProvider, contextProvider, portalProvider, trackerProvider, workspaceLookupProvider, stringLookupProvider);
  }

  /**
   * Builds a mapper straight from concrete values without touching any provider; get delegates
   * here after fetching them.
   */
  public static TicketHeaderMapper newInstance(CoroutineDispatcher dispatcher, Context context,
      Portal portal, TicketUiUtils tracker, WorkspacePresentationUtil workspaceBuilder,
      FsPirateLanguage fsPirateLanguage) {
    return new TicketHeaderMapper(dispatcher, context, portal, tracker, workspaceBuilder, fsPirateLanguage);
  }

  @Override
  public TicketHeaderMapper get() {
    // Expected types: contextProvider gives Context, portalProvider Portal, trackerProvider
    // TicketUiUtils, workspaceLookupProvider WorkspacePresentationUtil, and stringLookupProvider
    // FsPirateLanguage. Each call builds a new mapper and calls every provider once.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (Context) contextProvider.get(), (Portal) portalProvider.get(), (TicketUiUtils) trackerProvider.get(), (WorkspacePresentationUtil) workspaceLookupProvider.get(), (FsPirateLanguage) stringLookupProvider.get());
  }
}
