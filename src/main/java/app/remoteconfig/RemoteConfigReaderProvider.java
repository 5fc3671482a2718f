package app.remoteconfig;

import pd.c_2;

/**
 * Builds a RemoteConfigReader on each get(), resolving both providers at that moment rather than
 * in the constructor.
 */
public final class RemoteConfigReaderProvider implements c_2 {
    private final al.a_2 notifierProvider;
    private final al.a_2 parserProvider;

    public RemoteConfigReaderProvider(al.a_2 notifierProvider, al.a_2 parserProvider) {
        this.notifierProvider = notifierProvider;
        this.parserProvider = parserProvider;
    }

    public static RemoteConfigReaderProvider create(al.a_2 notifierProvider, al.a_2 parserProvider) {
        return new RemoteConfigReaderProvider(notifierProvider, parserProvider);
    }

    public static RemoteConfigReader createReader(AppUpdateManager appUpdateManager, Ql.c_2 parser) {
        return new RemoteConfigReader(appUpdateManager, parser);
    }

    @Override
    public RemoteConfigReader get() {
        // Each call replaces the reader's static parser with the one returned here.
        return createReader((AppUpdateManager) notifierProvider.get(), (Ql.c_2) parserProvider.get());
    }
}
