/*
 * Dagger module that binds TaskLibRepository to TaskLibRepositoryImpl, so any injection of the
 * interface receives the implementation.
 */
package talnero.libraries.task.lib.data.di;

import dagger.Binds;
import dagger.Module;

import talnero.libraries.task.lib.data.repository.TaskLibRepository;
import talnero.libraries.task.lib.data.repository.impl.TaskLibRepositoryImpl;

@Module public abstract class TaskLibDataModule {

  @Binds public abstract TaskLibRepository bindTaskLibRepository(TaskLibRepositoryImpl impl);

}
