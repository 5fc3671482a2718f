/*
 * Maps a solution folder to its list row model inside a Single, so callers using the untyped
 * Converter can chain it.
 */
package app.mapper;

import io.reactivex.Single;

import talnero.libraries.common.business.data.model.solution.SolutionFolder;

import app.presenter.Converter;

import app.solutions.viewmodel.SolutionFolderItemViewModel;

public class SolutionFolderMapper implements Converter {
    private SolutionFolderItemViewModel toUiModel(SolutionFolder folder) {
        return new SolutionFolderItemViewModel(folder.getId(), folder.getName(), folder.getDescription());
    }

    @Override
    public Single convert(Object o) {
        // The argument must be a SolutionFolder; anything else throws ClassCastException here,
        // before any Single exists.
        return toSingle((SolutionFolder) o);
    }

    public Single toSingle(SolutionFolder folder) {
        // fromCallable defers building the row until subscription.
        return Single.fromCallable(() -> toUiModel(folder));
    }
}
