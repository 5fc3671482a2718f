/*
 * Supplies TicketSupportPortalRemoteDataSource instances to Dagger. The factory keeps four
 * providers, set once in the constructor: the HttpClient, the global error handler, a
 * TicketDetailApiModelMapper and a TicketCreateFormApiModelMapper. get resolves them and passes
 * them to newInstance, which is the one place here that calls the data source constructor. create
 * is the static entry point that builds the factory from the providers.
 */
package talnero.features.supportportal.data.datasource.remote;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.createform.TicketCreateFormApiModelMapper;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.TicketDetailApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class TicketSupportPortalRemoteDataSource_Factory implements Factory {
    private final Provider httpClientProvider;
    private final Provider globalErrorHandlerProvider;
    private final Provider ticketDetailApiModelMapperProvider;
    /**
     * The detail mapper comes before the create-form mapper in the fields, in get and in
     * newInstance. Swapping two providers here would hand the wrong object to a cast in get, which
     * would then fail with ClassCastException.
     */
    private final Provider createFormApiModelMapperProvider;

    public TicketSupportPortalRemoteDataSource_Factory(final Provider httpClientProvider, final Provider globalErrorHandlerProvider, final Provider ticketDetailApiModelMapperProvider, final Provider createFormApiModelMapperProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.ticketDetailApiModelMapperProvider = ticketDetailApiModelMapperProvider;
        this.createFormApiModelMapperProvider = createFormApiModelMapperProvider;
    }

    @Override
    public TicketSupportPortalRemoteDataSource get() {
        // Each call resolves all four providers and returns a new data source, never a cached one.
        return newInstance((io.ktor.client.HttpClient)this.httpClientProvider.get(), (FSHttpGlobalErrorHandler)this.globalErrorHandlerProvider.get(), (TicketDetailApiModelMapper)this.ticketDetailApiModelMapperProvider.get(), (TicketCreateFormApiModelMapper)this.createFormApiModelMapperProvider.get());
    }

    public static TicketSupportPortalRemoteDataSource_Factory create(final Provider httpClientProvider, final Provider globalErrorHandlerProvider, final Provider ticketDetailApiModelMapperProvider, final Provider createFormApiModelMapperProvider) {
        return new TicketSupportPortalRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider, ticketDetailApiModelMapperProvider, createFormApiModelMapperProvider);
    }

    public static TicketSupportPortalRemoteDataSource newInstance(final io.ktor.client.HttpClient httpClient, final FSHttpGlobalErrorHandler globalErrorHandler, final TicketDetailApiModelMapper ticketDetailApiModelMapper, final TicketCreateFormApiModelMapper createFormApiModelMapper) {
        return new TicketSupportPortalRemoteDataSource(httpClient, globalErrorHandler, ticketDetailApiModelMapper, createFormApiModelMapper);
    }
}
