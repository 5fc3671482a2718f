package app.flutter3;

import al.a_2;

import app.ticket.TicketFlutterApi;

import io.flutter.embedding.engine.FlutterEngine;

import pd.c_2;
import pd.e_2;

/**
 * Supplies the ticket Flutter API for the engine supplied by engineProvider.
 */
public final class FlutterServiceProvider implements c_2 {
    private final a_2 engineProvider;

    public FlutterServiceProvider(a_2 engineProvider) {
        this.engineProvider = engineProvider;
    }

    public static FlutterServiceProvider create(a_2 engineProvider) {
        return new FlutterServiceProvider(engineProvider);
    }

    /**
     * Asks FlutterServiceModule for the API bound to this engine. get() repeats this on every
     * call.
     */
    public static TicketFlutterApi provideService(FlutterEngine engine) {
        return (TicketFlutterApi) e_2.c(FlutterServiceModule.INSTANCE.provideFlutterApi(engine));
    }

    @Override
    public TicketFlutterApi get() {
        return provideService((FlutterEngine) this.engineProvider.get());
    }
}
