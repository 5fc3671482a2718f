/*
 * Abstract holder of one binding method that takes a ChangeInteractorImpl and exposes it as the
 * ChangeInteractor interface; the class keeps no state of its own.
 */
package com.talnero.helpdesk.domain.change.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.interactor.impl.ChangeInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class ChangeDomainModule {
    public static final int $stable = 0;

    public abstract ChangeInteractor bindChangeInteractor(ChangeInteractorImpl changeInteractorImpl);
}
