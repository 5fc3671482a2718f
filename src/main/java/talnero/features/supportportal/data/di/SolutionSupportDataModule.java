/*
 * Binds SolutionSupportRepositoryImpl to the SolutionSupportRepository interface through one
 * abstract method that takes the implementation and returns the interface type.
 */
package talnero.features.supportportal.data.di;

import talnero.features.supportportal.data.repository.SolutionSupportRepository;
import talnero.features.supportportal.data.repository.impl.SolutionSupportRepositoryImpl;

public abstract class SolutionSupportDataModule {
   public abstract SolutionSupportRepository bindSolutionSupportRepository(SolutionSupportRepositoryImpl solutionSupportRepositoryImpl);
}
