/*
 * Creates TicketRemoteDataSource instances for Dagger from a Ktor HttpClient, a global HTTP error
 * handler, a ticket form fields mapper and a kotlinx.serialization Json instance. Each dependency
 * is held as a raw Provider. On every call, get() resolves all four and forwards them to
 * newInstance, which callers can also use directly with ready objects.
 */
package talnero.features.ticket.data.datasource.remote;

import javax.inject.Provider;

import talnero.features.ticket.data.datasource.remote.mapper.form.TicketFormFieldsAgentApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class TicketRemoteDataSource_Factory implements Factory {
    private final Provider clientProvider;
    private final Provider globalErrorHandlerProvider;
    private final Provider jsonProvider;
    private final Provider ticketFormFieldsAgentApiModelMapperProvider;

    @Override
    public TicketRemoteDataSource get() {
        // The json provider is read last because the data source constructor takes Json as its
        // fourth argument, even though that field is declared third.
        return newInstance((io.ktor.client.HttpClient) this.clientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get(), (TicketFormFieldsAgentApiModelMapper) this.ticketFormFieldsAgentApiModelMapperProvider.get(), (kotlinx.serialization.json.Json) this.jsonProvider.get());
    }

    /**
     * Parameters follow constructor order, so callers of create() must pass the mapper provider
     * before the Json provider.
     */
    public TicketRemoteDataSource_Factory(Provider clientProvider, Provider globalErrorHandlerProvider, Provider ticketFormFieldsAgentApiModelMapperProvider, Provider jsonProvider) {
        this.clientProvider = clientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.ticketFormFieldsAgentApiModelMapperProvider = ticketFormFieldsAgentApiModelMapperProvider;
        this.jsonProvider = jsonProvider;
    }

    public static TicketRemoteDataSource_Factory create(Provider clientProvider, Provider globalErrorHandlerProvider, Provider ticketFormFieldsAgentApiModelMapperProvider, Provider jsonProvider) {
        return new TicketRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider, ticketFormFieldsAgentApiModelMapperProvider, jsonProvider);
    }

    public static TicketRemoteDataSource newInstance(io.ktor.client.HttpClient client, FSHttpGlobalErrorHandler globalErrorHandler, TicketFormFieldsAgentApiModelMapper ticketFormFieldsAgentApiModelMapper, kotlinx.serialization.json.Json json) {
        return new TicketRemoteDataSource(client, globalErrorHandler, ticketFormFieldsAgentApiModelMapper, json);
    }
}
