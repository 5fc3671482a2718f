package talnero.features.change.domain.interactor;

import talnero.features.change.data.model.ChangeFilter;

import gl.d;

/**
 * Both methods return Object and take a continuation, so callers cast the result to the expected
 * type.
 */
public interface ChangeInteractor2 {
    Object getSelectedFilter(d continuation);

    Object saveSelectedFilter(ChangeFilter changeFilter, d continuation);
}
