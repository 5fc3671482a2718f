/*
 * A singleton Dagger factory whose get calls RepositoryModule.provideApi every time and throws if
 * that returns null. The single instance is created on the first call to instance, when the JVM
 * initializes Holder.
 */
package inject;

public final class ApiProvider implements dagger.internal.Factory<ApiService> {

    public static ApiProvider instance() {
        return Holder.INSTANCE;
    }

    private abstract static class Holder {
        private static final ApiProvider INSTANCE = new ApiProvider();
    }

    public static ApiService provideApi() {
        return (ApiService) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.provideApi());
    }

    @Override
    public ApiService get() {
        return provideApi();
    }
}
