/*
 * Dagger factory for ChangeDao: get() reads a database from the untyped provider, casts it to
 * TalneRoDatabase and passes it to the static provideChangeDao, which asks DataModule.INSTANCE for
 * the DAO.
 */
package app.data.di;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;

import talnero.features.change.data.datasource.local.db.dao.ChangeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeDaoFactory implements Factory<ChangeDao> {
    private final Provider provider;

    public ChangeDaoFactory(Provider provider) {
        this.provider = provider;
    }

    public static ChangeDaoFactory create(Provider provider) {
        return new ChangeDaoFactory(provider);
    }

    @Override
    public ChangeDao get() {
        // The untyped provider must yield a TalneRoDatabase, or this cast throws
        // ClassCastException.
        return provideChangeDao((TalneRoDatabase) provider.get());
    }

    /**
     * Usable without a factory instance; a null DAO from DataModule makes checkNotNull throw
     * rather than return null.
     */
    public static ChangeDao provideChangeDao(TalneRoDatabase talneRoDatabase) {
        return (ChangeDao) Preconditions.checkNotNull(DataModule.INSTANCE.provideChangeDao(talneRoDatabase));
    }
}
