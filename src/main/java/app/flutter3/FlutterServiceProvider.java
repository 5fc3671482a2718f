/*
 * A Dagger Factory that turns a FlutterEngine provider into a TicketFlutterApi by delegating to
 * FlutterServiceModule.INSTANCE.provideFlutterApi.
 */
package app.flutter3;

import javax.inject.Provider;

import app.ticket.TicketFlutterApi;

import io.flutter.embedding.engine.FlutterEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlutterServiceProvider implements Factory {
    private final Provider engineProvider;

    public FlutterServiceProvider(Provider engineProvider) {
        this.engineProvider = engineProvider;
    }

    public static FlutterServiceProvider create(Provider engineProvider) {
        return new FlutterServiceProvider(engineProvider);
    }

    public static TicketFlutterApi provideService(FlutterEngine engine) {
        // checkNotNullFromProvides throws if the module method returns null, so this never hands
        // out null.
        return (TicketFlutterApi) Preconditions.checkNotNullFromProvides(FlutterServiceModule.INSTANCE.provideFlutterApi(engine));
    }

    @Override
    public TicketFlutterApi get() {
        // Asks the provider for the engine on every call and builds the API from it.
        return provideService((FlutterEngine) this.engineProvider.get());
    }
}
