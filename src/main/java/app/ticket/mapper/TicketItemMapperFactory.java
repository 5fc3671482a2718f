package app.ticket.mapper;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import language.FsPirateLanguage;
import app.formfield.WorkspacePresentationUtil;
import talnero.libraries.common.business.data.model.Portal;
import pd.c_2;

/**
 * Six providers of one type feed the TicketItemMapper constructor in a fixed order. The compiler
 * cannot catch a swap, so a mismatch only fails at a cast in get().
 */
@SuppressWarnings("unchecked")
public final class TicketItemMapperFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 portalProvider;

  private final a_2 dateUseCaseProvider;

  private final a_2 userInteractorProvider;

  private final a_2 workspaceLookupProvider;

  private final a_2 stringLookupProvider;

  public TicketItemMapperFactory(a_2 contextProvider,
      a_2 portalProvider, a_2 dateUseCaseProvider,
      a_2 userInteractorProvider, a_2 workspaceLookupProvider,
      a_2 stringLookupProvider) {
    this.contextProvider = contextProvider;
    this.portalProvider = portalProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.workspaceLookupProvider = workspaceLookupProvider;
    this.stringLookupProvider = stringLookupProvider;
  }

  public static TicketItemMapperFactory create(a_2 contextProvider,
      a_2 portalProvider, a_2 dateUseCaseProvider,
      a_2 userInteractorProvider, a_2 workspaceLookupProvider,
      a_2 stringLookupProvider) {
    return new TicketItemMapperFactory(contextProvider, portalProvider, dateUseCaseProvider, userInteractorProvider, workspaceLookupProvider, stringLookupProvider);
  }

  public static TicketItemMapper newInstance(Context context, Portal portal,
      FormatDateUseCaseJava dateFormatter, UserInteractor userInteractor,
      WorkspacePresentationUtil workspaceBuilder, FsPirateLanguage fsPirateLanguage) {
    return new TicketItemMapper(context, portal, dateFormatter, userInteractor, workspaceBuilder, fsPirateLanguage);
  }

  @Override
  public TicketItemMapper get() {
    // Expected types: portalProvider supplies Portal, workspaceLookupProvider supplies
    // WorkspacePresentationUtil, and stringLookupProvider supplies FsPirateLanguage. Each call
    // builds a new mapper and calls every provider once.
    return newInstance((Context) contextProvider.get(), (Portal) portalProvider.get(), (FormatDateUseCaseJava) dateUseCaseProvider.get(), (UserInteractor) userInteractorProvider.get(), (WorkspacePresentationUtil) workspaceLookupProvider.get(), (FsPirateLanguage) stringLookupProvider.get());
  }
}
