package app.search2;

import al.a_2;
import app.converters.CcUserConverter;
import app.converters.RequesterConverter;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import talnero.libraries.common.business.data.model.Portal;
import pd.c_2;

/**
 * Builds a RequesterSearchPresenter from five providers. Each get() creates a new presenter and
 * does not reuse one.
 */
public final class RequesterSearchPresenterFactory implements c_2<RequesterSearchPresenter> {
  private final a_2 interactorProvider;

  private final a_2 commonInteractorProvider;

  private final a_2 requesterMapperProvider;

  private final a_2 ccUserMapperProvider;

  private final a_2 portalProvider;

  public RequesterSearchPresenterFactory(a_2 interactorProvider,
      a_2 commonInteractorProvider, a_2 requesterMapperProvider,
      a_2 ccUserMapperProvider, a_2 portalProvider) {
    this.interactorProvider = interactorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.requesterMapperProvider = requesterMapperProvider;
    this.ccUserMapperProvider = ccUserMapperProvider;
    this.portalProvider = portalProvider;
  }

  public static RequesterSearchPresenterFactory create(a_2 interactorProvider,
      a_2 commonInteractorProvider, a_2 requesterMapperProvider,
      a_2 ccUserMapperProvider, a_2 portalProvider) {
    return new RequesterSearchPresenterFactory(interactorProvider, commonInteractorProvider, requesterMapperProvider, ccUserMapperProvider, portalProvider);
  }

  /**
   * Builds without providers. The argument order is the same as the presenter constructor.
   */
  public static RequesterSearchPresenter newInstance(UserInteractor interactor,
      FSCommonInteractor commonInteractor, RequesterConverter requesterMapper,
      CcUserConverter ccUserMapper, Portal portal) {
    return new RequesterSearchPresenter(interactor, commonInteractor, requesterMapper, ccUserMapper, portal);
  }

  @Override
  public RequesterSearchPresenter get() {
    // The providers are untyped, so each value is cast. A provider bound to the wrong type fails
    // here with ClassCastException. The order must match newInstance.
    return newInstance((UserInteractor)interactorProvider.get(), (FSCommonInteractor)commonInteractorProvider.get(), (RequesterConverter)requesterMapperProvider.get(), (CcUserConverter)ccUserMapperProvider.get(), (Portal)portalProvider.get());
  }
}
