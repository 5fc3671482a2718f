/*
 * Dagger factory whose get call builds a new TicketItemMapper from six inputs: a Context, a
 * Portal, a FormatDateUseCaseJava, a UserInteractor, a WorkspacePresentationUtil and a
 * FsPirateLanguage. Each input is fetched from its provider on that call.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import language.FsPirateLanguage;
import app.formfield.WorkspacePresentationUtil;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class TicketItemMapperFactory implements Factory {
  private final Provider contextProvider;

  /**
   * The Portal supplied here sets the agent portal flag on every item the mapper builds.
   */
  private final Provider portalProvider;

  private final Provider dateUseCaseProvider;

  private final Provider userInteractorProvider;

  /**
   * Supplies the WorkspacePresentationUtil that resolves a ticket's workspace id into a
   * WorkspaceUiModel.
   */
  private final Provider workspaceLookupProvider;

  /**
   * Supplies the FsPirateLanguage used with TicketUtils to localize status and agent labels.
   */
  private final Provider stringLookupProvider;

  public TicketItemMapperFactory(Provider contextProvider,
      Provider portalProvider, Provider dateUseCaseProvider,
      Provider userInteractorProvider, Provider workspaceLookupProvider,
      Provider stringLookupProvider) {
    this.contextProvider = contextProvider;
    this.portalProvider = portalProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.workspaceLookupProvider = workspaceLookupProvider;
    this.stringLookupProvider = stringLookupProvider;
  }

  public static TicketItemMapperFactory create(Provider contextProvider,
      Provider portalProvider, Provider dateUseCaseProvider,
      Provider userInteractorProvider, Provider workspaceLookupProvider,
      Provider stringLookupProvider) {
    return new TicketItemMapperFactory(contextProvider, portalProvider, dateUseCaseProvider, userInteractorProvider, workspaceLookupProvider, stringLookupProvider);
  }

  public static TicketItemMapper newInstance(Context context, Portal portal,
      FormatDateUseCaseJava dateFormatter, UserInteractor userInteractor,
      WorkspacePresentationUtil workspaceBuilder, FsPirateLanguage fsPirateLanguage) {
    return new TicketItemMapper(context, portal, dateFormatter, userInteractor, workspaceBuilder, fsPirateLanguage);
  }

  @Override
  public TicketItemMapper get() {
    // Providers are called in constructor order and their values are cast by position. A provider
    // wired to another type fails with ClassCastException here.
    return newInstance((Context) contextProvider.get(), (Portal) portalProvider.get(), (FormatDateUseCaseJava) dateUseCaseProvider.get(), (UserInteractor) userInteractorProvider.get(), (WorkspacePresentationUtil) workspaceLookupProvider.get(), (FsPirateLanguage) stringLookupProvider.get());
  }
}
