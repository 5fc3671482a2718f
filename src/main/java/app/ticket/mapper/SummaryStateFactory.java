package app.ticket.mapper;

import al.a_2;

import android.content.Context;

import analytics.Tracker;
import talnero.libraries.common.business.data.model.Portal;
import kotlinx.coroutines.K_2;
import pd.c_2;

import language.FsPirateLanguage;
import app.formfield.WorkspacePresentationUtil;

/**
 * Produces TicketHeaderMapper instances. The six providers share one type, so swapping any two in
 * create() still compiles and only fails at a cast in get().
 */
@SuppressWarnings("unchecked")
public final class SummaryStateFactory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 contextProvider;

  private final a_2 portalProvider;

  private final a_2 trackerProvider;

  private final a_2 workspaceLookupProvider;

  private final a_2 stringLookupProvider;

  public SummaryStateFactory(a_2 dispatcherProvider,
      a_2 contextProvider, a_2 portalProvider,
      a_2 trackerProvider, a_2 workspaceLookupProvider,
      a_2 stringLookupProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.portalProvider = portalProvider;
    this.trackerProvider = trackerProvider;
    this.workspaceLookupProvider = workspaceLookupProvider;
    this.stringLookupProvider = stringLookupProvider;
  }

  public static SummaryStateFactory create(a_2 dispatcherProvider,
      a_2 contextProvider, a_2 portalProvider,
      a_2 trackerProvider, a_2 workspaceLookupProvider,
      a_2 stringLookupProvider) {
    return new SummaryStateFactory(dispatcherProvider, contextProvider, portalProvider, trackerProvider, workspaceLookupProvider, stringLookupProvider);
  }

  public static TicketHeaderMapper newInstance(K_2 dispatcher, Context context,
      Portal portal, Tracker tracker, WorkspacePresentationUtil workspaceBuilder,
      FsPirateLanguage fsPirateLanguage) {
    return new TicketHeaderMapper(dispatcher, context, portal, tracker, workspaceBuilder, fsPirateLanguage);
  }

  @Override
  public TicketHeaderMapper get() {
    // Expected types: contextProvider gives Context, portalProvider Portal, trackerProvider
    // Tracker, workspaceLookupProvider WorkspacePresentationUtil, and stringLookupProvider
    // FsPirateLanguage. Each call builds a new mapper and calls every provider once.
    return newInstance((K_2) dispatcherProvider.get(), (Context) contextProvider.get(), (Portal) portalProvider.get(), (Tracker) trackerProvider.get(), (WorkspacePresentationUtil) workspaceLookupProvider.get(), (FsPirateLanguage) stringLookupProvider.get());
  }
}
