/*
 * Turns a SolutionCategory into a SolutionCategoryItemViewModel wrapped in an RxJava Single.
 * convert casts its argument and calls toSingle. toSingle defers mapCategory, and through it
 * toUiModel, until the Single is subscribed.
 */
package app.mapper;

import io.reactivex.Single;

import talnero.libraries.common.business.data.model.solution.SolutionCategory;

import app.presenter.Converter;

import app.solutions.viewmodel.SolutionCategoryItemViewModel;

public class SolutionCategoryMapper implements Converter {
    private SolutionCategoryItemViewModel toUiModel(SolutionCategory category) {
        // String.valueOf turns the id into text, so an id of 42 becomes "42".
        SolutionCategoryItemViewModel viewModel = new SolutionCategoryItemViewModel(
            String.valueOf(category.getId()),
            category.getName(),
            category.getDescription()
        );

        return viewModel;
    }


    @Override
    public Single convert(Object o) {
        // The cast runs when convert is called, so a non-SolutionCategory argument throws before
        // any Single is created.
        return toSingle((SolutionCategory) o);
    }

    private SolutionCategoryItemViewModel mapCategory(SolutionCategory category) {
        return toUiModel(category);
    }

    public Single toSingle(SolutionCategory category) {
        return Single.fromCallable(() -> mapCategory(category));
    }
}
