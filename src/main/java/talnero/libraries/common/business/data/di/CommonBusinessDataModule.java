/*
 * Tells Hilt to supply CommonBusinessRepositoryImpl wherever CommonBusinessRepository is
 * requested, within the application-wide singleton component.
 */
package talnero.libraries.common.business.data.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import talnero.libraries.common.business.data.repository.CommonBusinessRepository;
import talnero.libraries.common.business.data.repository.impl.CommonBusinessRepositoryImpl;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CommonBusinessDataModule {
    /**
     * Binds only maps the interface to the implementation; Dagger generates the wiring, so nothing
     * calls this method directly.
     */
    @Binds
    public abstract CommonBusinessRepository bindCommonBusinessRepository(
            CommonBusinessRepositoryImpl repository
    );
}
