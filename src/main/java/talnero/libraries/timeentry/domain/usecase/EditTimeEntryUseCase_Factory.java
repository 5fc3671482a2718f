/*
 * Supplies EditTimeEntryUseCase with the same three dependencies as the add use case: a coroutine
 * dispatcher, the time-entry repository and the shared add/edit error parser. Each get resolves
 * all three providers and constructs a new use case through newInstance.
 */
package talnero.libraries.timeentry.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.timeentry.data.repository.TimeEntryRepository;
import talnero.libraries.timeentry.domain.helper.parser.AddEditTimeEntryErrorParser;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditTimeEntryUseCase_Factory implements Factory {
    private final Provider addEditTimeEntryErrorParserProvider;
    private final Provider dispatcherProvider;
    private final Provider timeEntryRepositoryProvider;

    @Override
    public EditTimeEntryUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TimeEntryRepository) this.timeEntryRepositoryProvider.get(), (AddEditTimeEntryErrorParser) this.addEditTimeEntryErrorParserProvider.get());
    }

    /**
     * create passes its arguments straight through, so callers must supply providers in this
     * dispatcher, repository, parser order.
     */
    public EditTimeEntryUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.timeEntryRepositoryProvider = dependencyProvider2;
        this.addEditTimeEntryErrorParserProvider = dependencyProvider3;
    }

    public static EditTimeEntryUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new EditTimeEntryUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static EditTimeEntryUseCase newInstance(CoroutineDispatcher dispatcher, TimeEntryRepository timeEntryRepository, AddEditTimeEntryErrorParser addEditTimeEntryErrorParser) {
        return new EditTimeEntryUseCase(dispatcher, timeEntryRepository, addEditTimeEntryErrorParser);
    }
}
