/*
 * A singleton Dagger factory typed as ApiService whose get calls
 * RepositoryModule.provideRepository on each call, with no caching, and fails on a null result.
 * Holder creates the instance lazily on first use.
 */
package inject;

public final class RepositoryProvider implements dagger.internal.Factory<ApiService> {

    public static RepositoryProvider instance() {
        return Holder.INSTANCE;
    }

    private abstract static class Holder {
        private static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }

    public static ApiService provideRepository() {
        return (ApiService) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.provideRepository());
    }

    @Override
    public ApiService get() {
        return provideRepository();
    }
}
