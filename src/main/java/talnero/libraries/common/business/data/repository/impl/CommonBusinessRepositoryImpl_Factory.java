/*
 * Creates CommonBusinessRepositoryImpl from a remote and a local data source, each fetched from
 * its own provider when get() runs. The static create method wraps the providers in a factory, and
 * newInstance builds the repository directly from objects that already exist.
 */
package talnero.libraries.common.business.data.repository.impl;

import javax.inject.Provider;

import talnero.libraries.common.business.data.datasource.local.CommonBusinessLocalDatasource;
import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource;

import dagger.internal.Factory;

public final class CommonBusinessRepositoryImpl_Factory implements Factory<CommonBusinessRepositoryImpl> {
    /**
     * Fields are declared local then remote, but the constructor and newInstance take remote
     * first, so match arguments by name, not by position.
     */
    private final Provider commonBusinessLocalDatasourceProvider;
    private final Provider commonBusinessRemoteDatasourceProvider;

    @Override
    public CommonBusinessRepositoryImpl get() {
        // Both providers are queried on every call, so repeated get() calls build separate
        // repositories.
        return newInstance((CommonBusinessRemoteDatasource) this.commonBusinessRemoteDatasourceProvider.get(), (CommonBusinessLocalDatasource) this.commonBusinessLocalDatasourceProvider.get());
    }

    public CommonBusinessRepositoryImpl_Factory(Provider commonBusinessRemoteDatasourceProvider, Provider commonBusinessLocalDatasourceProvider) {
        this.commonBusinessRemoteDatasourceProvider = commonBusinessRemoteDatasourceProvider;
        this.commonBusinessLocalDatasourceProvider = commonBusinessLocalDatasourceProvider;
    }

    public static CommonBusinessRepositoryImpl_Factory create(Provider commonBusinessRemoteDatasourceProvider, Provider commonBusinessLocalDatasourceProvider) {
        return new CommonBusinessRepositoryImpl_Factory(commonBusinessRemoteDatasourceProvider, commonBusinessLocalDatasourceProvider);
    }

    public static CommonBusinessRepositoryImpl newInstance(CommonBusinessRemoteDatasource commonBusinessRemoteDatasource, CommonBusinessLocalDatasource commonBusinessLocalDatasource) {
        return new CommonBusinessRepositoryImpl(commonBusinessRemoteDatasource, commonBusinessLocalDatasource);
    }
}
