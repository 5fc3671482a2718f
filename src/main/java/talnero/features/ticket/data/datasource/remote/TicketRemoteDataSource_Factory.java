package talnero.features.ticket.data.datasource.remote;

import al.a_2;

import talnero.features.ticket.data.datasource.remote.mapper.form.TicketFormFieldsAgentApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

public final class TicketRemoteDataSource_Factory implements c_2 {
    private final a_2 clientProvider;
    private final a_2 globalErrorHandlerProvider;
    private final a_2 jsonProvider;
    private final a_2 ticketFormFieldsAgentApiModelMapperProvider;

    @Override
    public TicketRemoteDataSource get() {
        // The mapper is passed before json, which matches the constructor order. A mismatch
        // surfaces only here, as a ClassCastException.
        return newInstance((Xj.a_2) this.clientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get(), (TicketFormFieldsAgentApiModelMapper) this.ticketFormFieldsAgentApiModelMapperProvider.get(), (Ql.c_2) this.jsonProvider.get());
    }

    /**
     * The mapper comes third and json last, unlike the field list. Because every parameter has the
     * same type, swapping two of them still compiles.
     */
    public TicketRemoteDataSource_Factory(a_2 clientProvider, a_2 globalErrorHandlerProvider, a_2 ticketFormFieldsAgentApiModelMapperProvider, a_2 jsonProvider) {
        this.clientProvider = clientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.ticketFormFieldsAgentApiModelMapperProvider = ticketFormFieldsAgentApiModelMapperProvider;
        this.jsonProvider = jsonProvider;
    }

    public static TicketRemoteDataSource_Factory create(a_2 clientProvider, a_2 globalErrorHandlerProvider, a_2 ticketFormFieldsAgentApiModelMapperProvider, a_2 jsonProvider) {
        return new TicketRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider, ticketFormFieldsAgentApiModelMapperProvider, jsonProvider);
    }

    public static TicketRemoteDataSource newInstance(Xj.a_2 client, FSHttpGlobalErrorHandler globalErrorHandler, TicketFormFieldsAgentApiModelMapper ticketFormFieldsAgentApiModelMapper, Ql.c_2 json) {
        return new TicketRemoteDataSource(client, globalErrorHandler, ticketFormFieldsAgentApiModelMapper, json);
    }
}
