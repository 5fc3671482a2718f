/*
 * Dagger factory for TicketSupportPortalDao: each get() takes a database from the untyped
 * provider, casts it to TalneRoDatabase and hands it to the static provideTicketSupportPortalDao,
 * which delegates to DataModule.INSTANCE.
 */
package app.data.di;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;

import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketSupportPortalDaoFactory implements Factory<TicketSupportPortalDao> {
    /**
     * Raw Provider, so the expected TalneRoDatabase type is enforced only by the cast in get().
     */
    private final Provider provider;

    public TicketSupportPortalDaoFactory(Provider provider) {
        this.provider = provider;
    }

    public static TicketSupportPortalDaoFactory create(Provider provider) {
        return new TicketSupportPortalDaoFactory(provider);
    }

    @Override
    public TicketSupportPortalDao get() {
        // The untyped provider must yield a TalneRoDatabase; any other type throws
        // ClassCastException at this cast.
        return provideTicketSupportPortalDao((TalneRoDatabase) provider.get());
    }

    /**
     * Throws instead of returning null when DataModule yields no DAO.
     */
    public static TicketSupportPortalDao provideTicketSupportPortalDao(TalneRoDatabase talneRoDatabase) {
        return (TicketSupportPortalDao) Preconditions.checkNotNull(DataModule.INSTANCE.provideTicketSupportPortalDao(talneRoDatabase));
    }
}
