/*
 * Declares reading and storing of the selected ChangeFilter as Kotlin suspend functions, each
 * taking a Continuation and returning Object.
 */
package talnero.features.change.domain.interactor;

import kotlin.Unit;

import talnero.features.change.data.model.ChangeFilter;

import kotlin.coroutines.Continuation;

public interface ChangeInteractor2 {
    Object getSelectedFilter(Continuation<? super ChangeFilter> continuation);

    Object saveSelectedFilter(ChangeFilter changeFilter, Continuation<? super Unit> continuation);
}
