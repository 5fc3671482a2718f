/*
 * Pairs the MigrationInteractor interface with MigrationInteractorImpl through one abstract method
 * that takes the implementation and returns it as the interface type.
 */
package com.talnero.helpdesk.domain.migration.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor;
import com.talnero.helpdesk.domain.migration.interactor.impl.MigrationInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class MigrationDomainModule {
    public static final int $stable = 0;

    public abstract MigrationInteractor bindMigrationInteractor(MigrationInteractorImpl migrationInteractorImpl);
}
