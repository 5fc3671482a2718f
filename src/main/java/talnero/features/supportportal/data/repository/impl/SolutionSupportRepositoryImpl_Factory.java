/*
 * Builds SolutionSupportRepositoryImpl objects in the same way as the catalog factory: a remote
 * and a local data source provider are stored at construction. Each get() resolves both providers
 * and hands the results to newInstance(), which calls the repository constructor.
 */
package talnero.features.supportportal.data.repository.impl;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.local.SolutionSupportLocalDataSource;
import talnero.features.supportportal.data.datasource.remote.SolutionSupportRemoteDataSource;

import dagger.internal.Factory;

public final class SolutionSupportRepositoryImpl_Factory implements Factory<SolutionSupportRepositoryImpl> {
  private final Provider<SolutionSupportRemoteDataSource> solutionSupportRemoteDataSourceProvider;

  private final Provider<SolutionSupportLocalDataSource> solutionSupportLocalDataSourceProvider;

  public SolutionSupportRepositoryImpl_Factory(
      Provider<SolutionSupportRemoteDataSource> solutionSupportRemoteDataSourceProvider,
      Provider<SolutionSupportLocalDataSource> solutionSupportLocalDataSourceProvider) {
    this.solutionSupportRemoteDataSourceProvider = solutionSupportRemoteDataSourceProvider;
    this.solutionSupportLocalDataSourceProvider = solutionSupportLocalDataSourceProvider;
  }

  @Override
  public SolutionSupportRepositoryImpl get() {
    // The remote provider is queried before the local one. Both are resolved on every call and
    // nothing is cached here, so any reuse comes from the providers themselves.
    return newInstance(solutionSupportRemoteDataSourceProvider.get(), solutionSupportLocalDataSourceProvider.get());
  }

  /**
   * Does the same as the public constructor and returns a new factory wrapping the same two
   * providers.
   */
  public static SolutionSupportRepositoryImpl_Factory create(
      Provider<SolutionSupportRemoteDataSource> solutionSupportRemoteDataSourceProvider,
      Provider<SolutionSupportLocalDataSource> solutionSupportLocalDataSourceProvider) {
    return new SolutionSupportRepositoryImpl_Factory(solutionSupportRemoteDataSourceProvider, solutionSupportLocalDataSourceProvider);
  }

  public static SolutionSupportRepositoryImpl newInstance(
      SolutionSupportRemoteDataSource solutionSupportRemoteDataSource,
      SolutionSupportLocalDataSource solutionSupportLocalDataSource) {
    return new SolutionSupportRepositoryImpl(solutionSupportRemoteDataSource, solutionSupportLocalDataSource);
  }
}
