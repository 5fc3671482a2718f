package app.view6;

import app.presenter.Presenter;

import approval.model.CabItemViewModel;

public interface ArticleFilterView extends Presenter {

    void showFilterDialog();
    void applyFilter(CabItemViewModel filter);
    /**
     * Only records whether a filter is applied; the filter itself arrives through applyFilter.
     */
    void setFiltered(boolean applied);
}
