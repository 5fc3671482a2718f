package app.search2;

import al.a_2;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import pd.c_2;

/**
 * Builds a DepartmentRequesterSearchPresenter from four providers. Each get() creates a new
 * instance.
 */
public final class DepartmentRequesterSearchPresenterFactory implements c_2<DepartmentRequesterSearchPresenter> {
  private final a_2 interactorProvider;

  private final a_2 commonInteractorProvider;

  private final a_2 filterIdProvider;

  private final a_2 filterNameProvider;

  public DepartmentRequesterSearchPresenterFactory(a_2 interactorProvider,
      a_2 commonInteractorProvider, a_2 filterIdProvider,
      a_2 filterNameProvider) {
    this.interactorProvider = interactorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.filterIdProvider = filterIdProvider;
    this.filterNameProvider = filterNameProvider;
  }

  public static DepartmentRequesterSearchPresenterFactory create(
      a_2 interactorProvider, a_2 commonInteractorProvider,
      a_2 filterIdProvider, a_2 filterNameProvider) {
    return new DepartmentRequesterSearchPresenterFactory(interactorProvider, commonInteractorProvider, filterIdProvider, filterNameProvider);
  }

  public static DepartmentRequesterSearchPresenter newInstance(UserInteractor interactor,
      FSCommonInteractor commonInteractor, String filterId, String filterName) {
    return new DepartmentRequesterSearchPresenter(interactor, commonInteractor, filterId, filterName);
  }

  @Override
  public DepartmentRequesterSearchPresenter get() {
    // Values from the untyped providers are cast. The filter id and name must be Strings, and
    // their order must match the constructor.
    return newInstance((UserInteractor)interactorProvider.get(), (FSCommonInteractor)commonInteractorProvider.get(), (String)filterIdProvider.get(), (String)filterNameProvider.get());
  }
}
