package app.ticket.presenter;

import app.ticket.mapper.FilterSectionConverter;

import al.a_2;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Creates a new DepartmentSearchPresenter on every get(). Each instance captures the user id
 * current at its construction.
 */
public final class DepartmentSearchPresenterFactory implements c_2<DepartmentSearchPresenter> {
    private final a_2<UserInteractor> userInteractorProvider;
    private final a_2<FSCommonInteractor> commonInteractorProvider;
    private final a_2<FilterSectionConverter> departmentSourceProvider;

    public DepartmentSearchPresenterFactory(
            a_2<UserInteractor> userInteractorProvider,
            a_2<FSCommonInteractor> commonInteractorProvider,
            a_2<FilterSectionConverter> departmentSourceProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.departmentSourceProvider = departmentSourceProvider;
    }

    public static DepartmentSearchPresenterFactory create(
            a_2<UserInteractor> userInteractorProvider,
            a_2<FSCommonInteractor> commonInteractorProvider,
            a_2<FilterSectionConverter> departmentSourceProvider) {
        return new DepartmentSearchPresenterFactory(userInteractorProvider, commonInteractorProvider, departmentSourceProvider);
    }

    /**
     * Argument order must match the DepartmentSearchPresenter constructor.
     */
    public static DepartmentSearchPresenter newInstance(UserInteractor p0, FSCommonInteractor p1, FilterSectionConverter p2) {
        return new DepartmentSearchPresenter(p0, p1, p2);
    }

    @Override
    public DepartmentSearchPresenter get() {
        return newInstance(userInteractorProvider.get(), commonInteractorProvider.get(), departmentSourceProvider.get());
    }
}
