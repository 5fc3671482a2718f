package app.mapper;

import Dk.w_2;

import talnero.libraries.common.business.data.model.solution.SolutionCategory;

import app.presenter.Converter;

import app.solutions.viewmodel.SolutionCategoryItemViewModel;

public class SolutionCategoryMapper implements Converter {
    /**
     * Unlike SolutionMapper there is no null check: a null category throws NullPointerException at
     * getId(). The id is stored as text, e.g. 42 becomes "42".
     */
    private SolutionCategoryItemViewModel toUiModel(SolutionCategory category) {
        SolutionCategoryItemViewModel viewModel = new SolutionCategoryItemViewModel(
            String.valueOf(category.getId()),
            category.getName(),
            category.getDescription()
        );

        return viewModel;
    }


    @Override
    public w_2 convert(Object o) {
        // A non-SolutionCategory argument throws ClassCastException.
        return toSingle((SolutionCategory) o);
    }

    private SolutionCategoryItemViewModel mapCategory(SolutionCategory category) {
        return toUiModel(category);
    }

    public w_2 toSingle(SolutionCategory category) {
        // Mapping is deferred to when the lambda is invoked, not done at this call.
        return w_2.m(() -> mapCategory(category));
    }
}
