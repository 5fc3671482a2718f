/*
 * Builds TimeEntryRemoteDataSource from three providers: a Ktor HttpClient, a global HTTP error
 * handler and a mapper for time-entry field responses. Each get resolves all three and passes
 * them, in that order, through newInstance to the constructor. create builds the factory from the
 * providers, and newInstance serves callers that already have the client, handler and mapper.
 */
package talnero.libraries.timeentry.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;
import talnero.libraries.timeentry.data.datasource.remote.mapper.TimeEntryFieldsApiModelMapper;

import dagger.internal.Factory;

public final class TimeEntryRemoteDataSource_Factory implements Factory {
    private final Provider clientProvider;
    private final Provider globalErrorHandlerProvider;
    /**
     * The field holds the provider for TimeEntryFieldsApiModelMapper, which is passed as the third
     * constructor argument.
     */
    private final Provider timeSheetFieldsResponseApiModelMapperProvider;

    public TimeEntryRemoteDataSource_Factory(Provider clientProvider, Provider globalErrorHandlerProvider, Provider timeSheetFieldsResponseApiModelMapperProvider) {
        this.clientProvider = clientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.timeSheetFieldsResponseApiModelMapperProvider = timeSheetFieldsResponseApiModelMapperProvider;
    }

    public static TimeEntryRemoteDataSource_Factory create(Provider clientProvider, Provider globalErrorHandlerProvider, Provider timeSheetFieldsResponseApiModelMapperProvider) {
        return new TimeEntryRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider, timeSheetFieldsResponseApiModelMapperProvider);
    }

    public static TimeEntryRemoteDataSource newInstance(io.ktor.client.HttpClient client, FSHttpGlobalErrorHandler fsHttpGlobalErrorHandler, TimeEntryFieldsApiModelMapper timeEntryFieldsApiModelMapper) {
        return new TimeEntryRemoteDataSource(client, fsHttpGlobalErrorHandler, timeEntryFieldsApiModelMapper);
    }

    @Override
    public TimeEntryRemoteDataSource get() {
        // The order of the casts and arguments must match the constructor: client, then error
        // handler, then mapper.
        return newInstance((io.ktor.client.HttpClient) this.clientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get(), (TimeEntryFieldsApiModelMapper) this.timeSheetFieldsResponseApiModelMapperProvider.get());
    }
}
