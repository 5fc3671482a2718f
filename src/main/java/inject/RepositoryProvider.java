package inject;

public final class RepositoryProvider implements Y9.b_2 {

    public static RepositoryProvider instance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first instance()
     * call.
     */
    private abstract static class Holder {
        private static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }

    public static ApiService provideRepository() {
        return (ApiService) Y9.d.d(RepositoryModule.provideRepository());
    }

    @Override
    public ApiService get() {
        return provideRepository();
    }
}
