/*
 * Pairs ChangeRepositoryImpl with the ChangeRepository interface through one abstract method whose
 * parameter is the implementation.
 */
package talnero.features.change.data.di;

import talnero.features.change.data.repository.ChangeRepository;
import talnero.features.change.data.repository.impl.ChangeRepositoryImpl;

public abstract class ChangeFeatureDataModule {
    public abstract ChangeRepository bindChangeRepository(ChangeRepositoryImpl changeRepositoryImpl);
}
