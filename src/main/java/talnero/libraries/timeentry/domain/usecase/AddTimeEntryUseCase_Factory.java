/*
 * Supplies AddTimeEntryUseCase from three providers: a coroutine dispatcher, the time-entry
 * repository and the add/edit error parser. get resolves all three and passes them to newInstance,
 * which callers can also use directly when the dependencies are already at hand.
 */
package talnero.libraries.timeentry.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.timeentry.data.repository.TimeEntryRepository;
import talnero.libraries.timeentry.domain.helper.parser.AddEditTimeEntryErrorParser;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddTimeEntryUseCase_Factory implements Factory {
    private final Provider addEditTimeEntryErrorParserProvider;
    private final Provider dispatcherProvider;
    private final Provider timeEntryRepositoryProvider;

    @Override
    public AddTimeEntryUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TimeEntryRepository) this.timeEntryRepositoryProvider.get(), (AddEditTimeEntryErrorParser) this.addEditTimeEntryErrorParserProvider.get());
    }

    /**
     * Argument positions are fixed: first dispatcher, second repository, third parser, since
     * create forwards them unchanged.
     */
    public AddTimeEntryUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.timeEntryRepositoryProvider = dependencyProvider2;
        this.addEditTimeEntryErrorParserProvider = dependencyProvider3;
    }

    public static AddTimeEntryUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new AddTimeEntryUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static AddTimeEntryUseCase newInstance(CoroutineDispatcher dispatcher, TimeEntryRepository timeEntryRepository, AddEditTimeEntryErrorParser addEditTimeEntryErrorParser) {
        return new AddTimeEntryUseCase(dispatcher, timeEntryRepository, addEditTimeEntryErrorParser);
    }
}
