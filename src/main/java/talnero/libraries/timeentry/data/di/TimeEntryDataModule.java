/*
 * Binds the repository interface to its single implementation, so any request for
 * TimeEntryRepository receives a TimeEntryRepositoryImpl.
 */
package talnero.libraries.timeentry.data.di;

import talnero.libraries.timeentry.data.repository.TimeEntryRepository;
import talnero.libraries.timeentry.data.repository.impl.TimeEntryRepositoryImpl;

public abstract class TimeEntryDataModule {
    public abstract TimeEntryRepository bindTimeEntryRepository(TimeEntryRepositoryImpl timeEntryRepositoryImpl);
}
