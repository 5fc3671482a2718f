/*
 * Dagger factory for RequesterAutoCompletePresenter that stores six providers at construction.
 * Each get() reads them once and passes the values through newInstance to the presenter
 * constructor, giving a new presenter per call; create is the static entry point for building the
 * factory itself.
 */
package app.search2;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase;

import app.converters.RequesterConverter;
import app.mapper2.AutoCompleteRequesterMapper;

import dagger.internal.Factory;

public final class RequesterAutoCompletePresenterFactory implements Factory<RequesterAutoCompletePresenter> {
  private final Provider<UserInteractor> userInteractor;

  private final Provider<FSCommonInteractor> commonInteractor;

  /**
   * Converts Requester results from the support-portal search before display.
   */
  private final Provider<RequesterConverter> requesterMapper;

  /**
   * Becomes the presenter's autoCompleteRequesterUseCase, which serves searches only when the
   * portal is the agent portal.
   */
  private final Provider<AutoCompleteRequesterUseCase> useCase;

  /**
   * Becomes the presenter's mapper for agent-portal results, converting each
   * AutoCompleteRequester.
   */
  private final Provider<AutoCompleteRequesterMapper> resourceManager;

  /**
   * Its value may be null, in which case the presenter picks the agent or requester portal from
   * the current user.
   */
  private final Provider<Portal> portal;

  public RequesterAutoCompletePresenterFactory(
      Provider<UserInteractor> userInteractor,
      Provider<FSCommonInteractor> commonInteractor,
      Provider<RequesterConverter> requesterMapper,
      Provider<AutoCompleteRequesterUseCase> useCase,
      Provider<AutoCompleteRequesterMapper> resourceManager,
      Provider<Portal> portal) {
    this.userInteractor = userInteractor;
    this.commonInteractor = commonInteractor;
    this.requesterMapper = requesterMapper;
    this.useCase = useCase;
    this.resourceManager = resourceManager;
    this.portal = portal;
  }

  public static RequesterAutoCompletePresenterFactory create(
      Provider<UserInteractor> userInteractor,
      Provider<FSCommonInteractor> commonInteractor,
      Provider<RequesterConverter> requesterMapper,
      Provider<AutoCompleteRequesterUseCase> useCase,
      Provider<AutoCompleteRequesterMapper> resourceManager,
      Provider<Portal> portal) {
    return new RequesterAutoCompletePresenterFactory(
        userInteractor,
        commonInteractor,
        requesterMapper,
        useCase,
        resourceManager,
        portal);
  }

  public static RequesterAutoCompletePresenter newInstance(
      UserInteractor userInteractor,
      FSCommonInteractor commonInteractor,
      RequesterConverter requesterMapper,
      AutoCompleteRequesterUseCase useCase,
      AutoCompleteRequesterMapper resourceManager,
      Portal portal) {
    return new RequesterAutoCompletePresenter(
        userInteractor,
        commonInteractor,
        requesterMapper,
        useCase,
        resourceManager,
        portal);
  }

  @Override
  public RequesterAutoCompletePresenter get() {
    // Every provider is read on each call, including portal, so a binding whose value changes only
    // affects the search branch of presenters built afterwards.
    return newInstance(
        userInteractor.get(),
        commonInteractor.get(),
        requesterMapper.get(),
        useCase.get(),
        resourceManager.get(),
        portal.get());
  }
}
