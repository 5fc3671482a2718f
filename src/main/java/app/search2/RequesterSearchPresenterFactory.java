/*
 * Creates RequesterSearchPresenter instances for dependency injection from five providers. get()
 * takes a UserInteractor, an FSCommonInteractor, a RequesterConverter, a CcUserConverter and a
 * Portal, then passes them in that order to newInstance, which calls the constructor. create is a
 * static wrapper over the constructor.
 */
package app.search2;

import javax.inject.Provider;
import app.converters.CcUserConverter;
import app.converters.RequesterConverter;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;

public final class RequesterSearchPresenterFactory implements Factory<RequesterSearchPresenter> {
  private final Provider interactorProvider;

  private final Provider commonInteractorProvider;

  private final Provider requesterMapperProvider;

  private final Provider ccUserMapperProvider;

  /**
   * The Portal it supplies decides, for the whole life of each presenter, whether searches go to
   * requesters or to CC users.
   */
  private final Provider portalProvider;

  public RequesterSearchPresenterFactory(Provider interactorProvider,
      Provider commonInteractorProvider, Provider requesterMapperProvider,
      Provider ccUserMapperProvider, Provider portalProvider) {
    this.interactorProvider = interactorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.requesterMapperProvider = requesterMapperProvider;
    this.ccUserMapperProvider = ccUserMapperProvider;
    this.portalProvider = portalProvider;
  }

  public static RequesterSearchPresenterFactory create(Provider interactorProvider,
      Provider commonInteractorProvider, Provider requesterMapperProvider,
      Provider ccUserMapperProvider, Provider portalProvider) {
    return new RequesterSearchPresenterFactory(interactorProvider, commonInteractorProvider, requesterMapperProvider, ccUserMapperProvider, portalProvider);
  }

  public static RequesterSearchPresenter newInstance(UserInteractor interactor,
      FSCommonInteractor commonInteractor, RequesterConverter requesterMapper,
      CcUserConverter ccUserMapper, Portal portal) {
    return new RequesterSearchPresenter(interactor, commonInteractor, requesterMapper, ccUserMapper, portal);
  }

  @Override
  public RequesterSearchPresenter get() {
    // Each call reads all five providers again and returns a new presenter. A value of the wrong
    // type fails its cast with ClassCastException.
    return newInstance((UserInteractor)interactorProvider.get(), (FSCommonInteractor)commonInteractorProvider.get(), (RequesterConverter)requesterMapperProvider.get(), (CcUserConverter)ccUserMapperProvider.get(), (Portal)portalProvider.get());
  }
}
