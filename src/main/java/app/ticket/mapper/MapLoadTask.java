package app.ticket.mapper;

import java.util.concurrent.Callable;

/**
 * Callable that ContextMapConverter.loadAsync hands to Single.fromCallable. Each call() builds the
 * map again through the converter.
 */
public final class MapLoadTask implements Callable {
    public final ContextMapConverter converter;

    public MapLoadTask(ContextMapConverter contextMapConverter, ContextMapConverter.Request request) {
        this.converter = contextMapConverter;
    }

    // The request is not forwarded; the map is always built from null.
    @Override
    public final Object call() {
        return ContextMapConverter.loadMap(this.converter, null);
    }
}
