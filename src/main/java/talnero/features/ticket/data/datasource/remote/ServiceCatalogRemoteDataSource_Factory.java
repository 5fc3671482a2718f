package talnero.features.ticket.data.datasource.remote;

import al.a_2;

import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogAdditionalItemsForAgentMapper;
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogDetailsApiMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

public final class ServiceCatalogRemoteDataSource_Factory implements c_2 {
    /**
     * Fields are listed alphabetically, not in constructor order.
     */
    private final a_2 clientProvider;
    private final a_2 globalErrorHandlerProvider;
    private final a_2 serviceCatalogAdditionalItemsForAgentMapperProvider;
    private final a_2 serviceCatalogDetailsApiMapperProvider;

    @Override
    public ServiceCatalogRemoteDataSource get() {
        // Each cast runs only when get() is called, so a wrongly wired field shows up then as a
        // ClassCastException. The arguments follow the constructor order, not the field order.
        return newInstance((Xj.a_2) this.clientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get(), (ServiceCatalogDetailsApiMapper) this.serviceCatalogDetailsApiMapperProvider.get(), (ServiceCatalogAdditionalItemsForAgentMapper) this.serviceCatalogAdditionalItemsForAgentMapperProvider.get());
    }

    /**
     * The order is client, error handler, details mapper, additional-items mapper. All four
     * parameters share one type, so passing them in the wrong order still compiles.
     */
    public ServiceCatalogRemoteDataSource_Factory(a_2 clientProvider, a_2 globalErrorHandlerProvider, a_2 serviceCatalogDetailsApiMapperProvider, a_2 serviceCatalogAdditionalItemsForAgentMapperProvider) {
        this.clientProvider = clientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.serviceCatalogDetailsApiMapperProvider = serviceCatalogDetailsApiMapperProvider;
        this.serviceCatalogAdditionalItemsForAgentMapperProvider = serviceCatalogAdditionalItemsForAgentMapperProvider;
    }

    public static ServiceCatalogRemoteDataSource_Factory create(a_2 clientProvider, a_2 globalErrorHandlerProvider, a_2 serviceCatalogDetailsApiMapperProvider, a_2 serviceCatalogAdditionalItemsForAgentMapperProvider) {
        return new ServiceCatalogRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider, serviceCatalogDetailsApiMapperProvider, serviceCatalogAdditionalItemsForAgentMapperProvider);
    }

    public static ServiceCatalogRemoteDataSource newInstance(Xj.a_2 client, FSHttpGlobalErrorHandler globalErrorHandler, ServiceCatalogDetailsApiMapper serviceCatalogDetailsApiMapper, ServiceCatalogAdditionalItemsForAgentMapper serviceCatalogAdditionalItemsForAgentMapper) {
        return new ServiceCatalogRemoteDataSource(client, globalErrorHandler, serviceCatalogDetailsApiMapper, serviceCatalogAdditionalItemsForAgentMapper);
    }
}
